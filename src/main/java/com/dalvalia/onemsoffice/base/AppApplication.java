/*
 * Application subclass that publishes itself through a static getInstance set in onCreate;
 * getInstance returns null before then. onCreate sets up MmkvStore and ToastUtils and builds one
 * DaoSession for the whole process. The IWXAPI and Tencent handles and the user profile are plain
 * fields that screens set; nothing here creates them.
 */
package com.dalvalia.onemsoffice.base;

import android.app.Application;

import com.dalvalia.onemsoffice.greendao.DaoMaster;
import com.dalvalia.onemsoffice.greendao.DaoSession;
import com.dalvalia.onemsoffice.greendao.QuestionBankOpenHelper;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * The application: sets up the store and the toasts, opens the database, and holds the SDK handles the
 * screens share.
 */
public class AppApplication extends Application {
    private static AppApplication instance;
    private static DaoSession daoSession;
    private IWXAPI wxApi;
    private Tencent tencent;
    private UserInfo userInfo;
    private String userInfoJson;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the set-up calls below, so anything they start can already reach the
        // instance.
        instance = this;
        MmkvStore.init(this);
        ToastUtils.init(this);
        // Opens the database; on its first creation the shipped question bank fills it.
        daoSession = new DaoMaster(new QuestionBankOpenHelper(this, QuestionBankOpenHelper.DB_NAME).getWritableDb()).newSession();
    }

    /**
     * Static, so callers need no Application reference. It is null until onCreate has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public Tencent getTencent() {
        return tencent;
    }

    public void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    /** The signed-in user's profile as last loaded, for the screens that keep it in memory. */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserInfoJson(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }
}
