/*
 * Holds four ints, a mode, selectLimit and the free question and video counts, all read-only and 0
 * when unset.
 */
package com.dalvalia.onemsoffice.model.main1;

/**
 * How many questions and videos may be used free.
 */
public class VideoLimit {
    private int mode;
    private int selectLimit;
    private int selectLimitNum;
    private int videoLimitNum;

    public int getMode() {
        return mode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public int getSelectLimitNum() {
        return selectLimitNum;
    }

    public int getVideoLimitNum() {
        return videoLimitNum;
    }
}
