/*
 * Opens a Douyin user page by firing a view intent with the app's own URI scheme.
 */
package com.dalvalia.onemsoffice.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.ToastUtils;

/**
 * Opens a Douyin user's page in the Douyin app.
 */
public class DouyinHelper {

    public void openDouyin(Activity activity, String userId) {
        openUserProfile(activity, userId);
    }

    public void openUserProfile(Activity activity, String userId) {
        // A null activity or a null or empty id does nothing.
        if (activity == null || userId == null || userId.isEmpty()) {
            return;
        }
        try {
            // The id is appended to the URI as given; if no installed app handles the scheme,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1128://user/profile/" + userId)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("请先安装抖音");
        }
    }
}
