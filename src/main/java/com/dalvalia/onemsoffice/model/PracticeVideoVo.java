/*
 * Pairs a group name with its PracticeVideo list; both are read-only and the list is null if never
 * filled.
 */
package com.dalvalia.onemsoffice.model;

import java.util.List;

/**
 * A named group of practice videos.
 */
public class PracticeVideoVo {
    private String name;
    private List<PracticeVideo> practiceVideoList;

    public String getName() {
        return name;
    }

    public List<PracticeVideo> getPracticeVideoList() {
        return practiceVideoList;
    }
}
