/*
 * Read-only group of key-point videos: a title and a list of EmphasisVoListBean items, each with
 * emphasis text, an int minutes and a video string.
 */
package com.dalvalia.onemsoffice.model.course;

import java.util.List;

/**
 * A group of choice-question videos.
 */
public class ChoiceQuestion {
    private String title;
    /**
     * Null if never filled, since nothing here initialises it; getEmphasisVoList returns the
     * stored list, not a copy.
     */
    private List<EmphasisVoListBean> emphasisVoList;

    public String getTitle() {
        return title;
    }

    public List<EmphasisVoListBean> getEmphasisVoList() {
        return emphasisVoList;
    }

    /**
     * One key-point video.
     */
    public static class EmphasisVoListBean {
        private String emphasis;
        private int minutes;
        private String video;

        public String getEmphasis() {
            return emphasis;
        }

        public int getMinutes() {
            return minutes;
        }

        public String getVideo() {
            return video;
        }
    }
}
