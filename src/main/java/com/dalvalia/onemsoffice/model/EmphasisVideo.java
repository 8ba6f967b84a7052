/*
 * Read-only holder of a content string, a video URL and a knowledge page URL; with no setters or
 * constructor, fields stay null unless filled reflectively.
 */
package com.dalvalia.onemsoffice.model;

/**
 * Video and knowledge page of a question type.
 */
public class EmphasisVideo {
    private String content;
    private String url;
    private String knowledgeUrl;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getKnowledgeUrl() {
        return knowledgeUrl;
    }
}
