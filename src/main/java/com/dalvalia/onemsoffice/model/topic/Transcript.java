/*
 * Plain holder with an all-fields constructor, an empty one and setters, the same shape as
 * StudyDay. It keeps the moment twice, as the time string and as a Date, and the class does not
 * keep them in step.
 */
package com.dalvalia.onemsoffice.model.topic;

/**
 * One mock-exam result kept in the local database (table TRANSCRIPT): when, score, level and
 * seconds used.
 */
public class Transcript {
    private Long id;
    private String time;
    /**
     * grade is an int score and level a separate string; nothing here derives one from the other.
     */
    private int grade;
    private String level;
    /**
     * Fully qualified because java.util.Date is not imported; its setter stores the caller's
     * object, not a copy.
     */
    private java.util.Date date;
    /**
     * Time used, in whole seconds.
     */
    private int second;

    public Transcript(Long id, String time, int grade, String level, java.util.Date date, int second) {
        this.id = id;
        this.time = time;
        this.grade = grade;
        this.level = level;
        this.date = date;
        this.second = second;
    }

    public Transcript() {
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public int getGrade() {
        return grade;
    }

    public String getLevel() {
        return level;
    }

    public java.util.Date getDate() {
        return date;
    }

    public int getSecond() {
        return second;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
