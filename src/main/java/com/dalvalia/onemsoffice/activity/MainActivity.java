/*
 * Hosts the app's five-tab home screen: a bottom row of buttons drives selectTab, which marks one
 * button selected, posts a pause or resume event for the Ps module and swaps which of five
 * fragments is visible in a single container. On creation it caches the screen width and creates
 * the fragments. It also resets exam statistics once per install, fetches comment limits (only
 * when logged in) and remote settings into MmkvStore, and records today as a study day. EventBus
 * subscribers let other screens switch tabs, refresh user info or exit the app. GoToPs and
 * GoToPublicNew only set flags that onResume consumes, so those switches happen when this activity
 * is next resumed.
 */
package com.dalvalia.onemsoffice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import api2.ApiUrls;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.fragment.mainFragment.MainFragment1;
import com.dalvalia.onemsoffice.fragment.mainFragment.MainFragment2;
import com.dalvalia.onemsoffice.fragment.mainFragment.MainFragment4;
import com.dalvalia.onemsoffice.fragment.mainFragment.MainFragmentPs;
import com.dalvalia.onemsoffice.model.eventbus.ExitEvent;
import com.dalvalia.onemsoffice.model.eventbus.GoToPs;
import com.dalvalia.onemsoffice.model.eventbus.GoToPublic;
import com.dalvalia.onemsoffice.model.eventbus.GoToPublicNew;
import com.dalvalia.onemsoffice.model.eventbus.PsModulePause;
import com.dalvalia.onemsoffice.model.eventbus.PsModuleResume;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.main.Limit;
import com.dalvalia.onemsoffice.model.main.Setting;
import com.dalvalia.onemsoffice.model.main.StudyDay;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.ActivityStack;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {



    /**
     * Implemented by the fragment at index 1 so a GoToPublic event can move it to a given position
     * once its tab is shown; onAttachFragment captures it.
     */
    public interface FragmentNavigator {

        void navigateTo(boolean isGo, int position);

    }

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_ps)
    RadioButton rb_ps;

    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.ll_dao)
    LinearLayout llDao;

    private int screenWidth;
    /**
     * Indexed by tab number 0 to 4, matching selectTab's cases; indexes 1 and 3 are both
     * MainFragment2, the latter with argument pos = 3.
     */
    private Fragment[] fragments;
    /**
     * Tags parallel to fragments, used to find a fragment already in the manager so selectTab does
     * not add a second copy.
     */
    private String[] fragmentTags;
    /**
     * Index of the fragment currently shown; starts at 0, the fragment that initFragments adds
     * first.
     */
    private int currentIndex;
    /**
     * Set by the first back press and cleared by exitTimer 2000 ms later; a back press while it is
     * true exits the app.
     */
    private static Boolean exitPending = false;
    /**
     * Set by a GoToPs event and consumed once in onResume, which then selects tab 2.
     */
    private boolean psPending = false;
    /**
     * Set by a GoToPublicNew event and consumed once in onResume, which then posts
     * GoToPublic(true, 0).
     */
    private boolean publicPending = false;
    /**
     * Null until fragments[1] attaches, which first happens when selectTab adds it; onEventGo
     * skips navigation while it is null.
     */
    private FragmentNavigator navigator;

    /**
     * Called for every fragment attach. Only the course tab (fragments[1], the one GoToPublic
     * selects) becomes the navigator, so the Ps tab's pager is never moved by a GoToPublic.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        try {
            // Any exception here, such as a failed cast, is caught and ignored, leaving navigator
            // unchanged.
            if (fragment == fragments[1]) navigator = (FragmentNavigator) fragment;
        } catch (Exception e) {
            e.toString();
        }
        super.onAttachFragment(fragment);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes -1 under fragment2_pos each time the activity is created, replacing any value
        // stored by an earlier instance.
        MmkvStore.putInt(-1, "fragment2_pos");
        setStatusBarTransparent(this);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Cached in MmkvStore so other code can read the width in pixels without querying the
        // display.
        MmkvStore.putInt(screenWidth, "screenWidth");
        updateCourseViews();
        initFragments();
        resetExamStatsOnFirstRun();
        if (isLoggedIn()) {
            fetchCommentLimits();
        }
        fetchSettings();
        //记录学习天数
        recordStudyDay();

    }

    /**
     * 拉取评论用户数的缓存
     */

    private void fetchCommentLimits() {
        // Keeps the largest limit seen: each Limit whose num exceeds the stored commentTime
        // replaces it, so the stored value only grows. The error and failure callbacks are empty,
        // so a failed request leaves the old value in place.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getRestrictions(getApplyType2())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<Limit>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<Limit>> baseResponse) {
                        if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                            for (Limit r : baseResponse.getData()) {
                                // Example: stored 3, response nums 2, 5, 4 gives 5 (only the 5
                                // exceeds the stored 3, and the 4 then does not exceed 5).
                                if (r.getNum() > MmkvStore.getInt("commentTime", 0)) {
                                    MmkvStore.putInt(r.getNum(), "commentTime");
                                }
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {

                    }
                });
    }

    /**
     * Only fg1 is added to the container here; the others are added lazily by selectTab the first
     * time their tab is chosen.
     */
    private void initFragments() {
        MainFragment1 fg1 = new MainFragment1();

        MainFragment2 fg2 = new MainFragment2();

        MainFragmentPs fgPs = new MainFragmentPs();

        MainFragment2 fg3 = new MainFragment2();
        Bundle bd3 = new Bundle();
        bd3.putInt("pos", 3);
        fg3.setArguments(bd3);

        MainFragment4 fg4 = new MainFragment4();

        fragments = new Fragment[]{fg1, fg2, fgPs, fg3, fg4};
        fragmentTags = new String[]{"fg1", "fg2", "ps", "fg3", "fg4"};
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fg1, fragmentTags[0]).commit();
        // currentIndex is already 0, so this call only sets the button states and posts
        // PsModulePause, then returns before any fragment transaction.
        selectTab(0);
    }

    private void resetExamStatsOnFirstRun() {
        // isFirst defaults to true, so this runs once until the store is cleared; the flag is
        // written before the loop, so a failure partway through does not rerun the reset on the
        // next launch.
        if (MmkvStore.getBoolean("isFirst", true)) {
            MmkvStore.putBoolean(false, "isFirst");
            AbstractDao topicExamDao = AppApplication.getDaoSession().getTopicExamDao();
            List<TopicExam> topicExams = topicExamDao.queryBuilder().list();
            // Zeroes the error count, error flag, practice times and collect flag of every stored
            // TopicExam row, updating each row separately.
            for (TopicExam topicExam : topicExams) {
                topicExam.setErrorCount(0);
                topicExam.setIsError(0);
                topicExam.setPracticeTimes(0);
                topicExam.setIsCollect(0);
                topicExamDao.update(topicExam);
            }
        }

    }

    /**
     * 更新Tab选择状态
     */
    private void selectTab(int type) {
        // Each case marks exactly one of the five buttons selected; only tab 2 posts
        // PsModuleResume, while tabs 0, 1, 3 and 4 post PsModulePause.
        switch (type) {
            case 0:

                rb1.setSelected(true);
                rb2.setSelected(false);
                rb_ps.setSelected(false);
                rb3.setSelected(false);
                rb5.setSelected(false);
                EventBus.getDefault().post(new PsModulePause());

                break;
            case 1:

                rb1.setSelected(false);
                rb2.setSelected(true);
                rb_ps.setSelected(false);
                rb3.setSelected(false);
                rb5.setSelected(false);
                EventBus.getDefault().post(new PsModulePause());
                break;
            case 2:

                rb1.setSelected(false);
                rb2.setSelected(false);
                rb_ps.setSelected(true);
                rb3.setSelected(false);
                rb5.setSelected(false);

                EventBus.getDefault().post(new PsModuleResume());


                break;

            case 3:

                rb1.setSelected(false);
                rb2.setSelected(false);
                rb_ps.setSelected(false);
                rb3.setSelected(true);
                rb5.setSelected(false);
                EventBus.getDefault().post(new PsModulePause());
                break;

            case 4:

                rb1.setSelected(false);
                rb2.setSelected(false);
                rb_ps.setSelected(false);
                rb3.setSelected(false);
                rb5.setSelected(true);
                EventBus.getDefault().post(new PsModulePause());

                break;
            default:
                break;

        }
        //切换Fragment显示
        if (currentIndex == type) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.hide(fragments[currentIndex]);
        // Checks both isAdded and the tag so that a fragment the manager already holds is shown
        // instead of being added twice.
        if (!fragments[type].isAdded() && fm.findFragmentByTag(fragmentTags[type]) == null) {
            ft.add(R.id.fragment, fragments[type], fragmentTags[type]).show(fragments[type]);
        } else {
            ft.show(fragments[type]);
        }
        // commit is asynchronous, but currentIndex is updated at once so the next call hides the
        // fragment just shown.
        ft.commit();
        currentIndex = type;

    }

    /**
     * iv_ps and rb_ps lead to the same tab.
     */
    @OnClick({R.id.iv_ps, R.id.rb_1, R.id.rb_2, R.id.rb_ps, R.id.rb_3, R.id.rb_5})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.iv_ps:
            case R.id.rb_ps:

                selectTab(2);
                break;
            case R.id.rb_1:


                selectTab(0);

                break;
            case R.id.rb_2:

                selectTab(1);
                break;

            case R.id.rb_3:


                selectTab(3);
                break;
            case R.id.rb_5:

                selectTab(4);

                break;
        }
    }

    /**
     * 更新UI视图，显示隐藏其他科目的按钮
     */

    private void updateCourseViews() {
        // Levels 1 to 8 and 12 fall through to the single case that shows rb2; any other level
        // leaves rb2's visibility as the layout or an earlier call set it.
        switch (getLevel()) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":

            case "12":
                rb2.setVisibility(View.VISIBLE);

                break;

        }
        if (getLevel().equals("1") || getLevel().equals("2") || getLevel().equals("12") || getLevel().equals("8")) {
            llDao.setVisibility(View.GONE);
        } else {
            llDao.setVisibility(View.GONE);
        }

    }

    /**
     * 获取客服设置
     */

    public void fetchSettings() {
        // Requests settings with fixed parameters and, on success, copies fields of the Setting
        // into MmkvStore under the keys below; the int fields isOpenAd and isTaobao become
        // booleans by comparison with 1. Errors and failures are ignored, so previously stored
        // values stay.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "228");
        params.put("level", "1");
        BaseRequest.getInstance(this).getApiService(ApiUrls.customUrl)
                .getSetting(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Setting>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Setting> baseResponse) {

                        if (baseResponse.getData() != null) {

                            MmkvStore.putInt(baseResponse.getData().getMode(), "mode");
                            MmkvStore.putInt(baseResponse.getData().getIsOpenComent(), "openComment");
                            MmkvStore.putBoolean(baseResponse.getData().getIsOpenAd() == 1, "isOpenAd");
                            MmkvStore.putString(baseResponse.getData().getCommentRate(), "customer");
                            MmkvStore.putString(baseResponse.getData().getShareUrl(), "customer2");
                            MmkvStore.putBoolean(baseResponse.getData().getIsTaobao() == 1, "isShowGood");
                            String code = baseResponse.getData().getActivationCode();
                            // The activation code is stored only when non-empty, so an empty
                            // response does not clear an earlier value.
                            if (!TextUtils.isEmpty(code)) {
                                MmkvStore.putString(code, "receiveMaterial");
                            }

                            String d = baseResponse.getData().getEndDateStr();
                            String text = "";
                            // A non-empty value without '-' becomes an HTML notice with the number
                            // in #FD3131; for example "30" yields the notice containing 30. An
                            // empty value, or one with '-' such as "-2", stores an empty notice,
                            // replacing any earlier one.
                            if (!TextUtils.isEmpty(d) && !d.contains("-")) {
                                text = "距考试还有 <font color='#FD3131'>" + d + "</font> 天！";
                            }
                            MmkvStore.putString(text, "notice");
                            MmkvStore.putString(baseResponse.getData().getOfficialName(), "officialAccounts");

                        }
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent carrying any extras stores goType 3 and switches to tab 1; an intent without
        // extras changes nothing.
        if (intent.getExtras() != null) {


            MmkvStore.putInt(3, "goType");
            selectTab(1);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse switchCourse) {
        // After a successful course switch, rb2's visibility is recomputed for the new level and,
        // if logged in, user info is refreshed.
        if (switchCourse.isSwitchSuccess()) {
            updateCourseViews();
            if (isLoggedIn()) {
                AppUtils.refreshUserInfo(this, true);
            }
        }
    }

    /**
     * 记录学习天数
     */
    public void recordStudyDay() {
        // Counts study days by loading every StudyDay row and looking for today's yyyyMMdd string,
        // inserting a row when it is absent. Example: 4 stored rows without today gives
        // learningDays 5, with today gives 4, and no rows gives 1. The count equals the row count
        // because this check keeps each day to one row.
        int d;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        Date date = new Date();
        String time = df.format(new Date());
        AbstractDao studyDayDao = AppApplication.getDaoSession().getStudyDayDao();
        List<StudyDay> days = studyDayDao.queryBuilder().list();
        if (days != null && days.size() != 0) {
            boolean has = false;
            for (StudyDay r : days) {
                if (time.equals(r.getTime())) {
                    has = true;
                    break;
                }
            }
            if (!has) {

                StudyDay r = new StudyDay(date.getTime(), time);
                studyDayDao.insert(r);
                d = 1 + days.size();
            } else {
                d = days.size();
            }
        } else {
            d = 1;

            StudyDay r = new StudyDay(date.getTime(), time);
            studyDayDao.insert(r);
        }
        MmkvStore.putInt(d, "learningDays");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // getTencent is called and its return value discarded before the result is handed to the
        // Tencent SDK; all four listener callbacks are empty.
        AppApplication.getInstance().getTencent();

        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不保存实例状态
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit: the first shows a toast and schedules a task on
        // exitTimer's thread to clear exitPending; the second calls exitApp and removes this
        // activity from the stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(getBaseContext(), getString(R.string.log_outs), Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                };
                exitTimer.schedule(task, 2000);
            } else {
                ActivityStack.getInstance().exitApp(this);
                removeFromActivityStack();

            }
        }

        // Returns false for every key, including back, after the handling above.
        return false;
    }

    /**
     * One Timer per activity instance; its thread runs the task that clears exitPending.
     */
    Timer exitTimer = new Timer();


    /**
     * 退出app
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitEvent event) {
        // Only an event whose isExit is true triggers exit handling.
        if (event.isExit()) {
            AppUtils.handleExit(this);
        }
    }


    /**
     * 切换到配套
     *
     * @param gtp
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(GoToPublic gtp) {
        // Stores the position under goType, shows tab 1 and, if fragments[1] has attached, asks it
        // to navigate there. On the first switch to tab 1 the fragment is added by selectTab's
        // commit, which runs later, so navigator can still be null and the call is skipped while
        // goType stays stored.
        if (gtp.isGo()) {

            MmkvStore.putInt(gtp.getPosition(), "goType");

            selectTab(1);

            if (navigator != null) {

                navigator.navigateTo(true, gtp.getPosition());

            }

        }

    }


    /**
     * 登录成功
     *
     * @param loginSuccessInfo
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful()) {
            if (isLoggedIn()) {
                AppUtils.refreshUserInfo(this, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPs(GoToPs gotoPs) {
        // Only a flag is set here; the switch to tab 2 happens in the next onResume.
        psPending = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPs(GoToPublicNew gtpn) {
        // Deferred: onResume turns this into a GoToPublic(true, 0) post.
        publicPending = true;
    }

    /**
     * 支付成功
     *
     * @param ps
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess ps) {
        // Only getIsSuccess equal to 1 counts as a successful payment.
        if (ps.getIsSuccess() == 1) {
            if (isLoggedIn()) {
                AppUtils.refreshUserInfo(this, true);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so user info is refreshed each time the screen returns while
        // logged in.
        if (isLoggedIn()) {
            AppUtils.refreshUserInfo(this, true);
        }

        if (psPending) {
            psPending = false;
            selectTab(2);
        }

        if (publicPending) {
            publicPending = false;
            // Posting through EventBus rather than calling onEventGo directly delivers position 0
            // to every GoToPublic subscriber, this activity included.
            EventBus.getDefault().post(new GoToPublic(true, 0));
        }


    }
}
