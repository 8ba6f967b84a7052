// Stand-in for JMessage's ChatRoomManager: a plain stand-in; this build has no JMessage account, so entering a room is refused.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;

public class ChatRoomManager {

    /** Code of the refusal: no user is signed in to JMessage. */
    private static final int ERROR_NOT_LOGGED_IN = 1;

    /** Answers on the main thread with {@link #ERROR_NOT_LOGGED_IN} and no conversation. */
    public static void enterChatRoom(long roomId, RequestCallback<Conversation> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.gotResult(ERROR_NOT_LOGGED_IN, "not logged in to JMessage, cannot enter chat room " + roomId, null));
        }
    }
}
