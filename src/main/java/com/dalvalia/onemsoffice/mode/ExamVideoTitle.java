/*
 * Carries only a title; with no constructor or setter it stays null unless filled reflectively.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * Title of a past-paper video page.
 */
public class ExamVideoTitle {
    private String title;

    public String getTitle() {
        return title;
    }
}
