// Stand-in for Huawei ML Kit's image segmentation analyzer: a plain background remover for portrait photos on a plain backdrop.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.ArrayDeque;

/**
 * No model runs here. The backdrop colour is taken as the mean colour of the image border; the
 * region of pixels near that colour that touches the border is made transparent and the rest
 * is the foreground.
 */
public class MLImageSegmentationAnalyzer {

    private static final int TOLERANCE = 60;

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Bitmap source = frame.readBitmap();
        return Task.callInBackground(() -> {
            if (source == null || source.getWidth() == 0 || source.getHeight() == 0) {
                throw new IllegalArgumentException("empty frame");
            }
            return new MLImageSegmentation(removeBackdrop(source));
        });
    }

    private Bitmap removeBackdrop(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);

        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = pixels[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = pixels[y * w + x];
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);

        boolean[] background = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            seed(pixels, background, queue, x, br, bg, bb);
            seed(pixels, background, queue, (h - 1) * w + x, br, bg, bb);
        }
        for (int y = 0; y < h; y++) {
            seed(pixels, background, queue, y * w, br, bg, bb);
            seed(pixels, background, queue, y * w + w - 1, br, bg, bb);
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % w;
            int y = i / w;
            if (x > 0) seed(pixels, background, queue, i - 1, br, bg, bb);
            if (x < w - 1) seed(pixels, background, queue, i + 1, br, bg, bb);
            if (y > 0) seed(pixels, background, queue, i - w, br, bg, bb);
            if (y < h - 1) seed(pixels, background, queue, i + w, br, bg, bb);
        }
        for (int i = 0; i < pixels.length; i++) {
            if (background[i] || isSpeck(background, i, w, h)) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap foreground = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        foreground.setPixels(pixels, 0, w, 0, 0, w, h);
        return foreground;
    }

    private static void seed(int[] pixels, boolean[] background, ArrayDeque<Integer> queue, int i, int br, int bg, int bb) {
        if (background[i]) {
            return;
        }
        int c = pixels[i];
        int dr = Color.red(c) - br, dg = Color.green(c) - bg, db = Color.blue(c) - bb;
        if (dr * dr + dg * dg + db * db <= TOLERANCE * TOLERANCE) {
            background[i] = true;
            queue.add(i);
        }
    }

    /** A pixel whose four neighbours are all background. */
    private static boolean isSpeck(boolean[] background, int i, int w, int h) {
        int x = i % w;
        int y = i / w;
        return x > 0 && x < w - 1 && y > 0 && y < h - 1
                && background[i - 1] && background[i + 1] && background[i - w] && background[i + w];
    }
}
