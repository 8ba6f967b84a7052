/*
 * Keeps one lazily made instance whose check runs the given action at once, on the caller's
 * thread, only while the Activity is alive.
 */
package com.dalvalia.onemsoffice.util;

import android.app.Activity;

/**
 * Runs an action that needs the user: the action itself checks the log-in state and prompts when
 * there is none, so this only guards against a closed page.
 */
public class LoginInterceptor {

    private static LoginInterceptor instance;

    private LoginInterceptor() {
    }

    /**
     * Synchronized, so two threads making the first call cannot each build an instance.
     */
    public static synchronized LoginInterceptor getInstance() {
        if (instance == null) {
            instance = new LoginInterceptor();
        }
        return instance;
    }

    public void check(Activity activity, Runnable action) {
        // A null or finishing Activity, or a null action, drops the call silently.
        if (activity != null && !activity.isFinishing() && action != null) {
            action.run();
        }
    }
}
