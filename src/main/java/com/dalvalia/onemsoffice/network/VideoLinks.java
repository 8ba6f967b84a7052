/*
 * Fixed video addresses, each the media folder under ApiUrls.ROOT plus a file name, so changing
 * the root moves every video at once.
 */
package com.dalvalia.onemsoffice.network;

import api2.ApiUrls;

/**
 * The intensive-lecture videos of the basic video list, from the backend's root like every other
 * URL of the app.
 */
public class VideoLinks {
    /**
     * Built once when the class loads; its trailing slash separates folder and file name, so the
     * names below start without one.
     */
    private static final String MEDIA = ApiUrls.ROOT + "media/";

    public static final String URL_SHORTCUT_KEYS = MEDIA + "shortcut_keys.mp4";
    public static final String URL_TYPING_SPEED = MEDIA + "typing_speed.mp4";
    public static final String URL_QUESTION_BANK_DOWNLOAD = MEDIA + "question_bank_download.mp4";
    public static final String URL_FREE_MATERIALS = MEDIA + "free_materials.mp4";
    public static final String URL_OFFICE_2016_INSTALL = MEDIA + "office_2016_install.mp4";
    public static final String URL_WPS_2012_INSTALL = MEDIA + "wps_2012_install.mp4";
    public static final String URL_VISUAL_CPP_2010_INSTALL = MEDIA + "visual_cpp_2010_install.mp4";
}
