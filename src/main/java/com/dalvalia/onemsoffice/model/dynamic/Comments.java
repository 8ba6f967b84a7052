/*
 * Holds one page of comments, each with its author, text, like flag, like and reply counts, and a
 * list of replies typed as ReplyComments.DataBean. Only isLike and likeNum have setters, so a
 * comment's like state and count can be changed in place while every other value stays as it was
 * set.
 */
package com.dalvalia.onemsoffice.model.dynamic;

import java.util.List;

/**
 * A page of comments on a post.
 */
public class Comments {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment with its replies.
     */
    public static class DataBean {
        private int id;
        private int userId;
        private String userImg;
        private String userName;
        private String content;
        /**
         * An int flag, not a boolean; setIsLike and setLikeNum are not linked, so a caller
         * changing the like state must update the count itself, e.g. isLike 0 to 1 with likeNum 4
         * to 5.
         */
        private int isLike;
        private int likeNum;
        private int replyNum;
        /**
         * Replies reuse ReplyComments.DataBean, so a change to that type changes the shape of this
         * list too.
         */
        private List<ReplyComments.DataBean> topicCommentReplyList;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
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

        public List<ReplyComments.DataBean> getTopicCommentReplyList() {
            return topicCommentReplyList;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }
    }
}
