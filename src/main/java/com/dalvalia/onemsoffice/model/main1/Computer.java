/*
 * Carries one record of two URL strings, an int type and a string code, stored and returned
 * unchanged by plain getters and setters.
 */
package com.dalvalia.onemsoffice.model.main1;

public class Computer {
    private String videoUrl;
    private String downloadUrl;
    /**
     * type reads 0 and the string fields read null until their setters run.
     */
    private int type;
    private String code;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
