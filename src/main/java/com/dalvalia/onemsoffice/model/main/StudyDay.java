/*
 * Plain holder with an all-fields constructor, an empty constructor and setters, so a row can be
 * built at once or filled field by field.
 */
package com.dalvalia.onemsoffice.model.main;

/**
 * One day the app was used (table STUDY_DAY). id is the insert time in milliseconds, time the day
 * as yyyyMMdd.
 */
public class StudyDay {
    /**
     * A boxed Long, so it can be null until a value is given.
     */
    private Long id;
    private String time;

    public StudyDay(Long id, String time) {
        this.id = id;
        this.time = time;
    }

    public StudyDay() {
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
