/*
 * Read-only withdrawal row: picture, nickname, creation time and amount, all kept as the server's
 * text with no parsing and no setters.
 */
package com.dalvalia.onemsoffice.model.tuiguang.tuiguangtixianrecord;

/**
 * One withdrawal.
 */
public class TuiguangTixianRecordBean {
    private String imgUrl;
    private String nickName;
    private String createTime;
    private String money;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }
}
