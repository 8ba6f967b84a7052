/*
 * Launch screen that holds back SDK setup until the privacy agreement is accepted, stored under
 * "isAgree". checkAgreement either shows AgreeDialog or, when agreement is already stored, calls
 * onAgree directly. onAgree saves the flag and sets up crash reporting, analytics, the WeChat API
 * and the Tencent instance. It hands both API objects to AppApplication and then starts a worker
 * thread that waits and navigates. Disagreeing stores false and closes the screen.
 */
package com.dalvalia.onemsoffice.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.AgreeDialog;
import com.dalvalia.onemsoffice.utils.MmkvStore;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {


    /**
     * Not bound by ButterKnife; it is assigned only by findViewById in checkAgreement.
     */
    ViewGroup splashContainer;

    private AgreeDialog agreeDialog;
    private Tencent tencent;
    private IWXAPI wxApi;

    private void checkAgreement() {
        splashContainer = findViewById(R.id.splash_container);
        //是否同意隐私政策
        boolean isAgree = MmkvStore.getBoolean("isAgree", false);
        // The SDKs are set up on agreement: at the click on the first launch, at once on later ones.
        AgreeDialog.OnAgreeListener agreeListener = new AgreeDialog.OnAgreeListener() {
                @Override
                public void onAgree() {
                    // Written on every agreement, including later launches where it is already
                    // true.
                    MmkvStore.putBoolean(true, "isAgree");
                    //初始化bugly
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    //友盟统计
                    UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                    //注册wx
                    if (wxApi == null) {
                        // Created only once per activity instance, while registerApp below runs on
                        // every agreement.
                        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    }
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    //腾讯
                    Tencent.setIsPermissionGranted(true);
                    //注册tencent
                    tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.dalvalia.onemsoffice.fileprovider");
                    // Stored on the application object so other screens can reach both API
                    // objects.
                    AppApplication.getInstance().setTencent(tencent);
                    AppApplication.getInstance().setWxApi(wxApi);
                    // Started last, so the SDKs above are set up before the next screen opens.
                    startNavigationThread();
                }

                @Override
                public void onDisagree() {
                    // Storing false means the dialog appears again on the next launch.
                    MmkvStore.putBoolean(false, "isAgree");
                    finish();
                }
            };
        if (!isAgree) {
            agreeDialog = new AgreeDialog(this);
            agreeDialog.setListener(agreeListener);
            agreeDialog.show();
        } else {
            agreeListener.onAgree();
        }
    }

    /**
     * 启动跳转
     */
    private void navigateNext() {
        try {
            // Runs on the worker thread, so the 1.3 second splash delay does not block the UI
            // thread.
            Thread.sleep(1300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This file never writes "isFirst"; with no stored value it reads true and the
        // course-selection screen opens.
        boolean isFirst = MmkvStore.getBoolean("isFirst", true);
        if (isFirst) {
            startActivityWithAnim(MySelectCourseActivity.class);
            removeFromActivityStack();
        } else {
            startActivityWithAnim(MainActivity.class);
            removeFromActivityStack();
        }
    }

    private void startNavigationThread() {
        new Thread(this::navigateNext).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);   //全透明
        setContentView(R.layout.activity_splash);
        // Must follow setContentView, because checkAgreement looks up splash_container in the
        // inflated layout.
        checkAgreement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window does not outlive the destroyed
        // activity.
        if (agreeDialog != null) {
            agreeDialog.dismiss();
            agreeDialog.cancel();
            agreeDialog = null;
        }
    }

}
