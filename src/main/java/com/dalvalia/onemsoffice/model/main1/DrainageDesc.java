/*
 * Holds a title and an ordered list of link items, each a title and url pair, with getters only.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

/**
 * Description of a free video page and its course links.
 */
public class DrainageDesc {
    private String title;
    private List<CourseBean> course;

    public String getTitle() {
        return title;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * One course link.
     */
    public static class CourseBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
