/*
 * Holds nickname, headimgurl and sex with getters only; sex is a plain int, 0 when no value was
 * set.
 */
package com.dalvalia.onemsoffice.model.login;

/**
 * WeChat user-info answer.
 */
public class WXUserInfo {
    private String nickname;
    private String headimgurl;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
