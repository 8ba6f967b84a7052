/*
 * Holds a video course's summary with getters only: two type ints, name, image, three counts and
 * two strings. The type and menuType names match those in SpecialBean.
 */
package com.dalvalia.onemsoffice.model.main1;

/**
 * Summary of a video course.
 */
public class VideoCourseInfo {
    private int type;
    private int menuType;
    private String courseName;
    private String img;
    /**
     * num, studyNum and freeNum are independent ints with no checks between them, so studyNum or
     * freeNum can exceed num if the values say so.
     */
    private int num;
    private int studyNum;
    private int freeNum;
    private String study;
    private String yatiInfo;

    public int getType() {
        return type;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public String getStudy() {
        return study;
    }

    public String getYatiInfo() {
        return yatiInfo;
    }
}
