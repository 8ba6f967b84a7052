/*
 * Holds one offer: product id and type, name, cover, price values, count, the offer window and a
 * list of recent buyers, all read-only. Money and time values are strings, so any parsing or
 * comparison is left to the caller.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

/**
 * A limited-time offer.
 */
public class LimitedOffers {
    /**
     * Product id and type are separate ints; nothing here checks them against each other.
     */
    private int productId;
    private int type;
    private String name;
    private String cover;
    private String sum;
    private String price;
    private int num;
    private String startTime;
    private String stopTime;
    /**
     * Kept beside startTime and stopTime, so the window can be compared against a time from the
     * same answer rather than the device clock.
     */
    private String now;
    /**
     * Each buyer is just a content string and a userPic string; null when unset.
     */
    private List<UserPurchaseInfoBean> userPurchaseInfo;

    public int getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getNow() {
        return now;
    }

    public List<UserPurchaseInfoBean> getUserPurchaseInfo() {
        return userPurchaseInfo;
    }

    /**
     * A recent buyer.
     */
    public static class UserPurchaseInfoBean {
        private String content;
        private String userPic;

        public String getContent() {
            return content;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
