/*
 * Adds up and empties the app's internal and external cache folders. getCacheSize walks both trees
 * with sizeOf and passes the byte total to format. clearCache walks the same two trees with
 * delete, removing everything inside while keeping the two folders themselves. A missing external
 * cache (null from getExternalCacheDir) counts as zero and is skipped.
 */
package com.dalvalia.onemsoffice.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's cache folders as display text, and clearing them.
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        size += sizeOf(context.getExternalCacheDir());
        return format(size);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    /**
     * Recurses through folders, adding up file lengths; a folder whose listing fails (listFiles
     * returns null) adds nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children go first because a folder must be empty before File.delete can remove it; self is
     * false only for the two roots, so they survive.
     */
    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    /** "0K", "512.0K", "1.5M", "2.0G". */
    static String format(long bytes) {
        // Divides by 1024 per unit and keeps one decimal: 1536 bytes gives "1.5K" and 1572864
        // gives "1.5M"; anything under 1024 bytes becomes "0K".
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.1fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.1fM", mb);
        }
        return String.format(Locale.CHINA, "%.1fG", mb / 1024);
    }
}
