/*
 * Holds a user's profile and session fields as a plain container. The implicit constructor leaves
 * the strings null and the two ints 0, so every value comes only from the setters.
 */
package com.dalvalia.onemsoffice.model.login;

public class UserInfo {
    private String desc;
    /**
     * Kept as a String rather than a boolean, so checks must compare text, and an unset value is
     * null.
     */
    private String isPay;
    private String mac;
    private String name;
    /**
     * Also stored as text; no date parsing or comparison happens in this class.
     */
    private String outOfTime;
    private String pic;
    /**
     * An int code that this class does not map to any meaning; a user that was never set reads 0.
     */
    private int sex;
    private String token;
    /**
     * Defaults to 0 when never set, so this class cannot tell a 0 id apart from an absent one.
     */
    private int userId;

    public String getDesc() {
        return desc;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getOutOfTime() {
        return outOfTime;
    }

    public String getPic() {
        return pic;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutOfTime(String outOfTime) {
        this.outOfTime = outOfTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
