// Stand-in for Hyphenate chat's EMMessage: a text message with string attributes, addressed to a user or a chat room.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum ChatType { Chat, ChatRoom }

    final String to;
    private final EMTextMessageBody body;
    ChatType chatType = ChatType.Chat;
    private final Map<String, String> attributes = new HashMap<>();
    private EMCallBack statusCallback;
    /** The order in which the server stored the message; 0 until it is stored. */
    long seq;

    private EMMessage(String to, EMTextMessageBody body) {
        this.to = to;
        this.body = body;
    }

    /** A one-to-one text message to username, until setChatType says otherwise. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, new EMTextMessageBody(content));
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    /** Told of the send's outcome; it may be set after sendMessage, which answers later on the main thread. */
    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    void sent(int error, String text) {
        if (statusCallback == null) {
            return;
        }
        if (error == 0) {
            statusCallback.onSuccess();
        } else {
            statusCallback.onError(error, text);
        }
    }
}
