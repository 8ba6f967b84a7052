/*
 * Records a resume point: group and index, the video's URL, two titles and a current time held as
 * a whole int. Fields are set only by the constructor and have no getters.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * Where a past-paper video was left off, kept as JSON.
 */
public class VideoTime {
    private int group;
    private int index;
    private String url;
    private String videoTitle;
    private String title;
    /**
     * An int, so any fractional part is dropped before it is stored.
     */
    private int currentTime;

    public VideoTime(int group, int index, String url, String videoTitle, String title, int currentTime) {
        this.group = group;
        this.index = index;
        this.url = url;
        this.videoTitle = videoTitle;
        this.title = title;
        this.currentTime = currentTime;
    }
}
