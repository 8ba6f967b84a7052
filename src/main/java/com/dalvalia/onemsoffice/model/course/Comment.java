/*
 * A page of reviews held as a list of DataBean, each with a user picture, user name, creation time
 * string, a float rating value and text.
 */
package com.dalvalia.onemsoffice.model.course;

import java.util.List;

/**
 * A page of course reviews.
 */
public class Comment {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One review.
     */
    public static class DataBean {
        private String userPic;
        private String userName;
        private String createTime;
        /**
         * A float, so fractional values such as 4.5 are kept as they are.
         */
        private float evaluate;
        private String content;

        public String getUserPic() {
            return userPic;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public float getEvaluate() {
            return evaluate;
        }

        public String getContent() {
            return content;
        }
    }
}
