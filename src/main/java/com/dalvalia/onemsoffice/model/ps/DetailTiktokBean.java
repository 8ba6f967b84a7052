/*
 * Wraps one paged response whose data is a single DataBean: a user's id, name, portrait, total
 * likes and type, plus that user's list of VideoVosBean entries. The outer object adds the items,
 * pageNumber and pageSize counters. Access goes only through plain getters and setters. Nothing
 * validates the paging values or computes anything from them, so a pageNumber or pageSize of 0 is
 * stored as given. VideoVosBean has the same thirteen fields as TiktokBean.DataBean but is a
 * separate type, so moving values between the two means copying them field by field.
 */
package com.dalvalia.onemsoffice.model.ps;

import java.util.List;

public class DetailTiktokBean {

    /**
     * Here data is a single object, while TiktokBean holds a list, so the two responses do not
     * share one model.
     */
    private DataBean data;
    /**
     * items, pageNumber and pageSize are plain ints with no rule linking them. For example, items
     * 45 with pageSize 10 means five pages only if a caller divides and rounds up itself.
     */
    private int items;
    private int pageNumber;
    private int pageSize;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean {

        private int type;
        private long userId;
        /**
         * userLikeNum is stored separately from each video's likeNum. Nothing here sums the
         * videos' values, so the two can disagree.
         */
        private long userLikeNum;
        private String userName;
        private String userPortrait;
        /**
         * Null until setVideoVos runs, and held by reference to the list the caller passed in.
         */
        private List<VideoVosBean> videoVos;

        public int getType() {
            return type;
        }

        public long getUserId() {
            return userId;
        }

        public long getUserLikeNum() {
            return userLikeNum;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPortrait() {
            return userPortrait;
        }

        public List<VideoVosBean> getVideoVos() {
            return videoVos;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserLikeNum(long userLikeNum) {
            this.userLikeNum = userLikeNum;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPortrait(String userPortrait) {
            this.userPortrait = userPortrait;
        }

        public void setVideoVos(List<VideoVosBean> videoVos) {
            this.videoVos = videoVos;
        }

        /**
         * One video entry: collect, comment and like counts, a description, like and collect
         * flags, the owner, and the cover and video addresses as strings.
         */
        public static class VideoVosBean {

            private long collectNum;
            private long commentNum;
            private String desc;
            private long id;
            /**
             * isCollect and isLike are ints rather than booleans, and this class puts no limit on
             * their values, so any int a parser or caller supplies is kept.
             */
            private int isCollect;
            private int isLike;
            private long likeNum;
            private int type;
            /**
             * Each video repeats owner fields that DataBean also holds (userId, userName,
             * userPortrait), and nothing here keeps the two copies in step.
             */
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
}
