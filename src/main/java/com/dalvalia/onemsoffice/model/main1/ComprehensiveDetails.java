/*
 * Holds a title, url, videoUrl and two type fields with getters only; nativeType is an int while
 * jeepType is a String, unlike LinkMode, where both are ints.
 */
package com.dalvalia.onemsoffice.model.main1;

/**
 * A page the home screen links to: a native screen or a web page.
 */
public class ComprehensiveDetails {
    private String title;
    private String url;
    private String videoUrl;
    private int nativeType;
    private String jeepType;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getNativeType() {
        return nativeType;
    }

    public String getJeepType() {
        return jeepType;
    }
}
