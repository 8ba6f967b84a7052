/*
 * Holds one page of posts, each with author, time, text, images, an optional linked page and its
 * counters. Only the post type DataBean implements Serializable, so a single post can go through
 * Java serialization but the page wrapper cannot. The setters cover just the four counters, so a
 * post already on screen can get new like, reply and exposure values in place; RefreshDynamic
 * carries a position and like or comment values of the same kinds.
 */
package com.dalvalia.onemsoffice.model.dynamic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of community posts.
 */
public class Dynamic {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One post.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int type;
        private int stateType;
        private String userImg;
        private String userName;
        private String createTime;
        private String content;
        /**
         * Declared as ArrayList rather than List, so the field's type is itself serializable and
         * it can be passed where ArrayList<String> is required.
         */
        private ArrayList<String> img;
        /**
         * url, urlImg and urlTitle together describe a linked page shown with the post.
         */
        private String url;
        private String urlImg;
        private String urlTitle;
        /**
         * An int flag, not a boolean; setIsLike does not touch likeNum, so callers keep both in
         * step.
         */
        private int isLike;
        private int likeNum;
        private int replyNum;
        /**
         * Has a setter like the other counters, so it can be raised in place without reloading the
         * page.
         */
        private int exposureNum;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStateType() {
            return stateType;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<String> getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlImg() {
            return urlImg;
        }

        public String getUrlTitle() {
            return urlTitle;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public int getExposureNum() {
            return exposureNum;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public void setExposureNum(int exposureNum) {
            this.exposureNum = exposureNum;
        }
    }
}
