// Stand-in for Hyphenate chat's EMValueCallBack: the outcome of a call that answers a value.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int code, String error);
}
