/*
 * Holds three strings fixed at construction and never changed afterwards; only url and id have
 * getters.
 */
package com.dalvalia.onemsoffice.model.course;

/**
 * Posted to open a live or recorded lesson.
 */
public class LivingMode {
    private String url;
    private String roomNum;
    private String id;

    public LivingMode(String url, String roomNum, String id) {
        this.url = url;
        this.roomNum = roomNum;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
