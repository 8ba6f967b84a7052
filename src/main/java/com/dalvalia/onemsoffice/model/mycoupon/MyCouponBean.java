/*
 * Holds a coupon's id, statusType, money, stopTime and desc with getters only; unlike MyCoupon it
 * has statusType and money in place of type, name and sum.
 */
package com.dalvalia.onemsoffice.model.mycoupon;

/**
 * A coupon of the user.
 */
public class MyCouponBean {
    private int id;
    private int statusType;
    private String money;
    private String stopTime;
    private String desc;

    public int getId() {
        return id;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getMoney() {
        return money;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getDesc() {
        return desc;
    }
}
