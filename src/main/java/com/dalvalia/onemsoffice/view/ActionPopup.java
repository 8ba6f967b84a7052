/*
 * Inflates the menu layout into a full-screen popup over a dimmed background. Each action
 * dismisses the popup before acting, and the stored activity is used to show the share dialog or
 * start the group screen.
 */
package com.dalvalia.onemsoffice.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.AddQQGroupActivity;
import com.dalvalia.onemsoffice.dialog.ShareDialog;

/**
 * "More" menu of the practice screen: share the app, join the study group, or close.
 */
public class ActionPopup extends PopupWindow {
    private final Activity activity;

    public ActionPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_action, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable lets the back key and taps outside close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // A tap on the dimmed area outside the three items lands on the root view and closes the
        // popup.
        view.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_action_share).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.tv_action_group).setOnClickListener(this::onGroupClick);
        view.findViewById(R.id.tv_action_cancel).setOnClickListener(v -> dismiss());
    }

    private void onShareClick(View view) {
        dismiss();
        new ShareDialog(activity, true).show();
    }

    private void onGroupClick(View view) {
        dismiss();
        // The group screen is started from the stored activity, not from the popup's own context.
        activity.startActivity(new Intent(activity, AddQQGroupActivity.class));
    }
}
