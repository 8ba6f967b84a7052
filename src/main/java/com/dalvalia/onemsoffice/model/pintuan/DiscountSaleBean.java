/*
 * Describes one sale offer: its product and ids, cover, name, prices, counts, start and stop
 * times, and a list of UserPurchaseInfo entries that each pair a content text with a user picture.
 * Each member is a plain field with a getter and setter, with no validation and no derived values.
 * Numeric fields read 0 and object fields null until set, so a caller cannot tell an unset type or
 * saleType from an explicit 0.
 */
package com.dalvalia.onemsoffice.model.pintuan;

import java.util.List;

public class DiscountSaleBean {

    private int applyType;
    private String cover;
    /**
     * id and productId are separate longs, and nothing in this class links one to the other.
     */
    private long id;
    private String iosPid;
    /**
     * iosSum is an int while sum is a double, so the two cannot hold the same fractional amounts.
     */
    private int iosSum;
    private int menuType;
    private String name;
    /**
     * now, startTime and stopTime are strings, so comparing them as times needs parsing by the
     * caller; this class does none.
     */
    private String now;
    private long num;
    /**
     * price and sum are doubles, so they carry binary floating-point rounding (0.1 + 0.2 gives
     * 0.30000000000000004), and exact sums or equality checks must allow for that.
     */
    private double price;
    private long productId;
    private int saleType;
    private int softwareType;
    private String startTime;
    private String stopTime;
    private double sum;
    private int type;

    public int getApplyType() {
        return applyType;
    }

    public String getCover() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public String getIosPid() {
        return iosPid;
    }

    public int getIosSum() {
        return iosSum;
    }

    public int getMenuType() {
        return menuType;
    }

    public String getName() {
        return name;
    }

    public String getNow() {
        return now;
    }

    public long getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public double getSum() {
        return sum;
    }

    public int getType() {
        return type;
    }

    public List<UserPurchaseInfo> getUserPurchaseInfo() {
        return userPurchaseInfo;
    }

    /**
     * Declared after the getters, but field order has no effect on behavior. It is null until
     * setUserPurchaseInfo runs, and the list is stored as given.
     */
    private List<UserPurchaseInfo> userPurchaseInfo;

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIosPid(String iosPid) {
        this.iosPid = iosPid;
    }

    public void setIosSum(int iosSum) {
        this.iosSum = iosSum;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserPurchaseInfo(List<UserPurchaseInfo> userPurchaseInfo) {
        this.userPurchaseInfo = userPurchaseInfo;
    }

    /**
     * One purchase entry shown with the offer: a content string and a userPic string, both null
     * until set.
     */
    public static class UserPurchaseInfo {

        private String content;
        private String userPic;

        public String getContent() {
            return content;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }
    }
}
