// Stand-in for BGAPhotoPicker's BGAPhotoPreviewActivity: shows one or more photos full screen, optionally with a save button.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A tap on a photo closes the screen. With a save directory a "保存" button copies the current
 * photo there and adds it to the media store.
 */
public class BGAPhotoPreviewActivity extends Activity {

    private static final String EXTRA_SAVE_IMG_DIR = "EXTRA_SAVE_IMG_DIR";
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> photos;
    private File saveImgDir;
    private ViewPager2 pager;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** Where "保存" puts a photo; null shows no save button. */
        public IntentBuilder saveImgDir(File saveImgDir) {
            intent.putExtra(EXTRA_SAVE_IMG_DIR, saveImgDir);
            return this;
        }

        public IntentBuilder previewPhoto(String photo) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photo);
            return previewPhotos(photos);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> given = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        photos = given != null ? new ArrayList<>(given) : new ArrayList<>();
        saveImgDir = (File) intent.getSerializableExtra(EXTRA_SAVE_IMG_DIR);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        pager.setAdapter(PickerViews.photoPages(photos, this::finish));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = PickerViews.bar(this);
        TextView title = PickerViews.text(this, "", null);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (saveImgDir != null) {
            top.addView(PickerViews.text(this, "保存", v -> saveCurrent()));
        }
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + photos.size());
            }
        });
        int position = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0);
        if (position >= 0 && position < photos.size()) {
            pager.setCurrentItem(position, false);
        }
        title.setText(photos.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + photos.size());
    }

    /** Fetches the current photo (from the disk cache or the network) and copies it into the save directory. */
    private void saveCurrent() {
        int position = pager.getCurrentItem();
        if (position >= photos.size()) {
            return;
        }
        String photo = photos.get(position);
        Context app = getApplicationContext();
        new Thread(() -> {
            String message;
            try {
                File source = new File(photo);
                if (!source.isFile()) {
                    source = Glide.with(app).asFile().load(photo).submit().get();
                }
                saveImgDir.mkdirs();
                String name = Integer.toHexString(photo.hashCode());
                int dot = photo.lastIndexOf('.');
                String extension = dot > photo.lastIndexOf('/') && photo.length() - dot <= 5 ? photo.substring(dot) : ".jpg";
                File target = new File(saveImgDir, name + extension);
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                MediaScannerConnection.scanFile(app, new String[]{target.getAbsolutePath()}, null, null);
                message = "图片已保存到" + target.getParent();
            } catch (IOException | RuntimeException | java.util.concurrent.ExecutionException e) {
                message = "保存图片失败";
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                message = "保存图片失败";
            }
            String text = message;
            runOnUiThread(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
