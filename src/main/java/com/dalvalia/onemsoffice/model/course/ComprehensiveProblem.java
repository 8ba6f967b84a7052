/*
 * Read-only group of videos under a title; each VideoListBean carries a selectId, content text, an
 * int minute, url, bzurl and a knowledgeUrl, with no setters, so values stay at defaults unless
 * filled reflectively.
 */
package com.dalvalia.onemsoffice.model.course;

import java.util.List;

/**
 * A group of comprehensive-problem videos.
 */
public class ComprehensiveProblem {
    private String title;
    private List<VideoListBean> videoList;

    public String getTitle() {
        return title;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * One video.
     */
    public static class VideoListBean {
        /**
         * The only identifier in the entry, held as an int, so an unset entry reads 0.
         */
        private int selectId;
        private String content;
        private int minute;
        private String url;
        private String bzurl;
        /**
         * Sits beside the video links, so one entry gives both its videos and its knowledge page.
         */
        private String knowledgeUrl;

        public int getSelectId() {
            return selectId;
        }

        public String getContent() {
            return content;
        }

        public int getMinute() {
            return minute;
        }

        public String getUrl() {
            return url;
        }

        public String getBzurl() {
            return bzurl;
        }

        public String getKnowledgeUrl() {
            return knowledgeUrl;
        }
    }
}
