// Stand-in for Hyphenate chat's EMConversation: a client's local copy of one chat room's messages, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { ChatRoom }

    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    /**
     * The latest pageSize messages, oldest first. Messages carry no ids here, so every start is the latest message
     * (the one callers ask for with "").
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<>(messages.subList(Math.max(0, messages.size() - pageSize), messages.size()));
    }

    void add(EMMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
            messages.sort(Comparator.comparingLong(m -> m.seq));
        }
    }
}
