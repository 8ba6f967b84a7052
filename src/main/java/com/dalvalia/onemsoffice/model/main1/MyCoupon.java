/*
 * Holds a coupon's id, int type, name, sum and stopTime with getters only; sum and stopTime are
 * strings, so parsing is left to callers.
 */
package com.dalvalia.onemsoffice.model.main1;

/**
 * A coupon of the user.
 */
public class MyCoupon {
    private int id;
    private int type;
    private String name;
    private String sum;
    private String stopTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSum() {
        return sum;
    }

    public String getStopTime() {
        return stopTime;
    }
}
