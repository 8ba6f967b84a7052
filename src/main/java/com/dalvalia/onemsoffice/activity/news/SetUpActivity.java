/*
 * Drives the settings page: it shows the cache size, hides the account rows when logged out, and
 * routes each row's click through onViewClicked. Clearing the cache runs on a background thread
 * and updates the label on the UI thread. Logout and account cancellation go through confirm
 * dialogs held in loadingDialogLogOut, which onDestroy dismisses. Both account paths wipe the
 * stored user fields, clear the user cache, post a LoginSuccessInfo event and hide the logged-in
 * rows.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.AboutUsActivity;
import com.dalvalia.onemsoffice.activity.main4.FeedbackActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.utils.CacheUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.CustomDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

public class SetUpActivity extends BaseActivity {

    /**
     * Holds whichever confirm dialog was shown last. Each click on cancel or exit replaces it with
     * a new one.
     */
    private CustomDialog loadingDialogLogOut;

    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.liner_is_login)
    LinearLayout linerIsLogin;

    /**
     * 获取缓存
     */
    private String getCacheSize() {
        // If CacheUtils throws, the exception is printed and null is returned instead of a size.
        String cacheSize = null;
        try {
            cacheSize = CacheUtils.getCacheSize(SetUpActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        showLoading("清空中...");
        // Clearing touches storage, so it runs off the main thread. Views are changed only inside
        // runOnUiThread.
        new Thread(() -> {
            CacheUtils.clearCache(SetUpActivity.this);
            runOnUiThread(() -> {
                // The code treats 0.0Byte as empty and shows it as a blank label.
                if (getCacheSize().equals("0.0Byte")) {
                    cacheSize.setText("");
                } else {
                    cacheSize.setText(getCacheSize());
                }
                // This nested post queues hiding the loader and showing the toast after the label
                // update.
                runOnUiThread(() -> {
                    hideLoading();
                    showToast("清空成功");
                });
            });
        }).start();
    }

    /**
     * 网络请求退出登陆
     */
    private void requestLogout() {
        // Every outcome (success, error code or network failure) clears the stored user id, so
        // logout completes locally whatever the server answers.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        UserUtils.setUserId("", SetUpActivity.this);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        UserUtils.setUserId("", SetUpActivity.this);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        UserUtils.setUserId("", SetUpActivity.this);
                    }
                });
    }

    //注销账号请求
    public void cancelAccount() {
        // Local account data is cleared only on success. The error and failure callbacks leave
        // everything as it was.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .cancelDelete("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        UserUtils.setLoggedIn(false, SetUpActivity.this);
                        UserUtils.setToken("", SetUpActivity.this);
                        UserUtils.setUserName("", SetUpActivity.this);
                        UserUtils.setUserPhone("", SetUpActivity.this);
                        UserUtils.setUserId("", SetUpActivity.this);
                        UserUtils.setUserHead("", SetUpActivity.this);
                        DialogUtils.clearUserCache(SetUpActivity.this);
                        // The event lets other screens listening on the default EventBus refresh
                        // their login state.
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        linerIsLogin.setVisibility(View.GONE);
                        runOnUiThread(() -> showToast("注销账号成功"));
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(this);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);

        // Same empty rule as clearCache: a size of 0.0Byte shows a blank label.
        if (!getCacheSize().equals("0.0Byte")) {
            cacheSize.setText(getCacheSize());
        } else {
            cacheSize.setText("");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        if (loadingDialogLogOut != null) {
            loadingDialogLogOut.dismiss();
            loadingDialogLogOut.cancel();
            loadingDialogLogOut = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume so the account rows follow the login state when the user returns
        // from other pages.
        if (UserUtils.isLoggedIn(this)) {
            linerIsLogin.setVisibility(View.VISIBLE);
        } else {
            linerIsLogin.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.set_about_us, R.id.set_privacy_policy, R.id.set_user_agreement, R.id.set_feedback,
            R.id.set_clear_cache, R.id.set_cancellation, R.id.set_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.set_clear_cache://清理缓存
                // Clearing starts only when there is something to clear. Otherwise a no-cache
                // toast is shown.
                if (!getCacheSize().equals("0.0Byte")) {
                    clearCache();
                } else {
                    showToast("暂无缓存");
                }
                break;
            case R.id.set_cancellation://注销账号
                loadingDialogLogOut = new CustomDialog(SetUpActivity.this, "注销账号后账号信息将全部清空，是否继续注销", "否", "是");
                // The left button calls cancelAccount. The right button only closes the dialog.
                loadingDialogLogOut.setListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        cancelAccount();
                    }

                    @Override
                    public void onRightClick() {
                        loadingDialogLogOut.dismiss();
                    }
                });
                loadingDialogLogOut.show();
                break;
            case R.id.set_exit://退出登陆
                loadingDialogLogOut = new CustomDialog(SetUpActivity.this, "是否确定退出登录？", "否", "是");
                loadingDialogLogOut.setListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The request runs asynchronously. Local state is cleared right away
                        // without waiting for it, and its callbacks later clear the user id.
                        requestLogout();
                        UserUtils.setLoggedIn(false, SetUpActivity.this);
                        UserUtils.setToken("", SetUpActivity.this);
                        UserUtils.setUserName("", SetUpActivity.this);
                        UserUtils.setUserPhone("", SetUpActivity.this);
                        UserUtils.setUserHead("", SetUpActivity.this);
                        DialogUtils.clearUserCache(SetUpActivity.this);
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast("退出登录成功");
                        linerIsLogin.setVisibility(View.GONE);
                        loadingDialogLogOut.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        loadingDialogLogOut.dismiss();
                    }
                });
                loadingDialogLogOut.show();
                break;
            case R.id.set_feedback://反馈建议
                openActivity(FeedbackActivity.class);
                break;
            case R.id.set_about_us://关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.set_privacy_policy://隐私政策
                // BaseWebActivity reads the url and title extras. The policy page loads from the
                // network, while the agreement below loads from the app's assets.
                Intent intent = new Intent(SetUpActivity.this, BaseWebActivity.class);
                intent.putExtra("url", "http://cdn.sample-app.example/yszc.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.set_user_agreement://用户协议
                Intent intent2 = new Intent(SetUpActivity.this, BaseWebActivity.class);
                intent2.putExtra("url", "file:///android_asset/agreement.html");
                intent2.putExtra("title", "用户协议");
                startActivity(intent2);
                break;
        }
    }
}
