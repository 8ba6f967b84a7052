/*
 * Read-only holder of one video's id, URL and int type; with no constructor or setters, fields
 * keep Java defaults (0, null) unless filled reflectively.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * One past-paper video.
 */
public class ExamVideoMode {
    private int id;
    private String videoUrl;
    private int type;

    public int getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getType() {
        return type;
    }
}
