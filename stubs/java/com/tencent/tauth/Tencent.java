// Stand-in for the QQ open SDK's Tencent: a plain sign-in and share service that hands nothing to QQ and answers with onCancel or onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Requests are answered on the main thread: onError when the user has not granted the SDK its
 * permission or QQ is not installed, otherwise onCancel, since this build opens no QQ screen.
 */
public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static boolean permissionGranted;

    private final Context context;

    private Tencent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Records whether the user has agreed to the privacy terms that the SDK needs. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /**
     * The appId and authorities arguments are ignored in this stub, while the real SDK ties the
     * instance to that app ID and file provider authority.
     */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(context);
    }

    /**
     * Hands an activity result on when it belongs to a QQ screen this SDK started; this stand-in
     * starts none, so it handles nothing and returns false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** For the app's share helpers: QQ friends, Qzone, and a Qzone post. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener);
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void answer(IUiListener listener) {
        if (listener == null) {
            return;
        }
        final UiError error;
        if (!permissionGranted) {
            error = new UiError("permission not granted");
        } else if (!isQQInstalled()) {
            error = new UiError("QQ is not installed");
        } else {
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onCancel();
            }
        });
    }
}
