/*
 * Holds one page of reply records: three paging numbers plus a list of entries, each kept in a
 * nested bean. Nothing here checks or derives any value. Each field is written only through its
 * setter and read back unchanged through its getter, so any consistency between the counts and the
 * list depends on whoever fills the object.
 */
package com.dalvalia.onemsoffice.model.dynamic;

import java.util.List;

public class ReplyComments {

    /**
     * Stored as given. No code here ties it to the size of data, so the two can disagree.
     */
    private int items;
    private int pageNumber;
    private int pageSize;
    /**
     * Stays null until setData is called. An empty page can therefore show up as either null or an
     * empty list.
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

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible through getData.
     */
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
     * One reply entry. The user fields come in from/to pairs, each with an int id, a name string
     * and an image string, plus ids linking the reply to other records.
     */
    public static class DataBean {

        private String content;
        /**
         * Kept as a raw string. Nothing here parses or checks its format.
         */
        private String createTime;
        private int fromUser;
        private String fromUserImg;
        private String fromUserName;
        /**
         * Int identifiers default to 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int id;
        private int replyId;
        /**
         * Held as a plain int. No set of allowed values is checked here.
         */
        private int replyType;
        private int toUser;
        private String toUserImg;
        private String toUserName;
        private int topicCommentId;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getFromUser() {
            return fromUser;
        }

        public String getFromUserImg() {
            return fromUserImg;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public int getId() {
            return id;
        }

        public int getReplyId() {
            return replyId;
        }

        public int getReplyType() {
            return replyType;
        }

        public int getToUser() {
            return toUser;
        }

        public String getToUserImg() {
            return toUserImg;
        }

        public String getToUserName() {
            return toUserName;
        }

        public int getTopicCommentId() {
            return topicCommentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFromUser(int fromUser) {
            this.fromUser = fromUser;
        }

        public void setFromUserImg(String fromUserImg) {
            this.fromUserImg = fromUserImg;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public void setToUser(int toUser) {
            this.toUser = toUser;
        }

        public void setToUserImg(String toUserImg) {
            this.toUserImg = toUserImg;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setTopicCommentId(int topicCommentId) {
            this.topicCommentId = topicCommentId;
        }
    }
}
