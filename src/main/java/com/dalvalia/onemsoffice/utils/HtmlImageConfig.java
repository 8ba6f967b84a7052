/*
 * Html.fromHtml calls getDrawable for each img tag and lays the text out with the returned
 * placeholder, which starts with zero bounds and draws nothing. When Glide delivers the bitmap,
 * the callback sizes both the wrapped image and the placeholder. It then resets the same text so
 * the spans are measured again. fitWidth and widthPercent are read when a picture arrives, not
 * when it is requested.
 */
package com.dalvalia.onemsoffice.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter of an HtmlTextView: the pictures of the img tags are loaded with Glide and shown
 * once they arrive, scaled to the text's width when asked to.
 */
public class HtmlImageConfig implements Html.ImageGetter {

    private final TextView textView;
    private boolean fitWidth;
    private int widthPercent = 100;

    public HtmlImageConfig(TextView textView) {
        this.textView = textView;
    }

    /**
     * @param fitWidth     scale each picture to widthPercent of the text's width
     * @param widthPercent share of the width, 1 to 100
     */
    public void configure(boolean fitWidth, int widthPercent) {
        this.fitWidth = fitWidth;
        // Clamps into 1..100: 150 becomes 100 and 0 becomes 1.
        this.widthPercent = Math.max(1, Math.min(100, widthPercent));
    }

    public void setConfig(boolean fitWidth, int widthPercent) {
        configure(fitWidth, widthPercent);
    }

    @Override
    public Drawable getDrawable(String source) {
        PendingDrawable drawable = new PendingDrawable();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The content width inside the padding. It is 0 or less before the view is laid
                // out, and the picture then keeps its own pixel size.
                int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (fitWidth && available > 0) {
                    // Keeps the aspect ratio with integer math: 1000 available at 50 percent gives
                    // 500, and an 800x600 bitmap becomes 500x375.
                    int target = available * widthPercent / 100;
                    height = height * target / Math.max(1, width);
                    width = target;
                }
                drawable.image = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.image.setBounds(0, 0, width, height);
                drawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView lay out again, so the span picks
                // up the new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }

    /** Empty until its picture has loaded. */
    private static class PendingDrawable extends BitmapDrawable {
        /**
         * Set from the Glide callback; null until then, so draw paints nothing.
         */
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
