/*
 * Shows a purchasable public course. loadCourse reads the evaluation type from the launching
 * intent, fetches the course, and fills a header plus four ViewPager2 pages; init builds the tab
 * strip that mirrors those pages. The VIP flag read from SpUtils decides whether the buy bar
 * shows, and it is passed into the pages' arguments. EventBus events reload the course when VIP
 * status changes and close the pay dialog after a successful payment. The buy button opens
 * PayDialog with the pid, sum and title captured by the last successful load.
 */
package com.dalvalia.onemsoffice.activity.publicCourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.oldLiveFragment.CourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.oldLiveFragment.LiveIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.topicFragment.ComputerFragment;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共课
 */
public class PublicCourseActivity extends BaseActivity {

    /**
     * Rebuilt on every successful load; its order must match the tab titles, since tapping tab i
     * selects page i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.go_pay)
    TextView goPay;
    private PayDialog buyDialog;
    /**
     * Scoped per user and per evaluation type; reread from SpUtils on each load.
     */
    private boolean isVip = false;
    private FragmentListAdapter pagerAdapter;
    private LoginDialog loginDialog;
    /**
     * Copied from the last response and handed to PayDialog; before any response arrives, sum is
     * null and pid is 0.
     */
    private String sum;
    private int pid;
    /**
     * Defaults to 0 and is overwritten from the intent on each loadCourse call.
     */
    private int evaluationType = 0;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;

