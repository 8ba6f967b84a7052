/*
 * Holds one advertisement record in seven int fields and three strings, each with a getter and
 * setter that store and return the value untouched. It shares applyType, courseType, isFullScreen,
 * menuType, softwareType and url with BannerBean. It stores its image under imgUrl instead of img
 * and adds locationType, type and uniqueCode.
 */
package com.dalvalia.onemsoffice.model.main1;

public class IndexAd {

    private int applyType;
    private int courseType;
    private String imgUrl;
    /**
     * isFullScreen is an int, not a boolean, so any number set is kept as given; it reads 0 until
     * set.
     */
    private int isFullScreen;
    private int locationType;
    private int menuType;
    private int softwareType;
    private int type;
    /**
     * uniqueCode and the other strings stay null until set and are never checked or trimmed here.
     */
    private String uniqueCode;
    private String url;

    public int getApplyType() {
        return applyType;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public int getType() {
        return type;
    }

    public String getUniqueCode() {
        return uniqueCode;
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

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFullScreen(int isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
