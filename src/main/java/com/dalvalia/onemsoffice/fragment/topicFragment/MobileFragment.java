/*
 * Shows exam details whose course, environment, duration and score-split text depend on the exam
 * type, plus a user header that reflects login state. createView binds the views, registers with
 * EventBus and fills in the exam text. onResume and each successful LoginSuccessInfo event call
 * refreshUserInfoView, which reads cached profile values from MmkvStore. When the user is logged
 * in with a cached name, it also calls requestUserInfo to refresh that cache from the server.
 * Clicks lead either to the login dialog or to other activities, and the profile and phone
 * exercise paths require login.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.annotation.SuppressLint;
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
import butterknife.Unbinder;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.main1.DoExerciseActivity;
import com.dalvalia.onemsoffice.activity.main4.MyUserInfoActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.login.UserInfo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MobileFragment extends BaseFragment {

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
    @BindView(R.id.exam_tips)
    TextView examTips;

    /**
     * Created in showExamInfo on every view creation and dismissed and cleared in onDestroy;
     * onViewClicked shows it through AppUtils.showDialog when the user is not logged in.
     */
    private LoginDialog loginDialog;

    @SuppressLint("SetTextI18n")
    private void showExamInfo() {
        // Building the dialog here, inside createView, ensures it exists before any click can
        // reach onViewClicked.
        loginDialog = new LoginDialog(requireContext());
        // Each case keys on the code from getExamType; a code outside these six sets nothing, so
        // the layout's own text stays. Cases "1" and "2" set 90 minutes, "5" sets 30, and "12",
        // "8" and "6" set 15; "5" and "6" use a 40/60 score split, the rest 20/80.
        switch (getExamType()) {
            case "1":// MS一级
                examCourseDesc.setText(getString(R.string.exam_course_desc_ms_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
                examTimeDesc.setText("90分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "2":// WPS一级
                examCourseDesc.setText(getString(R.string.exam_course_desc_wps_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps_one));
                examTimeDesc.setText("90分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "12":// MS二级
                examCourseDesc.setText(getString(R.string.exam_course_desc_ms_two));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "8":// WPS二级
                examCourseDesc.setText(getString(R.string.exam_course_desc_wps_two));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps_one));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "5":// C语言
                examCourseDesc.setText(getString(R.string.exam_course_desc_c));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_c));
                examTimeDesc.setText("30分钟");
                examTips.setText("考试分值分布：选择题40分，操作题60分");
                break;
            case "6":// Python
                examCourseDesc.setText(getString(R.string.exam_course_desc_python));
                // Only this case sets the environment from a literal instead of a string resource,
                // and its tips text carries its own line breaks.
                examEnvironmentDesc.setText("Windows 7操作系统，建议Python3.4.2至3.5版本，IDLE开发环境");
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：单项选择题40分（含公共\n基础知识部分10分），操作题60分\n（包括基本编程题和综合编程题）");
                break;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshUserInfoView() {
        // The name is read before the branch because the final check also needs it to decide
        // whether to call the server.
        String userName = MmkvStore.getString("userName", "");
        if (isLoggedIn()) {
            examLogin.setVisibility(View.GONE);
            String userDesc = MmkvStore.getString("userDesc", "");
            examUserDesc.setText(userDesc);
            // A logged-in user with no cached name sees the login label, and the avatar is left as
            // it was rather than reset to the default.
            if (TextUtils.isEmpty(userName)) {
                examUserName.setText(getString(R.string.main4_login));
            } else {
                examUserName.setText(userName);
                String userHead = MmkvStore.getString("userHead", "");
                // An empty cached head falls back to the bundled default image; otherwise
                // ImageLoader loads the stored value into the view.
                if (TextUtils.isEmpty(userHead)) {
                    examUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
                } else {
                    ImageLoader.loadImage(requireContext(), userHead, examUserHead);
                }
            }
        } else {
            // When logged out, the login row is shown and name, description and avatar are reset,
            // so profile data from an earlier session does not stay on screen.
            examLogin.setVisibility(View.VISIBLE);
            examUserDesc.setText(getString(R.string.main4_login_desc));
            examUserName.setText(getString(R.string.main4_login));
            examUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
        }
        // The request runs only when the cache already holds a name. Its reply only updates
        // MmkvStore, so new values reach the views on a later refresh, such as the next onResume
        // or login event.
        if (isLoggedIn() && !TextUtils.isEmpty(userName)) {
            requestUserInfo();
        }
    }

    /**
     * Holds the binding returned by ButterKnife.bind in createView.
     */
    Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow inflation and come before showExamInfo, because showExamInfo
        // writes to the bound TextViews.
        View view = inflater.inflate(R.layout.activity_simulation_test, null);
        unbinder = ButterKnife.bind(MobileFragment.this, view);
        // Registered once per view and unregistered in onDestroyView; EventBus throws if the same
        // subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
        showExamInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops login events from calling refreshUserInfoView after the bound
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only if createView ran, so onDestroy checks for null before
        // dismissing.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo event) {
        // Only successful logins refresh the header. ThreadMode.MAIN delivers the event on the UI
        // thread, where the view updates must happen.
        if (event.isSuccessful()) {
            refreshUserInfoView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up values cached while the fragment was not visible,
        // including those from an earlier requestUserInfo.
        refreshUserInfoView();
    }

    @OnClick({R.id.exam_login, R.id.rel_login, R.id.exam_start_computer, R.id.exam_start_phone, R.id.add_study_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_login:
            // Both login views share one path: logged-in users open their profile and everyone
            // else gets the login dialog.
            case R.id.exam_login:
                if (isLoggedIn()) {
                    openActivity(MyUserInfoActivity.class);
                } else {
                    AppUtils.showDialog(loginDialog, requireContext());
                }
                break;
            case R.id.exam_start_computer:
                // The computer exam opens without a login check.
                openActivity(ComputerQuestionActivity.class);
                break;
            case R.id.exam_start_phone:
                // The phone exercise needs login and passes type 2 to DoExerciseActivity.
                if (isLoggedIn()) {// 登录判断
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    openActivity(DoExerciseActivity.class, bundle);
                } else {
                    AppUtils.showDialog(loginDialog, requireContext());
                }
                break;
            case R.id.add_study_group:
                Bundle bundle;
                bundle = new Bundle();
                // The study-group entry needs no login; it passes type 7 plus the software and
                // apply type strings from BaseFragment to ReceiveMaterialActivity.
                bundle.putInt("type", 7);
                bundle.putString("softwareType", getSoftwareType());
                bundle.putString("applyType", getApplyType());
                openActivity(ReceiveMaterialActivity.class, bundle);
                break;
        }
    }

    public void requestUserInfo() {
        // Fetches the profile on an IO thread and handles the reply on the main thread. It then
        // stores JSON of the whole object plus picture, name, user id and description in
        // MmkvStore, paired with the same names that refreshUserInfoView reads.
        BaseRequest.getInstance(requireContext()).getApiService(ApiUrls.userUrl).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(requireContext()) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        // A null data payload writes nothing, so the previous cache stays.
                        if (response.getData() != null) {
                            MmkvStore.putString(JsonUtils.toJson(response.getData()), "userInfo");
                            MmkvStore.putString(response.getData().getPic(), "userHead");
                            MmkvStore.putString(response.getData().getName(), "userName");
                            // The numeric user id is stored as text through String.valueOf.
                            MmkvStore.putString(String.valueOf(response.getData().getUserId()), "userId");
                            MmkvStore.putString(response.getData().getDesc(), "userDesc");
                        }
                    }

                    // Both error paths leave the cache and the header unchanged.
                    @Override
                    public void onCodeError(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) throws Exception {

                    }
                });
    }

}
