/*
 * Holds five strings, title, content, desc, url and wechat, read back through getters and never
 * assigned by the class.
 */
package com.dalvalia.onemsoffice.model.recommend;

/**
 * A recommendation page's texts.
 */
public class RecommendBean {
    private String title;
    private String content;
    private String desc;
    private String url;
    private String wechat;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getWechat() {
        return wechat;
    }
}
