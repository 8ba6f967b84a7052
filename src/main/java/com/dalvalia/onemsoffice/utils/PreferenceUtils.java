package com.dalvalia.onemsoffice.utils;

/**
 * The key-value store under the name its older callers use: see {@link MmkvStore}.
 */
public class PreferenceUtils extends MmkvStore {
}
