/*
 * Pairs an int position with an Integer array of selections, which start as 0 and null and change
 * only through the setters; the getter hands back that same array, so edits by the caller show
 * through.
 */
package com.dalvalia.onemsoffice.model.eventbus;

/**
 * 通知试题做题结果
 */

public class EventOptions {
    private int position;
    private Integer[] selectPos;

    public int getPosition() {
        return position;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
