/*
 * Layer of alternate method names over BaseLiveActivity. Almost every public method forwards to a
 * single inherited member, so several names end in the same call. Its own logic is limited to the
 * status-bar helpers, the guarded registration, and getExtraText, which reads the launching
 * Intent's extras as text.
 */
package com.dalvalia.onemsoffice.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvalia.onemsoffice.utils.ActivityStack;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. The implementation is BaseLiveActivity's; this class gives its
 * members the other names the screens call them by, and the settings getters they read.
 */
public class BaseActivity extends BaseLiveActivity {

    /**
     * Set right after super.onCreate returns; reading it before then gives null.
     */
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    // ---- window setup: all the same job as setStatusBarTransparent ----

    public void initActivity(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void initStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void setStatusBar(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void initWindow(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void initWindowStyle(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void setupActivity(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void initPage(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void setTransparent(Activity activity) {
        setStatusBarTransparent(activity);
    }

    public void setTranslucent(Activity activity) {
        setStatusBarTransparent(activity);
    }

    /** true: dark icons on a light status bar; false: light icons. */
    public void setLightMode(Activity activity, boolean light) {
        // The current flags are read first, so only the light-status-bar bit changes and every
        // other flag is kept.
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Below API 23 the flag does not exist. The flags are written back unchanged and the icons
        // stay as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** true: light icons on a dark status bar; false: dark icons. */
    public void setDarkMode(Activity activity, boolean dark) {
        // Inverts the argument and delegates: setDarkMode(a, true) is setLightMode(a, false),
        // which clears the light-status-bar bit.
        setLightMode(activity, !dark);
    }

    /**
     * Colours the status bar with a colour resource and turns the content back to fit below it.
     */
    public void setStatusBarColor(Activity activity, int colorId) {
        // Before API 21 this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Translucent status must be cleared and the bar-background flag set, or the window
            // does not draw the colour given next.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
            // Replaces all system UI flags with SYSTEM_UI_FLAG_VISIBLE, which drops a
            // light-status-bar bit set earlier by setLightMode. Call setLightMode after this if
            // dark icons are wanted.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    // ---- registration: onCreate already registers; these are safe to call again ----

    public void registerActivity(Activity activity) {
        // Only the EventBus step is checked first; addActivity runs on every call.
        ActivityStack.getInstance().addActivity(activity);
        // EventBus throws when the same object registers twice, hence this check. register also
        // needs the activity class to declare at least one @Subscribe method.
        if (!EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity);
        }
    }

    public void addActivity(Activity activity) {
        registerActivity(activity);
    }

    public void register(Activity activity) {
        registerActivity(activity);
    }

    public void registerEventBus(Activity activity) {
        registerActivity(activity);
    }

    // ---- close the page through the activity stack ----

    public void removeFromActivityStack() {
        removeFromStack();
    }

    public void goBack() {
        removeFromStack();
    }

    public void closePage() {
        removeFromStack();
    }

    public void closeActivity() {
        removeFromStack();
    }

    public void finishPage() {
        removeFromStack();
    }

    public void back() {
        removeFromStack();
    }

    public void exitActivity() {
        removeFromStack();
    }

    // ---- loading, clicks, login ----

    public void showLoading(String message) {
        showLoadingMessage(message);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public boolean isDoubleClick() {
        return isFastDoubleClick();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    // ---- navigation: one argument = startActivityWithAnim, two = startActivityWithBundle ----

    public void openActivity(Class toActivity) {
        startActivityWithAnim(toActivity);
    }

    public void openActivity(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }

    public void openActivityWithBundle(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }

    public void jumpTo(Class toActivity) {
        startActivityWithAnim(toActivity);
    }

    public void jumpToWithExtras(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }

    public void startPage(Class toActivity) {
        startActivityWithAnim(toActivity);
    }

    public void startPageWithBundle(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }

    public void navigateTo(Class toActivity) {
        startActivityWithAnim(toActivity);
    }

    public void goToActivity(Class toActivity, Bundle bundle) {
        startActivityWithBundle(toActivity, bundle);
    }

    // ---- refresh views ----

    public ClassicsHeader createRefreshHeader() {
        return createHeader();
    }

    // ---- settings getters ----

    /** The stored applyType, as sent to the server under "applyType"/"grade". */
    public String getApplyType2() {
        // Reads the stored applyType, which getAppType also returns. It does not read this page's
        // Intent extra; getCurrentApplyType does that.
        return getApplyType();
    }

    public String getAppType() {
        return getApplyType();
    }

    /** The level code, as sent to the server under "softwareType". */
    public String getSoftwareType() {
        // Reads getLevelCode, a different parent getter from the getLevel behind getCourseType,
        // getExamType and getKeySuffix.
        return getLevelCode();
    }

    /** The stored level; the callers compare it with level values ("1", "3", "12", "18"...). */
    public String getCourseType() {
        // getCourseType, getExamType and getKeySuffix all return getLevel, so they always agree.
        return getLevel();
    }

    public String getExamType() {
        return getLevel();
    }

    /** This page's own applyType extra (the course opened), as text. */
    public String getCurrentApplyType() {
        // Returns empty text when the Intent or the extra is missing.
        return getExtraText("applyType");
    }

    /** This page's own softwareType extra (the course opened), as text. */
    public String getCurrentSoftwareType() {
        return getExtraText("softwareType");
    }

    /** Suffix of the "MultipleChoiceVip" key: the level, as the course's fragments add it. */
    public String getKeySuffix() {
        return getLevel();
    }

    private String getExtraText(String key) {
        // A missing Intent and missing extras both lead to an empty string rather than an
        // exception.
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        // Bundle.get returns the value whatever type it was stored as, so an int extra 3 and a
        // String extra "3" both read back as "3".
        Object value = extras == null ? null : extras.get(key);
        // A key stored with a null value also gives an empty string. Any other value goes through
        // String.valueOf, so a boolean true becomes "true".
        return value == null ? "" : String.valueOf(value);
    }
}
