/*
 * Turns stored explanation HTML into trimmed plain text; null gives an empty string.
 */
package com.dalvalia.onemsoffice.util;

import android.os.Build;
import android.text.Html;

/**
 * Text of a question's explanation: the HTML it is stored as, turned into plain text.
 */
public class StringUtils {

    public static String formatHtml(String html) {
        if (html == null) {
            return "";
        }
        // API 24 and later take the mode flag; older devices only have the one-argument form.
        CharSequence text = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        return text.toString().trim();
    }
}
