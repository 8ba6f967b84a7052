/*
 * Holds one banner entry as six int fields and two strings. Each field has its own getter and
 * setter, which store and return the value with no checks or conversion. Nothing is computed or
 * validated here, so whatever a setter or a mapper puts in is returned unchanged.
 */
package com.dalvalia.onemsoffice.model.main1;

public class BannerBean {

    /**
     * Every int field starts at 0 until its setter runs, so a value that never arrives reads as 0,
     * the same as an explicit 0.
     */
    private int applyType;
    private int courseType;
    /**
     * img and url stay null until set, so readers must handle null.
     */
    private String img;
    private int isFullScreen;
    private int isNative;
    private int menuType;
    private int softwareType;
    private String url;

    public int getApplyType() {
        return applyType;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getImg() {
        return img;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }

    public int getIsNative() {
        return isNative;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public String getUrl() {
        return url;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsFullScreen(int isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setIsNative(int isNative) {
        this.isNative = isNative;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
