/*
 * Holds a link's id, title, cover, url, two int type fields and an exposure count, all read-only;
 * unlike LinkBean.DataBean, exposureNum here has no setter.
 */
package com.dalvalia.onemsoffice.model.main4;

/**
 * A link the app shows: a native screen or a web page.
 */
public class LinkMode {
    private int id;
    private String title;
    private String cover;
    private String url;
    private int nativeType;
    private int jeepType;
    private int exposureNum;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public int getNativeType() {
        return nativeType;
    }

    public int getJeepType() {
        return jeepType;
    }

    public int getExposureNum() {
        return exposureNum;
    }
}
