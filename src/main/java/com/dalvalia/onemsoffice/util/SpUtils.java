/*
 * Inherits MmkvStore's static methods and adds save, which forwards to putString in the same
 * value-then-key order.
 */
package com.dalvalia.onemsoffice.util;

import com.dalvalia.onemsoffice.utils.MmkvStore;

/**
 * The key-value store under the name its older callers use: see {@link MmkvStore}.
 */
public class SpUtils extends MmkvStore {

    public static void save(String value, String key) {
        putString(value, key);
    }
}
