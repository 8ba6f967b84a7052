/*
 * Detaching first avoids the IllegalStateException that addView throws for a view which already
 * has a parent. releaseOthers is only another name for removeViewFromParent.
 */
package com.dalvalia.onemsoffice.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * The one player view of the short-video pages moves from page to page: before it is added to a
 * page it leaves the page that held it.
 */
public class VideoPlayerUtils {

    public static void removeViewFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A null view returns early; a parent that is not a ViewGroup is left alone.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void releaseOthers(View view) {
        removeViewFromParent(view);
    }
}
