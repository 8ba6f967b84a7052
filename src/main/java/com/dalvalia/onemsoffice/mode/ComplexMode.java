/*
 * Holds a title and its list of ExamVideoMode videos; only the list has a getter, and the title is
 * set once by the constructor.
 */
package com.dalvalia.onemsoffice.mode;

import java.util.List;

/**
 * A group of past-paper videos under one title.
 */
public class ComplexMode {
    private String title;
    private List<ExamVideoMode> data;

    public ComplexMode(String title, List<ExamVideoMode> data) {
        this.title = title;
        this.data = data;
    }

    public List<ExamVideoMode> getData() {
        return data;
    }
}
