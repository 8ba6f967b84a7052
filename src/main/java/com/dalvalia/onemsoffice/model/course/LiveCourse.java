/*
 * A read-only tree for a live course: the course fields, CourseBean chapters holding LiveListBean
 * lessons, GroupPurchaseBean entries each with MemberVosBean members, and TeacherInfoBean
 * teachers. No field has a setter or constructor assignment, so everything keeps Java defaults
 * unless filled reflectively, and every list may be null. Only TeacherInfoBean implements
 * Serializable, and BaseVideoCourse.TeacherInfoBean extends it to reuse its fields, so a change to
 * that class reaches both course types.
 */
package com.dalvalia.onemsoffice.model.course;

import java.io.Serializable;
import java.util.List;

/**
 * A live course with its lessons, teachers and group purchases.
 */
public class LiveCourse {
    private int id;
    private int pid;
    private String name;
    private String cover;
    private String videoCover;
    private String videoUrl;
    private String courseDetailImg;
    /**
     * sum and price are text, so arithmetic or comparison on them needs parsing first.
     */
    private String sum;
    private String price;
    /**
     * restrictNum and num are separate ints; no relation between them is enforced here.
     */
    private int restrictNum;
    private int num;
    /**
     * unit and deadline are raw ints, the same pair BaseVideoCourse carries.
     */
    private int unit;
    private int deadline;
    private int isDiscounts;
    /**
     * startTime, stopTime and now are all strings; because now arrives with the data, stopTime can
     * be compared against it instead of the device clock once both are parsed.
     */
    private String startTime;
    private String stopTime;
    private String now;
    /**
     * saleType and androidPayWay are raw ints with no checked range; payDesc and payUrl are plain
     * text kept beside them.
     */
    private int saleType;
    private int androidPayWay;
    private String payDesc;
    private String payUrl;
    private String datumUrl;
    private String datumCode;
    /**
     * The three lists are returned as stored, not copied, so changes made through a getter alter
     * this course.
     */
    private List<GroupPurchaseBean> groupPurchase;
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

    public String getCourseDetailImg() {
        return courseDetailImg;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }

    public int getRestrictNum() {
        return restrictNum;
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

    public int getSaleType() {
        return saleType;
    }

    public int getAndroidPayWay() {
        return androidPayWay;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getDatumUrl() {
        return datumUrl;
    }

    public String getDatumCode() {
        return datumCode;
    }

    public List<GroupPurchaseBean> getGroupPurchase() {
        return groupPurchase;
    }

    public List<TeacherInfoBean> getTeacherInfo() {
        return teacherInfo;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * A chapter and its lessons.
     */
    public static class CourseBean {
        private String title;
        private List<LiveListBean> liveList;

        public String getTitle() {
            return title;
        }

        public List<LiveListBean> getLiveList() {
            return liveList;
        }

        /**
         * One lesson, live or recorded.
         */
        public static class LiveListBean {
            /**
             * id, title, name, pic and digest describe the lesson; isLive is an int, not a
             * boolean.
             */
            private int id;
            private String title;
            private String name;
            private String pic;
            private String digest;
            private int isLive;
            /**
             * Two room strings are kept side by side; nothing here picks one over the other.
             */
            private String roomNum;
            private String roomNum2;
            private String videoUrl;
            private String timeStr;
            /**
             * An int, the same as PracticeVideo's field of this name.
             */
            private int isFullScreen;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getDigest() {
                return digest;
            }

            public int getIsLive() {
                return isLive;
            }

            public String getRoomNum() {
                return roomNum;
            }

            public String getRoomNum2() {
                return roomNum2;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public int getIsFullScreen() {
                return isFullScreen;
            }
        }
    }

    /**
     * An open group purchase.
     */
    public static class GroupPurchaseBean {
        private int id;
        private String userPic;
        private String userName;
        /**
         * An int kept separately from memberVos; nothing here checks that the two agree.
         */
        private int waitNum;
        /**
         * createTime, stopTime and now are strings, like the course-level times, and need parsing
         * before comparison.
         */
        private String createTime;
        private String stopTime;
        private String now;
        private String shareUrl;
        /**
         * An int, not a boolean.
         */
        private int isWindow;
        /**
         * Each member holds only a picture string; the list may be null when absent.
         */
        private List<MemberVosBean> memberVos;

        public int getId() {
            return id;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getUserName() {
            return userName;
        }

        public int getWaitNum() {
            return waitNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getNow() {
            return now;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getIsWindow() {
            return isWindow;
        }

        public List<MemberVosBean> getMemberVos() {
            return memberVos;
        }

        /**
         * A member of the group.
         */
        public static class MemberVosBean {
            private String userPic;

            public String getUserPic() {
                return userPic;
            }
        }
    }

    /**
     * A teacher of the course.
     */
    public static class TeacherInfoBean implements Serializable {
        /**
         * All seven fields are strings, score, num and teachingTime included, so numeric use needs
         * parsing; Serializable here also covers BaseVideoCourse's teachers.
         */
        private String pic;
        private String name;
        private String digest;
        private String score;
        private String num;
        private String teachingTime;
        private String desc;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getDigest() {
            return digest;
        }

        public String getScore() {
            return score;
        }

        public String getNum() {
            return num;
        }

        public String getTeachingTime() {
            return teachingTime;
        }

        public String getDesc() {
            return desc;
        }
    }
}
