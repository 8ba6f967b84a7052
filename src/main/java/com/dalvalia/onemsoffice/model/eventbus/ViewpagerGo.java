/*
 * Holds one go flag, which is given to the constructor and can be replaced through setGo.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class ViewpagerGo {
    private boolean isGo;

    public ViewpagerGo(boolean isGo) {
        this.isGo = isGo;
    }

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }
}
