/*
 * An immutable event object carrying one flag, fixed at construction and read with getBack.
 */
package com.dalvalia.onemsoffice.mode;

/**
 * Posted when the video course page goes back.
 */
public class IsBack {
    private boolean back;

    public IsBack(boolean back) {
        this.back = back;
    }

    public boolean getBack() {
        return back;
    }
}
