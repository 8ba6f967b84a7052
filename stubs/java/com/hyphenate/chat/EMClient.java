// Stand-in for Hyphenate chat's EMClient: a chat client whose server is this process. Chat rooms live in memory
// (EMChatRoomManager); getInstance() is the app's client, and new EMClient() is another member's client in the same
// process. No native library and no network: the server's work is posted to the main thread, so it answers later.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.exceptions.HyphenateException;

public class EMClient {

    /** Error code of a call made before init. */
    static final int NOT_INITIALIZED = 1;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private boolean initialized;

    public EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Readies the client; there is nothing to load, the server being this process. */
    public void init(Context context, EMOptions options) {
        initialized = true;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Leaves every room this client is in; answers 0, done. */
    public int logout(boolean unbindDeviceToken) {
        post(chatroomManager::leaveAll);
        return 0;
    }

    void requireInit() throws HyphenateException {
        if (!initialized) {
            throw new HyphenateException("EMClient.init was not called");
        }
    }

    /** Runs the server's side of a call on the main thread, after the caller's current work. */
    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
