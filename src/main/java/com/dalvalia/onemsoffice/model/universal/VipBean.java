/*
 * One entitlement row read by UserUtils: type is matched as the product type, softwareType as the
 * level code, and an empty outOfTime means it never expires.
 */
package com.dalvalia.onemsoffice.model.universal;

/**
 * A VIP qualification.
 */
public class VipBean {
    private int type;
    private int applyType;
    private int softwareType;
    private String outOfTime;
    private int courseStatus;

    public int getType() {
        return type;
    }

    public int getApplyType() {
        return applyType;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public String getOutOfTime() {
        return outOfTime;
    }

    public int getCourseStatus() {
        return courseStatus;
    }
}
