/*
 * Pairs a success flag with a code string, both fixed at construction; nothing ties them, so code
 * may hold any value, null included, when success is false.
 */
package com.dalvalia.onemsoffice.model.login;

/**
 * Posted with the code of a WeChat sign-in.
 */
public class WxEntryCode {
    private boolean success;
    private String code;

    public WxEntryCode(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
