/*
 * Wraps one boolean flag that is given at construction and can be replaced through setGo.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class GoLook {

    private boolean isGo;

    public GoLook(boolean isGo) {
        this.isGo = isGo;
    }

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }
}
