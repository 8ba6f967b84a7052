// Stand-in for the hjq toast library (not served): shows the text in an Android Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Shows the text on the main thread, from whichever thread calls. */
    public static void show(CharSequence text) {
        if (application == null || text == null) {
            return;
        }
        Runnable toast = () -> {
            current = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    /** Hides the toast last shown, if any. */
    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
