/*
 * Holds one entry with sixteen fields: counts, flags and ids as seven ints, and cover, teacher,
 * date, time, room and video details as nine strings. Each field has a plain getter and setter
 * with no checks, so the bean only carries values between whoever fills it and whoever reads it.
 * Next to FreeLiveBeans it adds attentionNum, isAttention, jeepType and three teacher fields. It
 * stores the image under cover and has no digest or name.
 */
package com.dalvalia.onemsoffice.model.main1;

public class LiveFree {

    /**
     * attentionNum is stored exactly as set, and setIsAttention does not touch it, so a caller
     * that changes isAttention must update the count separately.
     */
    private int attentionNum;
    private String cover;
    private int id;
    private int isAttention;
    private int isCloseLive;
    private int jeepType;
    /**
     * liveDate and liveTime stay separate, unparsed strings; nothing here joins or validates them.
     */
    private String liveDate;
    private int liveStatus;
    private String liveTime;
    private String roomNum;
    private String teacherName;
    /**
     * teacherPic and teacherPortrait are independent strings, and neither falls back to the other
     * when null.
     */
    private String teacherPic;
    private String teacherPortrait;
    private String title;
    private int type;
    private String videoUrl;

    public int getAttentionNum() {
        return attentionNum;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getIsCloseLive() {
        return isCloseLive;
    }

    public int getJeepType() {
        return jeepType;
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

    public String getRoomNum() {
        return roomNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPic() {
        return teacherPic;
    }

    public String getTeacherPortrait() {
        return teacherPortrait;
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

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsCloseLive(int isCloseLive) {
        this.isCloseLive = isCloseLive;
    }

    public void setJeepType(int jeepType) {
        this.jeepType = jeepType;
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

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPic(String teacherPic) {
        this.teacherPic = teacherPic;
    }

    public void setTeacherPortrait(String teacherPortrait) {
        this.teacherPortrait = teacherPortrait;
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
