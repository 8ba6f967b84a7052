/*
 * Read-only record of one video: id, name, image URL, an int num, video URL and an int full-screen
 * value. There are no setters or constructor, so values stay at defaults unless filled
 * reflectively.
 */
package com.dalvalia.onemsoffice.model;

/**
 * One practice video.
 */
public class PracticeVideo {
    private int id;
    private String name;
    private String imgUrl;
    private int num;
    private String videoUrl;
    /**
     * An int rather than a boolean; the getter returns it exactly as stored.
     */
    private int isFullScreen;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNum() {
        return num;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }
}
