/*
 * Holds one page of links, each with id, title, cover, url and an exposure count. Only exposureNum
 * has a setter, so a shown link's count can be raised in place.
 */
package com.dalvalia.onemsoffice.model.main2;

import java.util.List;

/**
 * A page of links.
 */
public class LinkBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One link.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String cover;
        private String url;
        /**
         * The only field with a setter; LinkMode carries the same field read-only.
         */
        private int exposureNum;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public int getExposureNum() {
            return exposureNum;
        }

        public void setExposureNum(int exposureNum) {
            this.exposureNum = exposureNum;
        }
    }
}
