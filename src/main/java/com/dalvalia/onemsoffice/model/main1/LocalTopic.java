/*
 * Holds one locally kept topic entry as a title, an int sum and an int type.
 */
package com.dalvalia.onemsoffice.model.main1;

/**
 * 本地保存的专题实体类
 */
public class LocalTopic {

    private String title;
    /**
     * sum is kept exactly as passed; no method here recomputes or bounds it.
     */
    private int sum;
    private int type;

    /**
     * Takes all three values; the two-argument form leaves type at 0.
     */
    public LocalTopic(String title, int sum, int type) {
        this.title = title;
        this.sum = sum;
        this.type = type;
    }

    /**
     * An entry built here matches one built with an explicit type of 0, so a caller needing
     * another type must call setType afterwards.
     */
    public LocalTopic(String title, int sum) {
        this.title = title;
        this.sum = sum;
    }

    public int getSum() {
        return sum;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
