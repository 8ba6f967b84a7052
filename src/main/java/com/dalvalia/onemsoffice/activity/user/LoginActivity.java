/*
 * Lets a user sign in with a phone number and password, or start a WeChat authorization, once an
 * agreement toggle is ticked. Text watchers keep telFilled and passwordFilled current, and
 * updateLoginButton dims or enables the login button from them. A click runs checkInput, then
 * login posts the phone and hashed password on an IO thread and handles the reply on the main
 * thread. Success writes the user profile and token to MmkvStore and posts a LoginSuccessInfo
 * event, which onLoginSuccess turns into opening MainActivity. Result code 2 opens a dialog that
 * leads to RegActivity with the typed number.
 */
package com.dalvalia.onemsoffice.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import api2.ApiUrls;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MainActivity;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver1;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.PhoneUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.HashUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.hjq.toast.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.editText_tel)
    EditText editTextTel;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    @BindView(R.id.privacy_policy)
    TextView mTvPrivacyPolicy;
    @BindView(R.id.user_agreement)
    TextView mUserAgreement;
    @BindView(R.id.image_agree)
    ImageView imageAgree;
    @BindView(R.id.rel_agree)
    RelativeLayout mRlAgree;

    @BindView(R.id.textView_forget_password)
    TextView textViewForgetPassword;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    /**
     * Set by the two text watchers from the raw field length, so a phone field holding only spaces
     * still counts as filled; checkInput trims it and rejects it later.
     */
    private boolean telFilled = false;
    private boolean passwordFilled = false;

    /**
     * Kept in a field so onDestroy can dismiss the dialog if the activity goes away while it is
     * showing.
     */
    private CustomDialog noRegDialog;

    /**
     * Checks in order and stops at the first problem, showing its toast and returning false: an
     * empty trimmed phone, then a phone that PhoneUtils.isMobile rejects, then an empty password.
     * The password is not trimmed, so a password of spaces passes.
     */
    private boolean checkInput() {
        String tel = editTextTel.getText().toString().trim();
        String password = editTextPassword.getText().toString();

        if (TextUtils.isEmpty(tel)) {
            showToast(getString(R.string.not_null_phone));
            return false;
        }

        if (!PhoneUtils.isMobile(tel)) {
            showToast(getString(R.string.reg_phone_account_error));
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.no_password));
            return false;
        }
        return true;
    }

    private void setupListeners() {

        // Shows both notices whenever the stored "isOtherLogin" flag is true; a successful login
        // in login() writes it back to false.
        if (MmkvStore.getBoolean("isOtherLogin", false)) {
            showToast(getString(R.string.login_overdue_desc1));
            showToast(getString(R.string.login_overdue_desc2));
        }

        btnLogin.setOnClickListener(this);
        mRlAgree.setOnClickListener(this);
        mUserAgreement.setOnClickListener(this);
        mTvPrivacyPolicy.setOnClickListener(this);
        // The button starts at half alpha; after the first edit in either field, updateLoginButton
        // sets both clickability and alpha from the two flags.
        btnLogin.setClickable(true);
        btnLogin.setAlpha(0.5f);
        textViewForgetPassword.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);

        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after every edit rather than toggled, so typing, deleting, pasting or
                // setText all leave the flag matching the field.
                telFilled = editTextTel.getText().length() > 0;
                updateLoginButton();
            }
        });

        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = editTextPassword.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                passwordFilled = editTextPassword.getText().length() > 0;
                updateLoginButton();
            }
        });
    }

    /**
     * Does nothing beyond a toast when checkInput fails. Otherwise it shows a loading indicator
     * and sends the trimmed phone with HashUtils.md5Hex of the password. Network work runs on
     * Schedulers.io() and the callbacks run on the Android main thread, so the callbacks may touch
     * views.
     */
    private void login() {
        if (checkInput()) {

            showLoading(getString(R.string.loginIng));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("phone", editTextTel.getText().toString().trim());
                jsonObject.put("password", HashUtils.md5Hex(editTextPassword.getText().toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            BaseRequest.getInstance(LoginActivity.this).getApiService(ApiUrls.userUrl).login(BaseRequest.toJson(jsonObject.toString()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver1<UserInfo>(LoginActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<UserInfo> t) {
                            // Stores the whole UserInfo as JSON under "userInfo", and also its
                            // single values under their own keys, next to the loginState flag and
                            // the token.
                            MmkvStore.putBoolean(true, "loginState");

                            MmkvStore.putString(JsonUtils.toJson(t.getData()), "userInfo");
                            MmkvStore.putString(String.valueOf(t.getData().getUserId()), "userId");
                            MmkvStore.putString(t.getData().getName(), "userName");
                            // A null picture falls back to a fixed default image address, so
                            // "userHead" always holds a value after a login.
                            if (t.getData().getPic() != null) {
                                MmkvStore.putString(t.getData().getPic(), "userHead");
                            } else {
                                MmkvStore.putString("http://cdn.app-host.example/20201229193304.png", "userHead");
                            }
                            // An empty description is replaced by the R.string.user_desc text.
                            if (!t.getData().getDesc().equals("")) {
                                MmkvStore.putString(t.getData().getDesc(), "userDesc");
                            } else {
                                MmkvStore.putString(getString(R.string.user_desc), "userDesc");
                            }
                            MmkvStore.putString(t.getData().getToken(), "token");
                            // Clearing the flag stops setupListeners from showing the two expiry
                            // notices on later visits.
                            MmkvStore.putBoolean(false, "isOtherLogin");
                            // EventBus hands this event to registered subscribers; onLoginSuccess
                            // below reacts by opening MainActivity when this object is registered.
                            // The activity is then removed from the stack.
                            EventBus.getDefault().post(new LoginSuccessInfo(true));
                            showToast(getString(R.string.login_success));
                            removeFromActivityStack();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) throws Exception {
                            hideLoading();
                            showToast(errorMsg);
                        }

                        @Override
                        public void onCodeError(String error) {
                            hideLoading();
                            showToast(error);
                        }

                        // Only code 2 leads anywhere, by offering registration; any other code
                        // just hides the loading indicator and shows no message.
                        @Override
                        public void onCodeError(String error, int code) {
                            hideLoading();
                            if (code == 2) {
                                showNoRegisterDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Example: phone "138" typed and password empty gives telFilled true and passwordFilled false,
     * so the button is unclickable at alpha 0.5. Typing one password character makes both flags
     * true and restores alpha 1.
     */
    private void updateLoginButton() {
        if (telFilled && passwordFilled) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1f);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setAlpha(0.5f);
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it can start an activity wherever the
     * event was posted; an event whose isSuccessful is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            startActivityWithAnim(MainActivity.class);
        }
    }

    /**
     * Each call builds a new CustomDialog and overwrites noRegDialog.
     */
    public void showNoRegisterDialog() {
        //注册提示
        noRegDialog = new CustomDialog
                (LoginActivity.this, getString(R.string.login_no_reg),
                        "否", "是");
        noRegDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                // Passes the trimmed phone as the "tel" extra, which RegActivity.initViews reads
                // to prefill its phone field and enable its code button.
                Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                intent.putExtra("tel", editTextTel.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                noRegDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                noRegDialog.dismiss();
            }
        });
        noRegDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is the request code onClick uses to start FindPasswordActivity. A result without
        // data, or with an empty "phone", leaves the field unchanged.
        if (requestCode == 300 && data != null) {
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                editTextTel.setText(phone);
                // setText also fires the phone watcher, which calls updateLoginButton, so the
                // button state follows the new number.
                telFilled = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Built before the switch but used only by the two web-page cases, which pass the page
        // address and a title to BaseWebActivity.
        Intent intent = new Intent(context, BaseWebActivity.class);
        switch (view.getId()) {
            case R.id.btn_login:
                // The selected state of imageAgree is the agreement flag. Login and WeChat sign-in
                // both refuse with the login_tips toast until it is set.
                if (imageAgree.isSelected()) {
                    login();
                } else {
                    ToastUtils.show(getString(R.string.login_tips));
                }
                break;
            case R.id.privacy_policy:
                intent.putExtra("url", "https://cdn.app-host.example/dkbd_yszcV4.html");
                intent.putExtra("title", context.getString(R.string.privacy_policy));
                context.startActivity(intent);
                break;
            case R.id.user_agreement:
                intent.putExtra("url", "file:///android_asset/agreement.html");
                intent.putExtra("title", context.getString(R.string.user_agree));
                context.startActivity(intent);
                break;
            case R.id.rel_agree:
                // Each tap on the row flips the agreement flag.
                if (imageAgree.isSelected()) {
                    imageAgree.setSelected(false);
                } else {
                    imageAgree.setSelected(true);
                }
                break;
            case R.id.textView_forget_password:
                // Started for a result with request code 300, so onActivityResult can copy the
                // returned phone number into the field.
                startActivityForResult(new Intent(this, FindPasswordActivity.class),
                        300);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;

            case R.id.btn_weixin:
                if (imageAgree.isSelected()) {
                    // Without WeChat installed, only a download prompt appears. Otherwise the
                    // request asks for the snsapi_userinfo scope and goes out through the
                    // application-wide API object held by AppApplication.
                    if (AppUtils.isWxInstalled(this)) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        AppApplication.getInstance().getWxApi().sendReq(req);
                    } else {
                        showToast(getString(R.string.download_wechat));
                    }
                } else {
                    ToastUtils.show(getString(R.string.login_tips));
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must finish before
        // setupListeners, which calls methods on the bound views; changing either order leaves the
        // fields null.
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);

        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive the activity window, then drops the
        // reference.
        if (noRegDialog != null) {
            noRegDialog.dismiss();
            noRegDialog.cancel();
            noRegDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first. The launching intent's "phone" extra is
        // written into the field each time the screen returns, replacing whatever was typed.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            editTextTel.setText(b.getString("phone"));
        }
    }
}
