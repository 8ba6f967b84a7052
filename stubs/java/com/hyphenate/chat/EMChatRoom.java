// Stand-in for Hyphenate chat's EMChatRoom: a chat room as the in-process server reports it.
package com.hyphenate.chat;

public class EMChatRoom {

    private final int memberCount;

    EMChatRoom(int memberCount) {
        this.memberCount = memberCount;
    }

    /** The number of clients in the room when it was fetched. */
    public int getMemberCount() {
        return memberCount;
    }
}
