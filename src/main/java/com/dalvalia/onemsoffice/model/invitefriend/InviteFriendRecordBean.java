/*
 * Describes one invite record: an image link, creation-time text, a login indicator and a
 * nickname, each null or 0 until set.
 */
package com.dalvalia.onemsoffice.model.invitefriend;

/**
 * des:邀请记录
 */
public class InviteFriendRecordBean {

    private String imgUrl;
    private String createTime;
    /**
     * Stored as an int rather than a boolean, so callers compare it against the numeric codes they
     * expect; a record that was never set reads 0.
     */
    private int isLogin;
    private String nickName;

    public String getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
