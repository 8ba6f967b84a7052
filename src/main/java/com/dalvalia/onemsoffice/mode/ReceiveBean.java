/*
 * An immutable trio of strings set once in the constructor and read through getters;
 * MyMultiItemEntity holds one for exam-set rows.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * Texts of one exam-set row on the receive page.
 */
public class ReceiveBean {
    /**
     * Any of the three may be null, since the constructor stores its arguments unchecked.
     */
    private String receiveTitle;
    private String receiveTitle2;
    private String receiveDesc;

    public ReceiveBean(String receiveTitle, String receiveTitle2, String receiveDesc) {
        this.receiveTitle = receiveTitle;
        this.receiveTitle2 = receiveTitle2;
        this.receiveDesc = receiveDesc;
    }

    public String getReceiveTitle() {
        return receiveTitle;
    }

    public String getReceiveTitle2() {
        return receiveTitle2;
    }

    public String getReceiveDesc() {
        return receiveDesc;
    }
}