    /**
     * Builds the tab strip only; the titles come from a string array, not from the fetched course,
     * so the array's length sets the number of tabs however many pages exist.
     */
    private void init() {
        loginDialog = new LoginDialog(this);
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.course_title_5));
        titleIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans only each title's text width and is 6 pixels high.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color666));
                titleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                titleView.setText(titles.get(index));
                // Tapping a title moves the pager, and the page callback below then moves the
                // indicator in step.
                titleView.setOnClickListener(v -> vpTwo.setCurrentItem(index));
                return titleView;
            }
        });
        titleIndicator.setNavigator(commonNavigator);

        // Forwards every pager scroll event to the indicator so the underline follows swipes as
        // well as taps.
        vpTwo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                titleIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                titleIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                titleIndicator.onPageSelected(position);
                vpTwo.getChildAt(vpTwo.getChildCount() - 1);
            }
        });
    }


    /**
     * Reads the "evaluationType" extra (0 when started without one, as the home tab's "more free
     * lives" does). The VIP flag key joins user ID and type, e.g. user 42 with type 3 reads
     * "publicVip423".
     */
    public void loadCourse() {
        evaluationType = getIntent().getIntExtra("evaluationType", 0);
        isVip = SpUtils.getBoolean("publicVip" + UserUtils.getUserId(this) + evaluationType, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("appType", getAppType());
        map.put("softwareType", getSoftwareType());
        // The server picks the course by this type, so the same screen serves every evaluation
        // type.
        map.put("type", String.valueOf(evaluationType));

        // Fetching runs on an IO thread and callbacks arrive on the main thread, where they update
        // views.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .getNewLiveCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse>(this) {

                    @Override
                    public void onCodeError(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        hideLoading();
                        showToast(msg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse> response) {
                        // A null payload leaves the previous header and pages in place and only
                        // hides the spinner.
                        if (response.getData() != null) {
                            title.setText(response.getData().getName());
                            pid = response.getData().getPid();
                            sum = response.getData().getSum();
                            ImageLoader.loadCover(PublicCourseActivity.this, response.getData().getCover(), topImage);
                            // 防止重复加载
                            fragments.clear();
                            // The whole course is also saved as JSON under the key liveCourseData,
                            // alongside the copy passed to the first page.
                            SpUtils.save(JsonUtils.toJson(response.getData()), "liveCourseData");
                            // Pages are added in a fixed order: teacher introduction, course
                            // introduction, computer study, downloads; every page except
                            // ComputerFragment gets the VIP flag.
                            Fragment teacherFragment = new LiveIntroductionFragment();
                            Bundle teacherBundle = new Bundle();
                            teacherBundle.putString("data", JsonUtils.toJson(response.getData()));
                            teacherBundle.putBoolean("isVip", isVip);
                            teacherFragment.setArguments(teacherBundle);
                            fragments.add(teacherFragment);
                            //课程介绍
                            Fragment courseFragment = new CourseIntroductionFragment();
                            Bundle courseBundle = new Bundle();
                            courseBundle.putBoolean("isVip", isVip);
                            courseBundle.putBoolean("isPublic", true);
                            courseFragment.setArguments(courseBundle);
                            fragments.add(courseFragment);
                            //学习电脑
                            ComputerFragment computerFragment = new ComputerFragment();
                            fragments.add(computerFragment);
                            //资料下载
                            Fragment fragment = new DownloadFragment();
                            // The download page receives the resource link and code from the
                            // response, plus the evaluation type.
                            Bundle datumBundle = new Bundle();
                            datumBundle.putString("link", response.getData().getDatumUrl());
                            datumBundle.putString("code", response.getData().getDatumCode());
                            datumBundle.putBoolean("isVip", isVip);
                            datumBundle.putInt("type", evaluationType);
                            fragment.setArguments(datumBundle);
                            fragments.add(fragment);

                            // A new adapter is built on each load, so a reload after a VIP change
                            // replaces every page with fresh arguments instead of updating the
                            // existing pages.
                            pagerAdapter = new FragmentListAdapter(PublicCourseActivity.this, fragments);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(pagerAdapter);
                            //缓存全部fragment
                            vpTwo.setOffscreenPageLimit(pagerAdapter.getItemCount());

                            //设置购买状态
                            if (!isVip) {
                                // Non-VIP users see the buy bar with its button text set; for VIP
                                // users the bar is hidden entirely.
                                goPay.setText("立即购买");
                                linerBuy.setVisibility(View.VISIBLE);
                            } else {
                                linerBuy.setVisibility(View.GONE);
                            }
                        }
                        // Runs on both the data path and the null-data path.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadCourse starts the request before init builds the tabs; the response is delivered on
        // the main thread, so it cannot arrive until onCreate has returned.
        initActivity(this);
        setContentView(R.layout.activity_public_base_course);
        ButterKnife.bind(this);
        loadCourse();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing both dialogs here keeps them from outliving the activity's window.
        if (buyDialog != null) {
            buyDialog.dismiss();
            buyDialog.cancel();
            buyDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Only updates flagged true trigger a reload, which rereads the VIP flag and rebuilds all
     * pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo msg) {
        if (msg.isUpdate()) {
            isVip = SpUtils.getBoolean("publicVip" + UserUtils.getUserId(this) + evaluationType, false);
            loadCourse();
        }
    }

    /**
     * The spinner started by PayDialog's onPay is hidden for any payment result; only success code
     * 1 with a logged-in user closes and drops the buy dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess msg) {
        hideLoading();
        if (msg.getIsSuccess() == 1) {
            if (!isLogin()) {
                return;
            }
            if (buyDialog != null) {
                buyDialog.dismiss();
                buyDialog = null;
            }
        }
    }

    @OnClick({R.id.head_back, R.id.go_pay, R.id.consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                goBack();
                break;
            case R.id.go_pay:
                // Logged-in users get a new PayDialog on each click; for example, evaluationType 3
                // is passed as the string "3", and the current title text is the name. Other users
                // see the login dialog instead.
                if (isLogin() == true) {
                    String name = title.getText().toString();
                    buyDialog = new PayDialog(this, evaluationType+"", "", pid, sum, name);
                    buyDialog.setListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void close() {

                        }

                        @Override
                        public void onPay() {
                            showLoading("");
                        }
                    });
                    buyDialog.show();
                } else {
                    AppUtils.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.consult:
                Bundle bundle=new Bundle();
                // Opens the material screen with type 2.
                bundle.putInt("type", 2);
                openActivity(ReceiveMaterialActivity.class,bundle);
                break;
        }
    }
}
