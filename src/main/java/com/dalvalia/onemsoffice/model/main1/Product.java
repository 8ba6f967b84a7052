/*
 * Holds one product entry with eighteen fields: eight ints for counts, ids, flags and durations,
 * nine strings including price, sum and the start and stop times, and label as a list of strings.
 * Each field has one getter and one setter that pass the value straight through, so the bean holds
 * no pricing or timing logic.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

public class Product {

    private int classHour;
    private String cover;
    private int deadline;
    private int discountId;
    private String evaluate;
    private int id;
    private int isDiscounts;
    /**
     * label is null until set; setLabel stores the caller's list without copying, and getLabel
     * returns that same list, so an edit on either side shows on the other.
     */
    private List<String> label;
    private String name;
    private int num;
    /**
     * price and sum are text, so arithmetic needs parsing first. new java.math.BigDecimal("19.90")
     * keeps the cents exactly where Double.parseDouble may not, and both throw
     * NumberFormatException on non-numeric text.
     */
    private String price;
    /**
     * startTime and stopTime are unparsed strings; nothing here checks that start comes before
     * stop.
     */
    private String startTime;
    private String stopTime;
    private String sum;
    private String teacherName;
    private String teacherPic;
    private int type;
    private int unit;

    public int getClassHour() { return classHour; }

    public String getCover() {
        return cover;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getDiscountId() {
        return discountId;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public int getId() {
        return id;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSum() {
        return sum;
    }

    public String getTeacherName() { return teacherName; }

    public String getTeacherPic() { return teacherPic; }

    public int getType() {
        return type;
    }

    public int getUnit() { return unit; }

    public void setClassHour(int classHour) { this.classHour = classHour; }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDiscounts(int isDiscounts) {
        this.isDiscounts = isDiscounts;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }

    public void setTeacherPic(String teacherPic) { this.teacherPic = teacherPic; }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(int unit) { this.unit = unit; }

}
