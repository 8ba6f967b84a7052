/*
 * Describes one discount entry: a text name and description plus int id, acquisition,
 * software-type, sum and type codes. Nothing here validates or interprets them.
 */
package com.dalvalia.onemsoffice.model.main;

public class DiscountBeans {

    private String desc;
    private  int id;
    /**
     * An int rather than a boolean, so it can hold any code; entries that were never set read 0.
     */
    private  int isAcquire;
    private String name;
    private  int softwareType;
    /**
     * A whole number only, so it cannot hold a fractional amount; it defaults to 0.
     */
    private  int sum;
    private  int type;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getIsAcquire() {
        return isAcquire;
    }

    public String getName() {
        return name;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public int getSum() {
        return sum;
    }

    public int getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAcquire(int isAcquire) {
        this.isAcquire = isAcquire;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
