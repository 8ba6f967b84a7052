/*
 * All public methods lead into three paths: URL and resource loads go through into, and round
 * pictures go through loadAvatar. Each path first checks usable, and a null context or view also
 * skips the request. Many names are aliases with identical behaviour.
 */
package com.dalvalia.onemsoffice.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide image loading. The trailing int of the four-argument forms is a corner radius in dp
 * (0 = square corners). Loads for a finished activity are skipped.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    /**
     * A radius of 0 or less loads the picture with no transformation.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int radius) {
        if (usable(context, imageView)) {
            into(Glide.with(context).load(url), imageView, radius);
        }
    }

    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    public static void load(Context context, String url, ImageView imageView, int radius) {
        loadImage(context, url, imageView, radius);
    }

    public static void loadCover(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadImage(context, url, imageView, radius);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        loadImage(context, url, imageView, radius);
    }

    /** A round picture (avatars). */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (usable(context, imageView)) {
            // circleCropTransform crops to a centred square and masks it to a circle, so no radius
            // applies.
            Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadHead(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    /** A drawable or mipmap of the app. */
    public static void loadImageRes(Context context, int resId, ImageView imageView, int radius) {
        if (usable(context, imageView)) {
            // resId is handed to Glide as an Android resource id rather than a URL.
            into(Glide.with(context).load(resId), imageView, radius);
        }
    }

    public static void loadImageResource(Context context, int resId, ImageView imageView, int radius) {
        loadImageRes(context, resId, imageView, radius);
    }

    public static void loadPlaceholder(Context context, int resId, ImageView imageView, int radius) {
        loadImageRes(context, resId, imageView, radius);
    }

    private static void into(RequestBuilder<?> request, ImageView imageView, int radius) {
        // The radius is converted from dp to pixels: 8 dp at density 3 becomes 24 px. CenterCrop
        // runs first so the picture fills the view's box before the corners are cut; in the other
        // order the cut corners could be cropped away.
        if (radius > 0) {
            int px = CommonUtils.dp2px(radius);
            request.transform(new CenterCrop(), new RoundedCorners(px)).into(imageView);
        } else {
            request.into(imageView);
        }
    }

    private static boolean usable(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Glide.with on a destroyed activity throws IllegalArgumentException, so such loads are
        // skipped; an application or other non-activity context always passes.
        return !(context instanceof Activity)
                || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
