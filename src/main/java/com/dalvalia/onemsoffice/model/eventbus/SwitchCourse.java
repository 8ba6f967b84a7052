/*
 * Holds one switch-success flag, which the constructor sets and setSwitchSuccess can replace
 * later.
 */
package com.dalvalia.onemsoffice.model.eventbus;

public class SwitchCourse {

    private boolean isSwitchSuccess;

    public SwitchCourse(boolean isSwitchSuccess) {
        this.isSwitchSuccess = isSwitchSuccess;
    }

    public boolean isSwitchSuccess() {
        return isSwitchSuccess;
    }

    public void setSwitchSuccess(boolean switchSuccess) {
        isSwitchSuccess = switchSuccess;
    }
}
