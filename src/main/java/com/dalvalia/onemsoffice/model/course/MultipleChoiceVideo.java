/*
 * Describes a video course as a three-level tree: the course holds its summary values and a list
 * of chapters, and each chapter holds a list of key-point videos. The outer class and both nested
 * classes implement Serializable, so the whole tree can go through Java serialization in one piece
 * as long as the list objects are serializable too. No level has a setter or a constructor that
 * takes values, so the class itself never assigns any field.
 */
package com.dalvalia.onemsoffice.model.course;

import java.io.Serializable;
import java.util.List;

/**
 * A choice-question video course.
 */
public class MultipleChoiceVideo implements Serializable {
    private String name;
    private String cover;
    private String sum;
    private int num;
    private int unit;
    private int deadline;
    private String datumUrl;
    private String datumCode;
    /**
     * Chapters in list order; stays null when no value was set, so callers iterating it must check
     * for null first.
     */
    private List<CourseBean> course;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getSum() {
        return sum;
    }

    public int getNum() {
        return num;
    }

    public int getUnit() {
        return unit;
    }

    public int getDeadline() {
        return deadline;
    }

    public String getDatumUrl() {
        return datumUrl;
    }

    public String getDatumCode() {
        return datumCode;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * A chapter.
     */
    public static class CourseBean implements Serializable {
        private String title;
        /**
         * Key-point videos of this chapter; like course, null when unset.
         */
        private List<EmphasisVoListBean> emphasisVoList;

        public String getTitle() {
            return title;
        }

        public List<EmphasisVoListBean> getEmphasisVoList() {
            return emphasisVoList;
        }

        /**
         * One key-point video.
         */
        public static class EmphasisVoListBean implements Serializable {
            private String emphasis;
            /**
             * Length as a whole number of minutes, 0 when unset.
             */
            private int minutes;
            private String video;

            public String getEmphasis() {
                return emphasis;
            }

            public int getMinutes() {
                return minutes;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}
