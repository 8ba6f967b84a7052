/*
 * Converts dp to pixels through CommonUtils.dp2px, with the same truncation.
 */
package com.dalvalia.onemsoffice.utils;

/**
 * Screen units; the same conversion as CommonUtils.dp2px.
 */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        return CommonUtils.dp2px(dp);
    }
}
