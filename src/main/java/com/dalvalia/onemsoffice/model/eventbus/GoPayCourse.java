/*
 * Wraps one boolean flag that the constructor requires and that setGo can replace afterwards.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class GoPayCourse {
    public GoPayCourse(boolean isGo) {
        this.isGo = isGo;
    }

    private boolean isGo;

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }
}
