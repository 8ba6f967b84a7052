/*
 * Holds an invited user's imgUrl, userName, signTime and buyTime, all strings read back unchanged;
 * no time format is enforced here.
 */
package com.dalvalia.onemsoffice.model.tuiguang.tuiguanginviterecord;

/**
 * One invited user.
 */
public class TuiguangInviteRecord {
    private String imgUrl;
    private String userName;
    private String signTime;
    private String buyTime;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getBuyTime() {
        return buyTime;
    }
}
