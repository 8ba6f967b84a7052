/*
 * Carries one int flag fixed at construction; the class attaches no meaning to its values.
 */
package com.dalvalia.onemsoffice.model.eventbus;

/**
 * Posted when a short video's collect state changed.
 */
public class RefreshPsMyCollectData {
    private int flag;

    public RefreshPsMyCollectData(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
