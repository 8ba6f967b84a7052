/*
 * Shows a mock-exam intro screen whose course, environment, duration and score-split text is
 * picked by the string from getLevel(), above a profile header built from cached login data.
 * onCreate binds the views and fills in the exam text once. onResume and a successful
 * LoginSuccessInfo event both rerun refreshLoginState. That method reads name, description and
 * avatar from MmkvStore and, when a name is cached, starts fetchUserInfo to rewrite that cache in
 * the background. Clicks all go through onViewClicked, where actions that need an account show the
 * shared loginDialog when isLoggedIn() is false.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.main4.MyUserInfoActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.base.BaseActivity;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SimulationTestActivity extends BaseActivity {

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
     * Created in updateExamInfo, so it exists from onCreate onward; onViewClicked passes it to
     * AppUtils.showLoginDialog, and onDestroy dismisses and clears it.
     */
    private LoginDialog loginDialog;
    /**
     * Fills the exam description views from a switch on getLevel(), and each matched case sets all
     * four of them. For example, "18" gives a 90-minute duration, while every other listed level
     * gives 15 minutes. A level with no case, such as "9", leaves the views with whatever the
     * layout set. It writes to bound fields, so it must run after ButterKnife.bind, and it also
     * constructs loginDialog.
     */
    @SuppressLint("SetTextI18n")
    private void updateExamInfo() {
        loginDialog = new LoginDialog(this);
        // Levels are compared as exact strings, so "01" would not match "1"; cases "2" and "8"
        // share the same environment resource and differ only in course text.
        switch (getLevel()) {
            case "1":
                examCourseDesc.setText(getString(R.string.exam_course_desc_ms_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "2":
                examCourseDesc.setText(getString(R.string.exam_course_desc_wps_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps_one));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "3":
                examCourseDesc.setText(getString(R.string.exam_course_desc_ps));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ps));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题55分，操作题45分");
                break;
            case "4":
                examCourseDesc.setText(getString(R.string.exam_course_desc_new_one));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_net));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题60分，填空题20分，\n判断题10分，操作题10分");
                break;
            case "5":
                examCourseDesc.setText(getString(R.string.exam_course_desc_c));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_c));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题40分，操作题60分");
                break;
            case "6":
                examCourseDesc.setText(getString(R.string.exam_course_desc_python));
                // Cases "6", "7", "14" and "18" set literal environment text here rather than
                // reading a string resource.
                examEnvironmentDesc.setText("Win7操作系统，建议Python3.5.3至3.9.10版本，IDLE开发环境");
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：单项选择题40分（含公共\n基础知识部分10分），操作题60分\n（包括基本编程题和综合编程题）");
                break;
            case "7":
                examCourseDesc.setText(getString(R.string.exam_course_desc_JAVA));
                examEnvironmentDesc.setText("Windows 7操作系统，JDK1.6版本");
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：单项选择题40分（含公共\n基础知识部分10分），操作题60分\n");
                break;
            case "8":
                examCourseDesc.setText(getString(R.string.exam_course_desc_wps_two));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_wps_one));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "12":
                examCourseDesc.setText(getString(R.string.exam_course_desc_ms_two));
                examEnvironmentDesc.setText(getString(R.string.exam_environment_desc_ms));
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：选择题20分，操作题80分");
                break;
            case "14":
                examCourseDesc.setText(getString(R.string.level_three_net1));
                examEnvironmentDesc.setText("Windows 7操作系统");
                examTimeDesc.setText("15分钟");
                examTips.setText("考试分值分布：单项选择题40分，\n综合题60分（包括应用题和综合题）");
                break;
            case "18":
                examCourseDesc.setText(getString(R.string.level_four_net1));
                examEnvironmentDesc.setText("Windows 7操作系统");
                examTimeDesc.setText("90分钟");
                examTips.setText("考试分值分布：单项选择题60分，多选题40分");
                break;
        }
    }

    /**
     * Rebuilds the profile header from MmkvStore. When logged in, it hides the login prompt, shows
     * the cached description, and shows the cached name or, if that is empty, the login label. The
     * avatar changes only when a name exists, using the cached URL or else the default image. When
     * logged out, it shows the prompt and resets every header view to its default.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshLoginState() {
        String name = MmkvStore.getString("userName","");
        if (isLoggedIn()) {
            examLogin.setVisibility(View.GONE);
            String desc = MmkvStore.getString("userDesc", "");
            examUserDesc.setText(desc);
            // With an empty cached name the avatar is not touched, so it keeps whatever image was
            // shown before.
            if (TextUtils.isEmpty(name)) {
                examUserName.setText(getString(R.string.main4_login));
            } else {
                examUserName.setText(name);
                String head = MmkvStore.getString("userHead", "");
                if (TextUtils.isEmpty(head)) {
                    examUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
                } else {
                    ImageLoader.load(this, head, examUserHead);
                }
            }
        } else {
            examLogin.setVisibility(View.VISIBLE);
            examUserDesc.setText(getString(R.string.main4_login_desc));
            examUserName.setText(getString(R.string.main4_login));
            examUserHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_head));
        }
        // The fetch only rewrites MmkvStore; the views show the new values on the next
        // refreshLoginState, such as the next onResume or login event. A logged-in user with no
        // cached name never triggers a fetch from here.
        if (isLoggedIn() && !TextUtils.isEmpty(name)) fetchUserInfo();
    }
    /**
     * Requests the profile on the io scheduler (subscribeOn) and handles the result on the main
     * thread, caching each field in MmkvStore. Code errors and failures do nothing, so the cached
     * values stay as they were.
     */
    public void fetchUserInfo() {
        BaseRequest.getInstance(this).getApiService(ApiUrls.userUrl).getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfo>(this) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> res) {
                // A null payload leaves every cached key as it was instead of storing some fields
                // and not others.
                if (res.getData() == null) return;
                MmkvStore.putString(res.getData().getPic(), "userHead");
                MmkvStore.putString(res.getData().getName(), "userName");
                // The id is cached as text, so a userId of 42 is stored as "42"; the whole object
                // is also cached as JSON under "userInfo".
                MmkvStore.putString(String.valueOf(res.getData().getUserId()), "userId");
                MmkvStore.putString(JsonUtils.toJson(res.getData()), "userInfo");
                MmkvStore.putString(res.getData().getDesc(), "userDesc");
            }
            @Override
            public void onCodeError(String message) {}
            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {}
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_simulation_test);
        // Binding must come before updateExamInfo, which writes to the bound views.
        ButterKnife.bind(this);
        updateExamInfo();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loginDialog stays null only if updateExamInfo never ran; dismissing it here keeps the
        // dialog from outliving the activity.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        // Runs on the main thread, so it may update views directly; events whose isSuccessful() is
        // false change nothing.
        if (info.isSuccessful()) refreshLoginState();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume means returning from the login or profile screens refreshes the
        // header with no extra callback.
        refreshLoginState();
    }
    /**
     * One handler serves every clickable id; branches that need an account check isLoggedIn() and
     * show loginDialog instead of navigating.
     */
    @OnClick({R.id.back, R.id.exam_login, R.id.exam_start_computer, R.id.exam_start_phone, R.id.rel_login, R.id.add_study_group, R.id.tv_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeFromActivityStack();
                break;
            case R.id.add_study_group:
                // Sends the level code and apply type with type 7; the same "type" key carries 2
                // when DoExerciseActivity is started below.
                Bundle bundle = new Bundle();
                bundle.putString("softwareType", getLevelCode());
                bundle.putString("applyType", getApplyType2());
                bundle.putInt("type", 7);
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.tv_score:
                //成绩查询
                if (isLoggedIn()) startActivityWithAnim(TranscriptActivity.class);
                else AppUtils.showLoginDialog(loginDialog, this);
                break;
            case R.id.rel_login:
            // The header row and the login prompt share one path: the profile screen when logged
            // in, the login dialog otherwise.
            case R.id.exam_login:
                if (isLoggedIn()) startActivityWithAnim(MyUserInfoActivity.class);
                else AppUtils.showLoginDialog(loginDialog, this);
                break;
            // The machine exam opens with no login check, unlike the phone exercise path below.
            case R.id.exam_start_computer:
                //开始机考
                startActivityWithAnim(ComputerQuestionActivity.class);
                break;
            case R.id.exam_start_phone:
                //转至做题页
                if (isLoggedIn()) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("type", 2);
                    startActivityWithBundle(DoExerciseActivity.class, bundle2);
                    // Called after DoExerciseActivity is started; it is the same call the back
                    // button makes, so this screen is left the same way as on back.
                    removeFromActivityStack();
                } else AppUtils.showLoginDialog(loginDialog, this);
                break;
        }
    }
}
