/*
 * Carries a go flag, an int position and an isPs flag; the two constructors differ only in whether
 * isPs is supplied.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class GoToPublic {
    private boolean isGo;
    private int position;
    /**
     * Starts false and stays false under the two-argument constructor; only the three-argument
     * constructor or setPs changes it.
     */
    private boolean isPs=false;

    public int getPosition() {
        return position;
    }

    public boolean isGo() {
        return isGo;
    }

    public boolean isPs() {
        return isPs;
    }

    public void setGo(boolean go) {
        isGo = go;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPs(boolean ps) {
        isPs = ps;
    }

    public GoToPublic(boolean isGo, int position) {
        this.isGo = isGo;
        this.position = position;
    }

    public GoToPublic(boolean isGo, int position, boolean isps) {
        this.isGo = isGo;
        this.position = position;
      this.isPs=isps;
    }

}
