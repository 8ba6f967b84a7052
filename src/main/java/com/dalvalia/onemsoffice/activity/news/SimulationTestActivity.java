/*
 * Shows the simulated exam introduction screen. It fills the course and environment texts
 * according to the stored office type, then shows either the logged-in user's name and avatar or a
 * login prompt. Login state is re-read on every onResume and whenever a successful
 * LoginSuccessInfo event arrives, and for users with a stored name it also fetches user info from
 * the server and saves it. Clicks all go through onViewClicked, which shows the login dialog to
 * guests or opens the profile, the computer exam, the study group page or the phone practice
 * screen. onCreate must bind views before initView, because initView writes to the bound fields
 * and creates the dialog that clicks use.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.AddQQGroupActivity;
import com.dalvalia.onemsoffice.activity.RandomSelectAct;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 模拟考试说明及入口页面
 */
public class SimulationTestActivity extends BaseActivity {


    /**
     * These fields are set by view binding in onCreate and stay null until ButterKnife.bind runs,
     * so no method may touch them earlier.
     */
    @BindView(R.id.exam_user_head)
    CircleImageView examUserHead;
    @BindView(R.id.exam_user_name)
    TextView examUserName;
    @BindView(R.id.exam_user_desc)
    TextView examUserDesc;
    @BindView(R.id.exam_course_desc)
    TextView examCourseDesc;
    @BindView(R.id.exam_time_desc)
    TextView examTimeDesc;
    @BindView(R.id.exam_environment_desc)
    TextView examEnvironmentDesc;
    @BindView(R.id.exam_login)
    RelativeLayout examLogin;

    /**
     * Created once in initView and reused for every login prompt; onDestroy dismisses it and drops
     * the reference.
     */
    private LoginDialog loginDialog;

    private void initView() {
        // 1 为 MS Office，其余为 WPS
        if (UserUtils.getOfficeType(this) == 1) {
            examCourseDesc.setText(getString(R.string.exam_course_desc_ms));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
        } else {
            examCourseDesc.setText(getString(R.string.exam_course_desc_wps));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps));
        }
        // Creating the dialog here means it exists before any click reaches onViewClicked, which
        // passes it to DialogUtils without a null check.
        loginDialog = new LoginDialog(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshLoginState() {
        // There are three display states: guest (login row visible, default avatar), logged in
        // without a name (placeholder name, default avatar) and logged in with a name (stored
        // name, remote avatar).
        if (UserUtils.isLogin(this)) {
            examLogin.setVisibility(View.GONE);
            examUserDesc.setText(UserUtils.getUserDesc(this));
            // A null or empty name counts as unnamed, so the remote avatar is skipped as well and
            // the default icon is shown.
            if (TextUtils.isEmpty(UserUtils.getUserName(this))) {
                examUserName.setText(getString(R.string.exam_login_success_name));
                examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
            } else {
                examUserName.setText(UserUtils.getUserName(this));
                ImageLoader.load(this, UserUtils.getUserHead(this), examUserHead);
            }
        } else {
            examLogin.setVisibility(View.VISIBLE);
            examUserDesc.setText(getString(R.string.simulation_login_desc));
            examUserName.setText(getString(R.string.simulation_login));
            examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
        }
        // Only named, logged-in users trigger a server request; guests and unnamed users make
        // none.
        if (UserUtils.isLogin(this) && !TextUtils.isEmpty(UserUtils.getUserName(this))) {
            fetchUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        // The network call runs on the io scheduler, and its callbacks are delivered on the main
        // thread.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        UserInfo userInfo;
                        // Only non-null data is turned into JSON and stored; onSuccess does not
                        // touch the views.
                        if ((userInfo = baseResponse.getData()) != null) {
                            UserUtils.saveUserInfo(JsonUtils.toJson(userInfo), SimulationTestActivity.this);
                        }
                    }

                    // Server error codes and transport failures are both ignored, so stored user
                    // info stays as it was.
                    @Override
                    public void onCodeError(String errMsg) {
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg)
                            throws Exception {
                    }
                });
    }


    public void openWebPage(String url, String title) {
        // BaseWebActivity receives the address and the header text under the extra keys "url" and
        // "title".
        Intent webIntent = new Intent(this, BaseWebActivity.class);
        webIntent.putExtra("url", url);
        webIntent.putExtra("title", title);
        startActivity(webIntent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread receive LoginSuccessInfo posts.
        registerEventBus(this);
        setContentView(R.layout.activity_simulation_test);
        // Binding must come before initView, which writes to the bound TextViews.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity goes away avoids a leaked-window error if it
        // is still showing.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        // Failed login events are ignored; a successful one redraws the header at once instead of
        // waiting for the next onResume.
        if (info.isSuccessful()) {
            refreshLoginState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a login or profile change made on another screen.
        refreshLoginState();
    }

    @OnClick({R.id.back, R.id.rel_login, R.id.add_study_group, R.id.exam_login, R.id.exam_start_phone,R.id.exam_start_computer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回
                closeActivity();
                break;
            case R.id.exam_start_computer:
                //开始模拟考试
                openActivity(ComputerQuestionActivity.class);
                break;
            // The header row and the login row share one action: a logged-in user goes to the
            // profile, and a guest gets the login dialog.
            case R.id.exam_login:
            case R.id.rel_login:
                //登录
                if (UserUtils.isLogin(this)) {
                    openActivity(MyUserInfoActivity.class);
                }else {
                    DialogUtils.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.add_study_group:
                //加群
                openActivity(AddQQGroupActivity.class);
                break;
            // Phone practice requires a login; when logged in, it opens RandomSelectAct with
            // "type" set to 2 and then calls closeActivity on this screen.
            case R.id.exam_start_phone:
                if (UserUtils.isLogin(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    openActivityWithBundle(RandomSelectAct.class, bundle);
                    closeActivity();
                } else {
                    DialogUtils.showLoginDialog(loginDialog, this);
                }
                break;
            default:
                break;
        }
    }
}
