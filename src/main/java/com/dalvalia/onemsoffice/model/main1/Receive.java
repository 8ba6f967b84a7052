/*
 * Holds one entry with a title, two description strings and a received flag, all set together at
 * construction.
 */
package com.dalvalia.onemsoffice.model.main1;

/**
 * class describe：领取课程
 */
public class Receive {

    private String title;
    private String desc1;
    private String desc2;
    /**
     * setReceive changes only this flag; desc1 and desc2 stay as passed, so a caller wanting
     * different wording after the change must set them itself.
     */
    private boolean isReceive;

    public Receive(String title, String desc1, String desc2, boolean isReceive) {
        this.title = title;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.isReceive = isReceive;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
