/*
 * Holds three ints, a software type, a type and a number, all 0 until set, with no checks on their
 * ranges.
 */
package com.dalvalia.onemsoffice.model.main;

public class Limit {

    private int softwareType;
    private  int type;
    private  int num;

    public int getNum() {
        return num;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public int getType() {
        return type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
