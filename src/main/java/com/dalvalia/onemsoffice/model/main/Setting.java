/*
 * Gathers app-wide settings in a flat holder: a few strings, such as an activation code and a
 * share URL, and many int values, several of them named like flags. Nothing here interprets or
 * validates them, so each caller decides what every number means. All fields start null or 0 until
 * a setter runs.
 */
package com.dalvalia.onemsoffice.model.main;

public class Setting {
    private String activationCode;
    /**
     * Held as text rather than a number, so a rate must be parsed before any arithmetic.
     */
    private String commentRate;
    /**
     * A date kept as a string; no parsing or comparison happens in this class.
     */
    private String endDateStr;
    /**
     * This and the other is-prefixed fields are ints, not booleans, so they can hold any int value
     * and read 0 when never set.
     */
    private int isCheck;
    private int isComputer;
    private int isLimit;
    private int isOpenAd;
    private int isOpenComent;
    private int isShowComputerAlert;
    private int isTaobao;
    private int jeepType;
    private int level;
    private int mode;
    /**
     * An int, so it cannot hold fractional amounts; an unset value reads 0.
     */
    private int money;
    private String officialName;
    private String shareUrl;
    /**
     * A plain int count with no bounds check; an unset value reads 0.
     */
    private int times;

    public String getActivationCode() {
        return activationCode;
    }

    public String getCommentRate() {
        return commentRate;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getIsComputer() {
        return isComputer;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsOpenAd() {
        return isOpenAd;
    }

    public int getIsOpenComent() {
        return isOpenComent;
    }

    public int getIsShowComputerAlert() {
        return isShowComputerAlert;
    }

    public int getIsTaobao() {
        return isTaobao;
    }

    public int getJeepType() {
        return jeepType;
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    public int getMoney() {
        return money;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getTimes() {
        return times;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setCommentRate(String commentRate) {
        this.commentRate = commentRate;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setIsComputer(int isComputer) {
        this.isComputer = isComputer;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public void setIsOpenAd(int isOpenAd) {
        this.isOpenAd = isOpenAd;
    }

    public void setIsOpenComent(int isOpenComent) {
        this.isOpenComent = isOpenComent;
    }

    public void setIsShowComputerAlert(int isShowComputerAlert) {
        this.isShowComputerAlert = isShowComputerAlert;
    }

    public void setIsTaobao(int isTaobao) {
        this.isTaobao = isTaobao;
    }

    public void setJeepType(int jeepType) {
        this.jeepType = jeepType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
