/*
 * Holds the access_token and openid strings, with getters and no setters or constructor assigning
 * them.
 */
package com.dalvalia.onemsoffice.model.login;

/**
 * WeChat OAuth access-token answer.
 */
public class AccessToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
