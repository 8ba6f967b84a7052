/*
 * Inherits every SpecialBean field and getter and adds only the outOfTime string, so changes to
 * SpecialBean change this type too.
 */
package com.dalvalia.onemsoffice.model.main2;

/**
 * One course the user owns (the "function" answer): the course as the course lists give it, plus
 * the end of the access.
 */
public class MineCourse extends SpecialBean {
    private String outOfTime;

    public String getOutOfTime() {
        return outOfTime;
    }
}
