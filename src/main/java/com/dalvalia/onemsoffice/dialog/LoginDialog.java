/*
 * Builds the dialog's view in onCreate and sizes it to eight tenths of the screen width. The
 * constructing context is kept both for that width and for starting the log-in screen.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.user.LoginActivity;

/**
 * Prompt shown where a feature needs an account: "cancel" closes it, "log in" opens the log-in
 * screen. Callers dismiss it once a log-in succeeds.
 */
public class LoginDialog extends Dialog {
    private final Context context;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_login).setOnClickListener(this::openLogin);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 8 / 10 = 864 pixels.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private void openLogin(View v) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        dismiss();
    }
}
