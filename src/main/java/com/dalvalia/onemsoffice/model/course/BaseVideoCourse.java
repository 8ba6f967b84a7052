/*
 * A Serializable tree for a video course: the course fields, CourseBean chapters each holding
 * VideoListBean videos, and a TeacherInfoBean list. Every class in the tree must be Serializable
 * for the whole object to serialize; TeacherInfoBean gets that, and all its fields, by extending
 * LiveCourse.TeacherInfoBean. No field has a setter or constructor assignment, so values stay at
 * defaults unless filled reflectively.
 */
package com.dalvalia.onemsoffice.model.course;

import java.io.Serializable;
import java.util.List;

/**
 * A video course with its chapters and teachers.
 */
public class BaseVideoCourse implements Serializable {
    private int id;
    private int pid;
    private String name;
    private String cover;
    private String videoCover;
    private String videoUrl;
    /**
     * sum and price are strings, so any arithmetic or comparison on them needs parsing first.
     */
    private String sum;
    private String price;
    private int isDiscounts;
    /**
     * startTime, stopTime and now are all strings; comparing them needs parsing into times first.
     */
    private String startTime;
    private String stopTime;
    private String now;
    private int unit;
    private int deadline;
    private int num;
    private String datumUrl;
    private String datumCode;
    /**
     * Either list may be null when absent; getters return the stored list itself, so changes made
     * through it alter this course.
     */
    private List<TeacherInfoBean> teacherInfo;
    private List<CourseBean> course;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getNow() {
        return now;
    }

    public int getUnit() {
        return unit;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getNum() {
        return num;
    }

    public String getDatumUrl() {
        return datumUrl;
    }

    public String getDatumCode() {
        return datumCode;
    }

    public List<TeacherInfoBean> getTeacherInfo() {
        return teacherInfo;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * A chapter and its videos.
     */
    public static class CourseBean implements Serializable {
        /**
         * The chapter title; its videos keep the order of the list.
         */
        private String title;
        private List<VideoListBean> videoList;

        public String getTitle() {
            return title;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * One video of a chapter.
         */
        public static class VideoListBean implements Serializable {
            /**
             * Each video holds text content, an int minute, and two URL strings, url and bzurl.
             */
            private String content;
            private int minute;
            private String url;
            private int jeepType;
            private String bzurl;

            public String getContent() {
                return content;
            }

            public int getMinute() {
                return minute;
            }

            public String getUrl() {
                return url;
            }

            public int getJeepType() {
                return jeepType;
            }

            public String getBzurl() {
                return bzurl;
            }
        }
    }

    /**
     * A teacher of the course: the same fields as a live course's teacher.
     */
    public static class TeacherInfoBean extends LiveCourse.TeacherInfoBean {
    }
}
