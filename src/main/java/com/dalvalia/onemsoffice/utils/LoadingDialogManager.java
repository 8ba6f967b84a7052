/*
 * Holds a single ProgressDialog tied to one owner activity at a time. show reuses it for repeated
 * calls on the same activity and only swaps the message. It rebuilds the dialog when called for a
 * different activity. destroy drops the reference, so the singleton does not keep a finished
 * activity alive.
 */
package com.dalvalia.onemsoffice.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app: shown over an activity with a message, dismissed or
 * released by the base classes.
 */
public class LoadingDialogManager {

    private static LoadingDialogManager instance;
    private ProgressDialog dialog;

    private LoadingDialogManager() {
    }

    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    /** Shows the message over the activity; a null or closing activity shows nothing. */
    public void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A dialog's window belongs to the activity it was built with, so it cannot be shown over
        // another one.
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            destroy();
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setOwnerActivity(activity);
            // Touching outside does not close it; BACK still can, since setCancelable keeps its
            // default.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // With no dialog, or none showing, this does nothing, so it can be called repeatedly.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window was already gone with its activity
            }
        }
    }

    /** Dismisses and forgets the dialog, so it holds no activity. */
    public void destroy() {
        dismiss();
        dialog = null;
    }
}
