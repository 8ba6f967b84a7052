/*
 * Shows the cache size and clears the cache. It also opens the about, feedback, policy and
 * agreement pages, links to the app store, and handles logout and account cancellation. Clearing
 * the cache hops between threads: startClearCache shows a loading dialog and starts a worker
 * thread, and clearCache wipes the cache there. clearCache then posts refreshCacheSize back to the
 * UI thread, which updates the label and calls onCacheCleared to end the dialog. Logout and a
 * successful cancellation both reset the stored user keys, post LoginSuccessInfo(true) on the
 * default EventBus and hide the logged-in section.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.CacheUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings screen.
 */
public class SetUpActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.liner_is_login)
    LinearLayout linerIsLogin;

    private boolean isClearing;
    /**
     * Holds the confirm dialog last created by onViewClicked. The cancellation and exit actions
     * both overwrite it, and onDestroy dismisses it.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        headTitle.setText(getString(R.string.set_up));
        // When the size equals the no_cache string, the label is left blank instead.
        if (!getCacheSize().equals(getString(R.string.no_cache))) {
            cacheSize.setText(getCacheSize());
        } else {
            cacheSize.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still open when the screen is destroyed, then drops the
        // reference.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning to this screen after a login or logout updates the
        // section.
        if (isLoggedIn()) {
            linerIsLogin.setVisibility(View.VISIBLE);
        } else {
            linerIsLogin.setVisibility(View.GONE);
        }
    }

    private void onCacheCleared() {
        hideLoading();
        showToast(getString(R.string.clear_success));
    }

    /**
     * Returns null when CacheUtils throws; callers compare the result with the no_cache string.
     */
    private String getCacheSize() {
        String cacheSize = null;
        try {
            cacheSize = CacheUtils.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    private void refreshCacheSize() {
        // Runs on the UI thread and reads the size again after clearing, so the label reflects
        // what is left.
        if (getCacheSize().equals(getString(R.string.no_cache))) {
            cacheSize.setText("");
        } else {
            cacheSize.setText(getCacheSize());
        }
        // This already runs on the UI thread, so runOnUiThread runs onCacheCleared at once.
        runOnUiThread(() -> onCacheCleared());
    }

    private void clearCache() {
        // Runs on the worker thread started by startClearCache. The label update is posted back
        // because views may only be touched on the UI thread.
        CacheUtils.clearCache(this);
        runOnUiThread(() -> refreshCacheSize());
    }

    /**
     * The loading dialog stays up until onCacheCleared hides it.
     */
    private void startClearCache() {
        showLoading(getString(R.string.clearing));
        // Clearing runs off the UI thread
        new Thread(() -> clearCache()).start();
    }

    private void requestLogout() {
        // All three outcomes clear the token, so it is removed once the call returns, whether or
        // not the server accepted the logout.
        BaseRequest.getInstance(this).getApiService(ApiUrls.userUrl).logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                MmkvStore.putString("", "token");
            }

            @Override
            public void onCodeError(String s) {
                MmkvStore.putString("", "token");
            }

            @Override
            public void onFailure(Throwable throwable, String s) throws Exception {
                MmkvStore.putString("", "token");
            }
        });
    }

    /**
     * Asks the server to delete the account. Only a success clears local login data; a code error
     * or a failure leaves both stored state and the screen unchanged.
     */
    public void cancelAccount() {
        BaseRequest.getInstance(this).getApiService(ApiUrls.userUrl)
                .cancelDelete("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        MmkvStore.putBoolean(false, "loginState");
                        MmkvStore.putString("", "userName");
                        MmkvStore.putString("", "userHead");
                        MmkvStore.putString("", "userInfo");
                        MmkvStore.putString("", "userId");
                        MmkvStore.putString("", "token");
                        MmkvStore.putString("", "userDesc");
                        MmkvStore.putString("", "dkbdvip-");
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        linerIsLogin.setVisibility(View.GONE);
                        // The observer already runs on the main thread through observeOn, so the
                        // toast shows at once.
                        runOnUiThread(() -> showCancelSuccess());
                    }

                    private void showCancelSuccess() {
                        showToast(getString(R.string.cancellation_success));
                    }

                    @Override
                    public void onCodeError(String s) {
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) throws Exception {

                    }
                });
    }

    @OnClick({R.id.head_back, R.id.set_about_us,R.id.set_privacy_policy, R.id.set_user_agreement,
            R.id.set_feedback, R.id.set_clear_cache, R.id.set_cancellation, R.id.set_exit, R.id.fragment5_give_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.set_about_us:
                startActivityWithAnim(AboutUsActivity.class);
                break;
            case R.id.set_privacy_policy:
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "https://cdn.app.example/dkbd_yszcV4.html");
                intent.putExtra("title", getString(R.string.privacy_policy));
                startActivity(intent);
                break;
            case R.id.set_user_agreement:
                Intent intent1 = new Intent(this, BaseWebActivity.class);
                // Loaded from the app's bundled assets rather than over the network.
                intent1.putExtra("url", "file:///android_asset/agreement.html");
                intent1.putExtra("title", getString(R.string.user_agree));
                startActivity(intent1);
                break;
            case R.id.set_feedback:
                startActivityWithAnim(FeedbackActivity.class);
                break;
            case R.id.set_clear_cache:
                // Clearing starts only when there is something to clear; otherwise a tip toast is
                // shown.
                if (!getCacheSize().equals(getString(R.string.no_cache))) {
                    startClearCache();
                } else {
                    showToast(getString(R.string.no_cache_tips));
                }
                break;
            case R.id.set_cancellation:
                dialog = new CustomDialog(this, getString(R.string.is_cancellation), getString(R.string.no), getString(R.string.yes));
                dialog.setListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The left button performs the cancellation; the right one only closes the
                        // dialog.
                        cancelAccount();
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.set_exit:
                dialog = new CustomDialog(this, getString(R.string.is_exit), getString(R.string.no), getString(R.string.yes));
                dialog.setListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The other user keys are reset at once, before the logout request
                        // returns. The token is cleared later, by requestLogout's callbacks.
                        requestLogout();
                        MmkvStore.putBoolean(false, "loginState");
                        MmkvStore.putString("", "userName");
                        MmkvStore.putString("", "userHead");
                        MmkvStore.putString("", "userInfo");
                        MmkvStore.putString("", "userId");
                        MmkvStore.putString("", "userDesc");
                        MmkvStore.putString("", "dkbdvip-");
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        showToast(getString(R.string.exit_success));
                        linerIsLogin.setVisibility(View.GONE);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.fragment5_give_praise:
                try {
                    // Opens this app's store listing. When no app can handle the intent,
                    // startActivity throws and the toast tells the user.
                    Uri uri = Uri.parse("market://details?id=com.dalvalia.onemsoffice");
                    Intent praiseIntent = new Intent(Intent.ACTION_VIEW, uri);
                    praiseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(praiseIntent);
                } catch (Exception e) {
                    showToast(getString(R.string.no_application_market));
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
