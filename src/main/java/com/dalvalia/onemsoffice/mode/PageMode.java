/*
 * Holds a paper's title, level and a start and limit pair; only title can be read back, while
 * level, start and limit have setters but no getters here.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * One page (paper) of questions in the paper list.
 */
public class PageMode {
    private String title;
    private int level;
    /**
     * start and limit are set independently; no check ties them together or keeps them
     * non-negative.
     */
    private int start;
    private int limit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
