/*
 * A mutable list row of title, description, int icon and URL, each with a getter and setter and no
 * constructor, so fields start null or 0 until set.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * One row of the intensive video list.
 */
public class VideoInstensiveMode {
    private String title;
    private String desc;
    /**
     * An int unlike the other three fields, so an unset row returns 0 rather than null.
     */
    private int icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
