/*
 * Writes debug messages under one fixed tag.
 */
package com.dalvalia.onemsoffice.utils;

import android.util.Log;

/**
 * The app's debug log (tag "onems").
 */
public class LogUtils {

    private static final String TAG = "onems";

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.d.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        log(message);
    }
}
