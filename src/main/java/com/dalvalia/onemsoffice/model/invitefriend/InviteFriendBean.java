/*
 * Holds the invite page's response values as plain strings, with no parsing or checks. It has only
 * the implicit no-argument constructor, so every field starts null until its setter runs.
 */
package com.dalvalia.onemsoffice.model.invitefriend;

/**
 * des:邀请界面的post请求返回集
 */
public class InviteFriendBean {

 /**
  * These amounts are strings, so any arithmetic or comparison needs parsing first, and a missing
  * value stays null rather than becoming zero.
  */
 private String oneInviteMoney;//主动邀请一级烟草得金额
    private String twoInviteMoney;//主动邀请二级烟草得金额
    private String threeInviteMoney;//主动邀请三级烟草得金额
    private String passiveInviteMoney;//被动邀请烟草得金额
    private String money;//我的邀请金额
    /**
     * Kept as text like the amounts, so a count such as "12" must be parsed before it is used as a
     * number.
     */
    private String count;//累计邀请

    /**
     * Stored and returned unchanged; nothing here checks its format.
     */
    private String url;

    public String getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }

    public String getOneInviteMoney() {
        return oneInviteMoney;
    }

    public String getPassiveInviteMoney() {
        return passiveInviteMoney;
    }

    public String getThreeInviteMoney() {
        return threeInviteMoney;
    }

    public String getTwoInviteMoney() {
        return twoInviteMoney;
    }

    public String getUrl() {
        return url;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOneInviteMoney(String oneInviteMoney) {
        this.oneInviteMoney = oneInviteMoney;
    }

    public void setPassiveInviteMoney(String passiveInviteMoney) {
        this.passiveInviteMoney = passiveInviteMoney;
    }

    public void setThreeInviteMoney(String threeInviteMoney) {
        this.threeInviteMoney = threeInviteMoney;
    }

    public void setTwoInviteMoney(String twoInviteMoney) {
        this.twoInviteMoney = twoInviteMoney;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
