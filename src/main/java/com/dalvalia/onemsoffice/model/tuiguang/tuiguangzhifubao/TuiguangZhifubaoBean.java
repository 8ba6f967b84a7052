/*
 * Read-only account details for withdrawals: a user name and two account strings, returned exactly
 * as stored, with no setters or checks.
 */
package com.dalvalia.onemsoffice.model.tuiguang.tuiguangzhifubao;

/**
 * The user's Alipay account for withdrawals.
 */
public class TuiguangZhifubaoBean {
    private String userName;
    private String sfzAccount;
    private String zfbAccount;

    public String getUserName() {
        return userName;
    }

    public String getSfzAccount() {
        return sfzAccount;
    }

    public String getZfbAccount() {
        return zfbAccount;
    }
}
