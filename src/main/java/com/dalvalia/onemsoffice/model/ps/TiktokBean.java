/*
 * Holds one page of video entries: a list of DataBean items plus the items, pageNumber and
 * pageSize counters. Each DataBean carries one video's counts, like and collect flags, owner
 * fields, and cover and video addresses. All members are plain accessors with no checks or
 * computed values, so data stays null until setData runs, and the list is kept as passed.
 */
package com.dalvalia.onemsoffice.model.ps;

import java.util.List;

public class TiktokBean {

    /**
     * No rule ties items to data.size(), so a page holding 10 entries can report any items value.
     */
    private int items;
    private int pageNumber;
    private int pageSize;
    /**
     * Declared last but returned by getData. It is null rather than empty when never set, so
     * callers that iterate it must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getItems() {
        return items;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Has the same thirteen fields as DetailTiktokBean.DataBean.VideoVosBean, but is a distinct
     * type with no conversion between the two.
     */
    public static class DataBean {

        /**
         * The counts are longs, so totals above 2,147,483,647 still fit without overflow.
         */
        private long collectNum;
        private long commentNum;
        private String desc;
        private long id;
        /**
         * The flags are ints rather than booleans, and any int value is kept unchecked.
         */
        private int isCollect;
        private int isLike;
        private long likeNum;
        private int type;
        private long userId;
        private String userName;
        private String userPortrait;
        private String videoCover;
        private String videoUrl;

        public long getCollectNum() {
            return collectNum;
        }

        public long getCommentNum() {
            return commentNum;
        }

        public String getDesc() {
            return desc;
        }

        public long getId() {
            return id;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getIsLike() {
            return isLike;
        }

        public long getLikeNum() {
            return likeNum;
        }

        public int getType() {
            return type;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPortrait() {
            return userPortrait;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setCollectNum(long collectNum) {
            this.collectNum = collectNum;
        }

        public void setCommentNum(long commentNum) {
            this.commentNum = commentNum;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(long likeNum) {
            this.likeNum = likeNum;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPortrait(String userPortrait) {
            this.userPortrait = userPortrait;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
