/*
 * Holds the promotion home values with getters only: share link, proportion and money amounts as
 * strings, two counts as ints, and a message list.
 */
package com.dalvalia.onemsoffice.model.tuiguang.tuiguanghome;

import java.util.List;

/**
 * Promotion home: share link, commission and recent messages.
 */
public class TuiguangHomeBean {
    private String shareUrl;
    private String proportion;
    private String sumMoney;
    private String incarnateMoney;
    private int allNum;
    private int buyNum;
    /**
     * Each entry is a String, the item type ComplexViewMF builds one marquee row from; null when
     * unset.
     */
    private List<String> msgList;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getProportion() {
        return proportion;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getIncarnateMoney() {
        return incarnateMoney;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public List<String> getMsgList() {
        return msgList;
    }
}
