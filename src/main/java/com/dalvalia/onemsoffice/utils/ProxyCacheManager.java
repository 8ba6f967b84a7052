/*
 * A lazily created singleton holds the cache folder, and getProxyUrl and getPlayUrl check it on
 * each call. Release drops the singleton so that the next getInstance builds a new one.
 */
package com.dalvalia.onemsoffice.utils;

import android.content.Context;

import java.io.File;

/**
 * Play URLs of the short-video pages. No caching proxy is bundled: a video plays from its cached
 * file (cache/video-cache/md5 of the URL) when one exists, else streams from its own URL, and
 * there is nothing to preload: the paging hints are accepted and need no work.
 */
public class ProxyCacheManager {

    private static ProxyCacheManager instance;
    private final File cacheDir;

    private ProxyCacheManager(Context context) {
        // Uses the application context, so the singleton keeps no activity alive; the folder is
        // only named here and is never created by this class.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    public static synchronized ProxyCacheManager getInstance(Context context) {
        // Synchronized, so two threads cannot each build an instance; the context from the first
        // call is the one used.
        if (instance == null) {
            instance = new ProxyCacheManager(context);
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        File cached = new File(cacheDir, HashUtils.md5Hex(url));
        // Checked on every call, so a file that appears later is picked up; a folder of that name
        // is not a file and falls back to the URL.
        return cached.isFile() ? cached.getAbsolutePath() : url;
    }

    public String getPlayUrl(String url) {
        return getProxyUrl(url);
    }

    /** The pager settled on a page (no preloading without a cache). */
    public void onPageIdle(int position, boolean backward) {
    }

    /** The pager is being dragged (no preloading without a cache). */
    public void onPageScrolling(int position, boolean backward) {
    }

    public void resumePreload(int position, boolean backward) {
        onPageIdle(position, backward);
    }

    public void pausePreload(int position, boolean backward) {
        onPageScrolling(position, backward);
    }

    public void release() {
        // Only clears the singleton; instances already handed out keep working with the same
        // folder.
        instance = null;
    }
}
