/*
 * Shows the mock exam landing screen: a user header that follows the login state, course and
 * environment texts chosen by exam type, and buttons that open the exam, login and group screens.
 * The header is refreshed in onResume and again when a successful LoginSuccessInfo event arrives
 * through EventBus, which is registered in createView and unregistered in onDestroyView. When a
 * logged-in user has a name, refreshUserInfo also fetches the user info and saves it through
 * UserUtils. The header is not redrawn from that response.
 */
package com.dalvalia.onemsoffice.fragment.topic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.AddQQGroupActivity;
import com.dalvalia.onemsoffice.activity.RandomSelectAct;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.main4.MyUserInfoActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import rx.schedulers.Schedulers;

// 模拟测试页面
public class MobileTopicFragment extends BaseFragment2 {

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
     * Set in createView from the attached activity and used by every UserUtils call and by the
     * login dialog.
     */
    private Context context;
    private LoginDialog loginDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_simulation_test, container, false);
        ButterKnife.bind(this, v);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so this pairing matters when the view is recreated.
        EventBus.getDefault().register(this);
        context = Objects.requireNonNull(getActivity());
        initViews();

        return v;
    }

    private void initViews() {
        // Exam type 1 selects the _ms course and environment strings; any other value selects the
        // _wps strings.
        if (UserUtils.getExamType(context) == 1) {
            examCourseDesc.setText(getString(R.string.exam_course_desc_ms));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
        } else {
            examCourseDesc.setText(getString(R.string.exam_course_desc_wps));
            examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps));
        }
        // One dialog is created per view creation and is reused by both login branches of
        // onViewClicked.
        loginDialog = new LoginDialog(context);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshUserInfo() {
        // When logged in, the login prompt is hidden and an empty user name falls back to the
        // default name and avatar; otherwise the saved name and avatar are used. When logged out,
        // the prompt and default avatar are shown.
        if (UserUtils.isLogin(context)) {
            examLogin.setVisibility(View.GONE);
            examUserDesc.setText(UserUtils.getUserDesc(context));
            if (TextUtils.isEmpty(UserUtils.getUserName(context))) {
                examUserName.setText(getString(R.string.exam_login_success_name));
                examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
            } else {
                examUserName.setText(UserUtils.getUserName(context));
                ImageLoader.loadImage(context, UserUtils.getUserHead(context), examUserHead);
            }
        } else {
            examLogin.setVisibility(View.VISIBLE);
            examUserDesc.setText(getString(R.string.simulation_login_desc));
            examUserName.setText(getString(R.string.simulation_login));
            examUserHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang_icon));
        }
        // Only a logged-in user with a non-empty name triggers the fetch; the saved data appears
        // on a later refreshUserInfo call, for example the next onResume.
        if (UserUtils.isLogin(context) && !TextUtils.isEmpty(UserUtils.getUserName(context))) {
            fetchUserInfo();
        }
    }

    /**
     * Requests the user info from ApiUrls.userUrl on the io scheduler with the result delivered on
     * the main thread; the empty error and failure callbacks leave the stored info unchanged.
     */
    public void fetchUserInfo() {
        BaseRequest.getInstance(context).getApiService(ApiUrls.userUrl).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(context) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        if (baseResponse.getData() != null) {
                            UserUtils.saveUserInfo(JsonUtils.toJson(baseResponse.getData()), context);
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) throws Exception {
                    }
                });
    }

    /**
     * Passes url and title as the extras that BaseWebActivity is started with.
     */
    public void openWebPage(String url, String title) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @OnClick({R.id.exam_login, R.id.exam_start_computer, R.id.exam_start_phone, R.id.rel_login, R.id.add_study_group})
    public void onViewClicked(View view) {
        // exam_login and rel_login behave the same: a logged-in user goes to MyUserInfoActivity,
        // anyone else gets the login dialog.
        switch (view.getId()) {
            case R.id.exam_login:
            case R.id.rel_login:
                if (UserUtils.isLogin(context)) {
                    //已经登录则直接跳转用户详情页
                    openActivity(MyUserInfoActivity.class);
                } else {
                    DialogUtils.showLoginDialog(loginDialog, context);
                }
                break;
            case R.id.exam_start_computer:
                //电脑模拟考试
                openActivity(ComputerQuestionActivity.class);
                break;
            // The phone exam requires a login and passes type 2 to RandomSelectAct, while the
            // computer exam above opens with no login check.
            case R.id.exam_start_phone:
                //手机模拟考试
                if (UserUtils.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    openActivityWithBundle(RandomSelectAct.class, bundle);
                } else {
                    DialogUtils.showLoginDialog(loginDialog, context);
                }
                break;
            case R.id.add_study_group:
                openActivity(AddQQGroupActivity.class);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Unregistering here, before super, matches the register in createView, so a recreated
        // view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loginDialog is null only if createView never ran or this method already ran.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    /**
     * Delivered on the main thread because refreshUserInfo changes views; events with isSuccessful
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        if (info.isSuccessful()) {
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

}
