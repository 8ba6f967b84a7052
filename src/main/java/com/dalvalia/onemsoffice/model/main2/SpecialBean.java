/*
 * Holds one course offer: type values, name, cover, labels, hours, rating, counts, teacher,
 * restriction, price values, discount and offer window, all with getters and no setters.
 * MineCourse extends this class, so adding, renaming or removing a field here changes both types.
 * Prices and times are strings, so parsing and comparison are left to callers.
 */
package com.dalvalia.onemsoffice.model.main2;

import java.util.List;

/**
 * A course offer in a course list.
 */
public class SpecialBean {
    private int type;
    private int menuType;
    private int applyType;
    private int softwareType;
    private String name;
    private String cover;
    /**
     * Label strings in order; null when unset, so callers check before iterating.
     */
    private List<String> label;
    private int classHour;
    private String evaluate;
    private int num;
    private String teacherPic;
    private String teacherName;
    private int restriction;
    /**
     * sum and price are both strings and nothing here relates them.
     */
    private String sum;
    private String price;
    /**
     * An int flag paired with discountId; the class does not require discountId to be set when the
     * flag is.
     */
    private int isDiscounts;
    private int discountId;
    /**
     * startTime, stopTime and now are kept together, so the window can be checked against a time
     * from the same answer.
     */
    private String startTime;
    private String stopTime;
    private String now;

    public int getType() {
        return type;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getApplyType() {
        return applyType;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getLabel() {
        return label;
    }

    public int getClassHour() {
        return classHour;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public int getNum() {
        return num;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getRestriction() {
        return restriction;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public int getDiscountId() {
        return discountId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getNow() {
        return now;
    }
}
