/*
 * Holds one chat message as avatar, nickname and content strings, set together at construction and
 * replaceable by setters.
 */
package com.dalvalia.onemsoffice.model.main1;

/**
 * 直播聊天内容实例
 */
public class LiveChat {

    private String content;
    private String nickName;
    private String userHead;

    /**
     * The arguments run userHead, nickName, content, the reverse of the field order, so passing
     * values in field order would swap the avatar and the message text.
     */
    public LiveChat(String userHead, String nickName, String content) {
        this.content = content;
        this.nickName = nickName;
        this.userHead = userHead;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

}
