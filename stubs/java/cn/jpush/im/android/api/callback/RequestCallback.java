// Stand-in for JMessage's RequestCallback: the answer to a request, with a status code (0 = success), a message and a result.
package cn.jpush.im.android.api.callback;

public interface RequestCallback<T> {
    void gotResult(int responseCode, String responseMessage, T result);
}
