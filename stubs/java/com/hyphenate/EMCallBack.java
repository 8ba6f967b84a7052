// Stand-in for Hyphenate chat's EMCallBack: the outcome of a message send.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
