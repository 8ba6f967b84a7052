/*
 * A static wrapper over one private SharedPreferences file. init must run before any other call,
 * since every method uses the static field it sets and would throw NullPointerException otherwise.
 */
package com.dalvalia.onemsoffice.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one key-value store, over SharedPreferences: put(value, key) and get(key, default).
 * util.SpUtils, utils.SpUtils and utils.PreferenceUtils are this store under other names.
 */
public class MmkvStore {
    private static SharedPreferences preferences;

    protected MmkvStore() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    /**
     * Arguments come value first, key second, the reverse of SharedPreferences. apply updates
     * memory at once and writes to disk in the background.
     */
    public static void putString(String value, String key) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putLong(long value, String key) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Reading a key stored under another type throws ClassCastException, as SharedPreferences
     * does.
     */
    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
