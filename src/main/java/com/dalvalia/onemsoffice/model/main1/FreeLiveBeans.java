/*
 * Holds one item with ten text and number fields plus two int status fields, each exposed through
 * a plain getter and setter. Date and time arrive as separate strings and are never parsed here,
 * so their format is whatever the source supplies. No field depends on another, and no setter
 * checks its input.
 */
package com.dalvalia.onemsoffice.model.main1;

public class FreeLiveBeans {

    private String digest;
    /**
     * id is a primitive int, so a missing id reads as 0 instead of null.
     */
    private int id;
    /**
     * liveDate and liveTime are kept as two separate raw strings; any combining, comparing or
     * formatting has to happen in the caller.
     */
    private String liveDate;
    private String liveTime;
    private String name;
    private String pic;
    private String roomNum;
    private String title;
    private int type;
    private String videoUrl;

    /**
     * Both status ints default to 0 until set, so an unset status cannot be told apart from an
     * explicit 0.
     */
    private int liveStatus;
    private int isCloseLive;

    public String getDigest() {
        return digest;
    }

    public int getId() {
        return id;
    }

    public int getIsCloseLive() {
        return isCloseLive;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCloseLive(int isCloseLive) {
        this.isCloseLive = isCloseLive;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
