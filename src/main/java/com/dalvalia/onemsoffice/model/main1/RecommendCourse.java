/*
 * Holds one course entry with every field Product has, plus iosSum, isRecommendCourse, now,
 * recommendCourseImg and orderNums. It also holds a nested list of UserPurchaseInfoBean items,
 * each pairing a content string with a user picture. Each field has a plain getter and setter, and
 * no method derives one field from another. No conversion between this class and Product exists,
 * so keeping the two in step means changing a shared field in both classes.
 */
package com.dalvalia.onemsoffice.model.main1;

import java.util.List;

/**
 * class describe：推荐课程
 */
public class RecommendCourse {

    private int classHour;
    private String cover;
    private int deadline;
    private int discountId;
    private String evaluate;
    private int id;
    /**
     * iosSum is a second string beside sum, held independently; neither is derived from the other,
     * so a caller must read whichever one it needs directly.
     */
    private String iosSum;
    private int isDiscounts;
    /**
     * isRecommendCourse and isDiscounts are ints, so any number the source sends is kept as is;
     * both read 0 when never set.
     */
    private int isRecommendCourse;
    private String name;
    /**
     * now is a raw string. Comparing it with startTime or stopTime means parsing all three with
     * the same format, because plain string order matches time order only for fixed-width formats
     * with the largest unit first.
     */
    private String now;
    private int num;
    private String price;
    /**
     * recommendCourseImg is separate from cover, and neither falls back to the other when null.
     */
    private String recommendCourseImg;
    private String startTime;
    private String stopTime;
    private String sum;
    private String teacherName;
    private String teacherPic;
    private int type;
    private int unit;
    private List<String> label;
    /**
     * userPurchaseInfo is null until set, and its getter returns the held list itself, so callers
     * must null-check before iterating and should expect their edits to change it.
     */
    private List<UserPurchaseInfoBean> userPurchaseInfo;

    public int getClassHour() {
        return classHour;
    }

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

    public String getIosSum() {
        return iosSum;
    }

    public int getIsDiscounts() {
        return isDiscounts;
    }

    public int getIsRecommendCourse() {
        return isRecommendCourse;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getNow() {
        return now;
    }

    public int getNum() {
        return num;
    }

    public int getOrderNums() {
        return orderNums;
    }

    /**
     * orderNums is declared below its getter; field placement does not matter to Java, and the
     * value reads 0 until setOrderNums runs.
     */
    private int orderNums;

    public String getPrice() {
        return price;
    }

    public String getRecommendCourseImg() {
        return recommendCourseImg;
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

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public int getType() {
        return type;
    }

    public int getUnit() {
        return unit;
    }

    public List<UserPurchaseInfoBean> getUserPurchaseInfo() {
        return userPurchaseInfo;
    }

    public void setClassHour(int classHour) {
        this.classHour = classHour;
    }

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

    public void setIosSum(String iosSum) {
        this.iosSum = iosSum;
    }

    public void setIsDiscounts(int isDiscounts) {
        this.isDiscounts = isDiscounts;
    }

    public void setIsRecommendCourse(int isRecommendCourse) {
        this.isRecommendCourse = isRecommendCourse;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderNums(int orderNums) {
        this.orderNums = orderNums;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommendCourseImg(String recommendCourseImg) {
        this.recommendCourseImg = recommendCourseImg;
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

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setUserPurchaseInfo(List<UserPurchaseInfoBean> userPurchaseInfo) {
        this.userPurchaseInfo = userPurchaseInfo;
    }


    /**
     * Each purchase entry carries only two strings, content and userPic, both null until set;
     * nothing links an entry back to a course or user id.
     */
    public static class UserPurchaseInfoBean {

        private String content;
        private String userPic;

        public String getContent() {
            return content;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }
    }
}
