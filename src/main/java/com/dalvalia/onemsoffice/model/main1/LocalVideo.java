/*
 * Wraps a list stored under RECORDS, where each element is a RECORDSBean with nine fields, all
 * strings, including id, minutes and create_time. Field names keep their underscores and upper
 * case as written, so any name-based mapping depends on them exactly. Nothing is parsed here:
 * numbers and times stay text.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

/**
 * class describe：本地保存video列表
 */
public class LocalVideo {


    /**
     * RECORDS is null until set, and getRECORDS returns the stored list itself, so callers must
     * check for null, and any edits they make change the held list.
     */
    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    public static class RECORDSBean {

        private String apply_type;
        private String content;
        private String create_time;
        private String emphasis;
        private String id;
        /**
         * minutes and id are strings, so sorting them as text puts "10" before "9". Convert with
         * Integer.parseInt first, which throws NumberFormatException on non-numeric text.
         */
        private String minutes;
        private String status;
        private String type;
        private String video;

        public String getApply_type() {
            return apply_type;
        }

        public void setApply_type(String apply_type) {
            this.apply_type = apply_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEmphasis() {
            return emphasis;
        }

        public void setEmphasis(String emphasis) {
            this.emphasis = emphasis;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
