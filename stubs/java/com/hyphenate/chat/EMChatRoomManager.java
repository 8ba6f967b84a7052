// Stand-in for Hyphenate chat's EMChatRoomManager: the chat rooms of this process, kept in memory (the members who
// joined and the messages sent to each), and a client's joining, leaving and fetching of them. The rooms are touched
// on the main thread only: the server's work is posted there, and the app fetches history there.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMChatRoomManager {

    /** One room on the server: a room exists once a client names it. */
    static final class Room {
        final Set<EMClient> members = new LinkedHashSet<>();
        final List<EMMessage> messages = new ArrayList<>();
    }

    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static long lastSeq;

    private final EMClient client;

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    static Room room(String roomId) {
        return ROOMS.computeIfAbsent(roomId, id -> new Room());
    }

    /** Stores a message in its room, in the order of arrival. */
    static void store(Room room, EMMessage message) {
        message.seq = ++lastSeq;
        room.messages.add(message);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMClient.post(() -> {
            try {
                client.requireInit();
            } catch (HyphenateException e) {
                callback.onError(EMClient.NOT_INITIALIZED, e.getMessage());
                return;
            }
            Room room = room(roomId);
            room.members.add(client);
            callback.onSuccess(new EMChatRoom(room.members.size()));
        });
    }

    public void leaveChatRoom(String roomId) {
        EMClient.post(() -> room(roomId).members.remove(client));
    }

    /** The room with its member count at the time of the fetch. */
    public void asyncFetchChatRoomFromServer(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMClient.post(() -> callback.onSuccess(new EMChatRoom(room(roomId).members.size())));
    }

    void leaveAll() {
        for (Room room : ROOMS.values()) {
            room.members.remove(client);
        }
    }
}
