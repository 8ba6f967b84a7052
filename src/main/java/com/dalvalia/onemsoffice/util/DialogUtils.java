/*
 * Static helpers that screens call with their own Activity or Context. They cover guarded showing
 * of a prepared dialog, a payment-result dialog, a jump to ReceiveMaterialActivity for
 * consultation and the clearing of cached user keys in MmkvStore. The rest are thin forwards to
 * AppUtils for counts, validity text, clipboard and the link, live-room and exposure openers. The
 * dialog paths return early when their Activity is null or finishing, since a dialog on a
 * finishing Activity has no window to attach to.
 */
package com.dalvalia.onemsoffice.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

/**
 * Dialogs the screens share (log-in prompt, payment result, consultation) and the link openers
 * of the older screens, which are AppUtils' own.
 */
public class DialogUtils {

    /** Shows the prompt unless its page is closing or it is already up. */
    public static void showLoginDialog(Dialog dialog, Context context) {
        // A null dialog, or one already showing, is left alone, so repeated taps never stack a
        // second copy.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        // Only an Activity can be checked for finishing; any other Context goes straight on to
        // show().
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void showDialog(Dialog dialog, Context context) {
        showLoginDialog(dialog, context);
    }

    public static void showPaySuccessDialog(Activity activity, boolean success) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String text = success ? "支付成功，快去学习吧！" : "支付未完成，请稍后重试";
        // The same single-button dialog serves both outcomes; only the message differs.
        CustomDialog dialog = new CustomDialog(activity, text, "知道了", true);
        dialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
        dialog.show();
    }

    /** Consultation: the teacher's contact page of the current course. */
    public static void showConsult(Activity activity) {
        // softwareType comes from UserUtils.getLevelCode and is "" for unmapped levels; applyType
        // reads as "1" when it was never stored.
        Intent intent = new Intent(activity, ReceiveMaterialActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("softwareType", UserUtils.getLevelCode(activity));
        intent.putExtra("applyType", MmkvStore.getString("applyType", "1"));
        activity.startActivity(intent);
    }

    public static void showConsultDialog(Activity activity) {
        showConsult(activity);
    }

    /** After log-out: the cached user data and entitlements go. */
    public static void clearUserCache(Activity activity) {
        // Overwrites three keys with empty text rather than removing them; the log-in flag, user
        // id and token are not touched here.
        MmkvStore.putString("", "userInfo");
        MmkvStore.putString("", "userDesc");
        MmkvStore.putString("", "dkbdvip-");
    }

    public static void setNeedRefresh(Activity activity, boolean needRefresh) {
        MmkvStore.putBoolean(needRefresh, "needRefresh");
    }

    public static String formatCount(int count) {
        return AppUtils.formatCount(count);
    }

    public static String getValidityText(int unit, int deadline) {
        return AppUtils.formatValidity(unit, deadline);
    }

    public static void copyToClipboard(Context context, String text) {
        AppUtils.copyText(text, context);
    }

    public static void openUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    public static void openLink(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    public static void openExternalLink(Context context, String url) {
        // Unlike openLink, this goes to AppUtils.openLiveUrl, the same opener that banner links
        // use for app pages.
        AppUtils.openLiveUrl(context, url);
    }

    public static void openVideoLink(Context context, String url) {
        AppUtils.openVideoLink(context, url);
    }

    public static void openLiveRoom(Context context, String url) {
        AppUtils.openLiveRoom(context, url);
    }

    public static void enterLiveRoom(Context context, String url) {
        AppUtils.openLiveRoom(context, url);
    }

    /** isNative 1: an app page given by the link; otherwise the link as a web page. */
    public static void openBannerLink(int isNative, Activity activity, String url) {
        // Any value other than 1, such as 0, opens the link as a web page.
        if (isNative == 1) {
            AppUtils.openLiveUrl(activity, url);
        } else {
            AppUtils.openUrl(activity, url);
        }
    }

    /** Books a free live (no calendar entry) and marks the row as booked. */
    public static void appointLive(int liveId, Context context, TextView state) {
        AppUtils.reserveLive(liveId, context, state, null, "", "", "");
    }

    /** Counts how often an entry was opened (kept on the device). */
    public static void addExposure(Activity activity, int id) {
        AppUtils.recordLinkClick(activity, id);
    }
}
