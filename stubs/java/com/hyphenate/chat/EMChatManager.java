// Stand-in for Hyphenate chat's EMChatManager: a client's sending, receiving and local conversations. A chat-room
// message is stored in its room, reported sent to the sender and delivered to the room's other members' listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    /** Error codes of a send: the sender is not in the room; there is no user of that name (no accounts here). */
    static final int NOT_IN_ROOM = 2, NO_SUCH_USER = 3;

    private final EMClient client;
    private final List<EMMessageListener> listeners = new ArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Sends later on the main thread; the message's status callback hears the outcome. */
    public void sendMessage(EMMessage message) {
        EMClient.post(() -> {
            try {
                client.requireInit();
            } catch (HyphenateException e) {
                message.sent(EMClient.NOT_INITIALIZED, e.getMessage());
                return;
            }
            if (message.chatType != EMMessage.ChatType.ChatRoom) {
                message.sent(NO_SUCH_USER, "no user " + message.to);
                return;
            }
            EMChatRoomManager.Room room = EMChatRoomManager.room(message.to);
            if (!room.members.contains(client)) {
                message.sent(NOT_IN_ROOM, "not in chat room " + message.to);
                return;
            }
            EMChatRoomManager.store(room, message);
            conversation(message.to).add(message);
            message.sent(0, null);
            for (EMClient member : new ArrayList<>(room.members)) {
                if (member != client) {
                    member.chatManager().receive(message);
                }
            }
        });
    }

    private void receive(EMMessage message) {
        conversation(message.to).add(message);
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The local conversation with the room or user, null while it has no messages. */
    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    private EMConversation conversation(String id) {
        return conversations.computeIfAbsent(id, key -> new EMConversation());
    }

    /**
     * Copies the room's latest pageSize messages from the server into the local conversation. Messages carry no ids
     * here, so every start is the latest message (the one callers ask for with "").
     */
    public void fetchHistoryMessages(String roomId, EMConversation.EMConversationType type, int pageSize,
                                     String startMsgId) throws HyphenateException {
        client.requireInit();
        List<EMMessage> all = EMChatRoomManager.room(roomId).messages;
        for (EMMessage message : all.subList(Math.max(0, all.size() - pageSize), all.size())) {
            conversation(roomId).add(message);
        }
    }
}
