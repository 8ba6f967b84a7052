/*
 * A plain mutable row of the ONE_CUMPTER_TYPE table, keyed by a nullable Long id, with emphasis
 * text and a video string. The no-argument constructor leaves every field null to be filled
 * through setters; the three-argument one sets all fields at once.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * Key points and video of one question type of the older question screens (table
 * ONE_CUMPTER_TYPE); id is the question's title_type.
 */
public class OneCumpterType {
    /**
     * Boxed Long, so it may be null, for example after the no-argument constructor.
     */
    private Long id;
    private String emphasis;
    private String video;

    public OneCumpterType(Long id, String emphasis, String video) {
        this.id = id;
        this.emphasis = emphasis;
        this.video = video;
    }

    public OneCumpterType() {
    }

    public Long getId() {
        return id;
    }

    public String getEmphasis() {
        return emphasis;
    }

    public String getVideo() {
        return video;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setEmphasis(String emphasis) {
        this.emphasis = emphasis;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
