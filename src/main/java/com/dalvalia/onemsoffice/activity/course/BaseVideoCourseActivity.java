/*
 * Shows one topic video course. The intent extras pick the topic, which sets the title, a VIP flag
 * read from preferences and a product type. loadCourse then fetches the course and rebuilds four
 * tab fragments, the tab strip and the price bar. When a discount window is open for a non-VIP
 * user, a Handler ticks once per second and switches the bar back to the normal price at zero.
 * Main-thread EventBus handlers reload the course after VIP changes, switch tabs and close the pay
 * dialog after payment. The buy button opens a pay dialog, a login dialog or a choice dialog,
 * depending on jumpType and login state.
 */
package com.dalvalia.onemsoffice.activity.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.fragment.baseVideoFragment.BaseVideoCourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.baseVideoFragment.BaseVideoLiveIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.EvaluationFragment;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description 视频课程
 */
public class BaseVideoCourseActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;

    /**
     * Tab pages in a fixed order. The list is cleared and refilled on each successful load, so its
     * size drives both the adapter and the offscreen limit.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    private PayDialog payDialog;
    private LoginDialog loginDialog;
    private EvaluationDialog evaluateDialog;
    /**
     * Set in loadIntentData from type (1→2, 3→5, 4→4, 5→6) and sent to PayDialog as text. It stays
     * 0 for any other type value.
     */
    private int productType;  // 产品类型 2=综合题视频,4=Word视频,5=Excel视频,6=PPT视频
    private int coursePid;  //课程id
    /**
     * Holds the list price as text after a load. It is sent in every LiveDiscount event, including
     * the one posted when the countdown reaches zero.
     */
    private String priceText = "";   //课程原价
    /**
     * Holds the discount record id while a discount is running and is empty otherwise. It is null
     * before any load finishes, and only topic 1 passes it to PayDialog.
     */
    private String discountId;  //课程优惠价id
    /**
     * Read from a preference keyed by topic prefix plus user id. A VIP user never gets the
     * discount bar.
     */
    private boolean isVip = false;   //用户是否是vip
    /**
     * Payable sum from the server, passed to PayDialog. It is null until the first successful
     * load.
     */
    private String totalPrice;
    private CustomDialog chooseDialog;
    /**
     * Seconds left in the discount window. It is seeded in loadCourse and decremented only by
     * countdownHandler.
     */
    private long countdownSeconds = 0;
    private int type = 0;// 0=初始化 1=综合题考点视频 3=Excel考点视频 4=Word考点视频 5=PPT考点视频
    private int jumpType = -1;   // -1 = 正常进入 1 = 全程班或考点视频跳转
    private boolean isNoPay; //是否购买课程了

    /**
     * Runs a one-second tick chain on the main thread. Each message decrements countdownSeconds,
     * redraws while time remains and queues the next tick. At zero it stops, posts a non-discount
     * event and hides the offer bar. Example: starting at 3, the ticks show 2 and then 1, and the
     * third tick reaches 0 and ends the offer, so the starting value is never drawn.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                updateCountdown(countdownSeconds, tvHour, tvMinute, tvSeconds);
                countdownHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                // Drops any tick still queued so the chain cannot continue after expiry.
                countdownHandler.removeCallbacksAndMessages(null);
                EventBus.getDefault().post(new LiveDiscount(priceText, false));
                //没有折扣价就展示普通价
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            // Returning false lets the Handler fall through to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    /**
     * Builds the tab strip from the course_title_m array and links it to vpTwo both ways: tapping
     * a title selects that page, and page callbacks are forwarded so the indicator follows swipes.
     * It is called after each successful load has set the adapter.
     */
    private void init() {
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.course_title_m));

        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of making them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                colorTransitionPagerTitleView.setText(titles.get(i));
                // Each title captures its own index i, so a tap selects the matching page.
                colorTransitionPagerTitleView.setOnClickListener(view -> vpTwo.setCurrentItem(i));
                return colorTransitionPagerTitleView;
            }
        });
        titleIndicator.setNavigator(commonNavigator);
        //商品ViewPage滑动监听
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
                // Only when the pager's last child reaches the visible bottom and the last tab is
                // selected is the buy bar swapped for the comment bar. Every other case hides the
                // comment bar and leaves the buy bar as it was.
                titleIndicator.onPageSelected(position);
                // 是否滑动到底部的逻辑代码
                View child = vpTwo.getChildAt(vpTwo.getChildCount() - 1);
                // diff is zero when the child's bottom equals the pager height plus its scroll
                // offset, meaning nothing is left below.
                int diff = (child.getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY()));
                if (diff == 0) {   //滑动到底部
                    // The last tab matches the evaluation fragment only while the title array has
                    // as many entries as the four fragments added in loadCourse.
                    if (position == titles.size() - 1) {  //滑动到评论的位置
                        linerBuy.setVisibility(View.GONE);
                        linerEditEvaluation.setVisibility(View.VISIBLE);
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                } else {
                    linerEditEvaluation.setVisibility(View.GONE);
                }
            }
        });
    }

    /*
     * 设置时间
     * */
    @SuppressLint("DefaultLocale")
    private void updateCountdown(long countdownSeconds, TextView tvHour, TextView tvMinute, TextView tvSeconds) {
        // Splits the total into hours, minutes and seconds, then pads each part: 1 to 9 get a
        // leading zero, 0 becomes 00, and larger values print as they are. Example: 3725 gives
        // h=1, m=2, s=5, shown as 01 02 05.
        long s = countdownSeconds % 60;
        long m = (countdownSeconds / 60) % 60;
        // Hours are not wrapped at 24, so 360000 seconds shows as 100 hours with three digits.
        long h = countdownSeconds / 3600;
        String second, minute, hour;
        if (s < 10 && s > 0) {
            second = "0" + s;
        } else if (s == 0) {
            second = "00";
        } else {
            second = s + "";
        }
        if (m < 10 && m > 0) {
            minute = "0" + m;
        } else if (m == 0) {
            minute = "00";
        } else {
            minute = m + "";
        }
        if (h < 10 && h > 0) {
            hour = "0" + h;
        } else if (h == 0) {
            hour = "00";
        } else {
            hour = h + "";
        }

        tvHour.setText(hour);
        tvMinute.setText(minute);
        tvSeconds.setText(second);
    }

    /*
     * 获取课程详情
     * */
    private void loadCourse(int courseId) {

        // Fetches the course for the given topic number and rebuilds the whole screen from the
        // response. It runs on first open and again after each VIP update, so every step below
        // must tolerate being repeated.
        showLoading("加载中...");

        // The request runs on the IO scheduler and the result arrives on the main thread, so the
        // callbacks may touch views directly.
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getBaseVideoCourse(String.valueOf(courseId), getSoftwareType(), getApplyType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseVideoCourse>(this) {

                    @Override
                    public void onCodeError(String info) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String s) throws Exception {
                        dismissLoading();
                        showToast(s);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<BaseVideoCourse> baseResponse) {
                        // With null data nothing is rebuilt, and only the loading indicator is
                        // cleared.
                        if (baseResponse.getData() != null) {
                            coursePid = baseResponse.getData().getPid();
                            totalPrice = baseResponse.getData().getSum();
                            ImageLoader.load(BaseVideoCourseActivity.this, baseResponse.getData().getCover(), topImage);

                            // Clearing first keeps a reload from appending a second set of four
                            // pages.
                            fragments.clear();

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("courseBean", baseResponse.getData());
                            // The topic number is stored under the key type. The same bundle
                            // object is shared by both introduction fragments.
                            bundle.putInt("type", courseId);
                            bundle.putInt("jumpType", jumpType);
                            bundle.putBoolean("isVip", isVip);
                            //直播简介Fragment
                            Fragment baseVideoLiveIntroductionFragment = new BaseVideoLiveIntroductionFragment();
                            baseVideoLiveIntroductionFragment.setArguments(bundle);
                            fragments.add(baseVideoLiveIntroductionFragment);

                            //课程简介Fragment
                            Fragment baseVideoCourseIntroductionFragment = new BaseVideoCourseIntroductionFragment();
                            baseVideoCourseIntroductionFragment.setArguments(bundle);
                            fragments.add(baseVideoCourseIntroductionFragment);

                            //课程目录
                            Fragment downloadFragment = new DownloadFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("link", baseResponse.getData().getDatumUrl());
                            bundle1.putString("code", baseResponse.getData().getDatumCode());
                            bundle1.putInt("type", courseId);
                            downloadFragment.setArguments(bundle1);
                            fragments.add(downloadFragment);

                            //课程评论
                            Fragment evaluationFragment = new EvaluationFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("type", courseId);
                            evaluationFragment.setArguments(bundle1);
                            fragments.add(evaluationFragment);

                            // Each load installs a new adapter, so the pager shows only the
                            // freshly built fragments.
                            pagerAdapter = new FragmentListAdapter(BaseVideoCourseActivity.this, fragments);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(pagerAdapter);
                            // Setting the limit to the page count keeps all four fragments alive
                            // while the user swipes between tabs.
                            vpTwo.setOffscreenPageLimit(pagerAdapter.getItemCount());

                            init();

                            /*
                             * 获取课程优惠价格
                             * 处理限时抢购时间逻辑
                             * */
                            priceText = String.valueOf(baseResponse.getData().getPrice());
                            // The offer bar applies only when the server marks the course with
                            // isDiscounts 2 and the user is not VIP. After that, two DateUtils
                            // checks compare now with startTime and then with stopTime. The
                            // countdown starts only when both checks pass; either failure falls
                            // back to the normal price.
                            if (baseResponse.getData().getIsDiscounts() == 2 && !isVip) {
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.GONE);
                                linerEditEvaluation.setVisibility(View.GONE);
                                preferentialPrice.setText("￥" + baseResponse.getData().getSum());
                                originalPrice.setText("￥" + baseResponse.getData().getPrice());
                                // setFlags replaces the paint's whole flag set, leaving only
                                // strike-through and anti-aliasing.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线，并加清晰
                                String stopTime = baseResponse.getData().getStopTime();
                                String startTime = baseResponse.getData().getStartTime();
                                String now = baseResponse.getData().getNow();
                                if (DateUtils.isAfter(now, startTime)) {   //判断折扣时间是否过期
                                    if (DateUtils.isAfter(stopTime, now)) {  //折扣未过期
                                        String endTime = DateUtils.secondsBetween(now, stopTime);
                                        discountId = String.valueOf(baseResponse.getData().getId());
                                        // Long.parseLong throws NumberFormatException if the
                                        // helper returns anything other than digits. The parsed
                                        // value seeds the tick chain started below.
                                        countdownSeconds = Long.parseLong(endTime);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                        //有折扣价就展示折扣价
                                        goPay.setText("￥" + baseResponse.getData().getSum() + " 限时抢购");
                                        // Removing pending ticks before sending the first one
                                        // keeps a reload from running two chains, which would
                                        // count down twice per second.
                                        countdownHandler.removeCallbacksAndMessages(null);
                                        countdownHandler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        // Both date-check failures clear discountId, hide the
                                        // offer bar, post the non-discount event and restore the
                                        // plain buy label.
                                        discountId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                        goPay.setBackgroundResource(R.color.colorTheme);
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    discountId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    goPay.setBackgroundResource(R.color.colorTheme);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                // Without an active discount the id is empty. The LiveDiscount
                                // flag is true for non-VIP users and false for VIP users, and both
                                // paths hide the buy and comment bars.
                                discountId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                if (!isVip) {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.GONE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                } else {
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    linerBuy.setVisibility(View.GONE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Runs for both null and non-null data, ending the loading indicator
                        // started at the top.
                        dismissLoading();
                    }
                });
    }

    /**
     * Reads the topic from the intent and maps it to a title, a VIP preference key and a product
     * type, then starts the first load. Without extras nothing loads and type stays 0.
     */
    @SuppressLint("SetTextI18n")
    private void loadIntentData() {
        //登录窗口
        loginDialog = new LoginDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            // A missing jumpType key reads as 0, which neither branch of the buy click handles.
            jumpType = bundle.getInt("jumpType");
            isNoPay = bundle.getBoolean("isNoPay");

            switch (type) {
                case 1:   //综合题
                    title.setText("综合题考点视频");
                    // The preference key joins a topic prefix with the user id, so VIP state is
                    // kept per user and per topic.
                    isVip = SpUtils.getBoolean("VideoVip" + UserUtils.getUserId(this), false);
                    productType = 2;
                    break;
                case 3:   //Excel
                    title.setText("Excel考点视频");
                    isVip = SpUtils.getBoolean("ExcelVip" + UserUtils.getUserId(this), false);
                    productType = 5;
                    break;
                case 4:   //Word
                    title.setText("Word考点视频");
                    isVip = SpUtils.getBoolean("WordVip" + UserUtils.getUserId(this), false);
                    productType = 4;
                    break;
                case 5:   //PPT
                    title.setText("PPT考点视频");
                    isVip = SpUtils.getBoolean("PPTVip" + UserUtils.getUserId(this), false);
                    productType = 6;
                    break;
                // Unknown type values keep the default title, isVip false and productType 0, and
                // loadCourse still runs with that number.
                default:
                    break;
            }
            loadCourse(type);
        }
    }

    /**
     * Posts a comment for the current topic as JSON. The type parameter is the rating from the
     * dialog, while this.type is the topic. A topic of 0 means no topic was loaded, so the post is
     * refused with a toast.
     */
    private void submitEvaluation(String edit, String type) {
        if (this.type == 0) {
            showToast("评论失败");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("applyType", getApplyType());
            json.put("softwareType", getSoftwareType());
            json.put("type", String.valueOf(this.type));
            json.put("content", edit);
            json.put("evaluate", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .postComment(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String info) {
                        showToast(info);
                    }

                    @Override
                    public void onFailure(Throwable e, String s) throws Exception {
                        showToast(s);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Only success posts the update event. On code errors or failures the
                        // server message is shown as a toast and nothing is posted.
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(response.getInfo());
                    }
                });
    }

    /*
     * 添加评论
     * */
    private void showEvaluateDialog() {
        // A new dialog is made on each call and replaces the reference that onDestroy closes.
        // Empty text keeps the dialog open with a toast, but whitespace-only text is not empty and
        // gets submitted.
        evaluateDialog = new EvaluationDialog(this);
        evaluateDialog.show();
        evaluateDialog.setListener((edit, type) -> {
            if (edit.equals("")) {
                showToast("评论内容不能为空");
            } else {
                // The rating int is sent as text under the evaluate key.
                submitEvaluation(edit, String.valueOf(type));
                evaluateDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the views only after setContentView, so loadIntentData, which writes
        // the title, must run after binding.
        super.onCreate(savedInstanceState);
        this.initActivity(this);
        setContentView(R.layout.activity_base_course);
        ButterKnife.bind(this);
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks stops the countdown from touching views after the activity is
        // gone.
        countdownHandler.removeCallbacksAndMessages(null);

        // Each dialog is closed and released only if it was created.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
            evaluateDialog.cancel();
            evaluateDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }
        if (chooseDialog != null) {
            chooseDialog.dismiss();
            chooseDialog.cancel();
            chooseDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo enent) {
        // Index 1 is the course introduction page in the order loadCourse adds fragments.
        if (enent.isGo()) {
            vpTwo.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo event) {
        // After a VIP change, a logged-in user gets the VIP flag re-read for the current topic and
        // the course reloaded, which recomputes the price bar. A logged-out user sees no change.
        if (event.isUpdate()) {
            if (isLoggedIn()) {
                switch (type) {
                    case 1:   //综合题
                        isVip = SpUtils.getBoolean("VideoVip" + UserUtils.getUserId(this), false);
                        break;
                    case 3:   //Excel
                        isVip = SpUtils.getBoolean("ExcelVip" + UserUtils.getUserId(this), false);
                        break;
                    case 4:   //Word
                        isVip = SpUtils.getBoolean("WordVip" + UserUtils.getUserId(this), false);
                        break;
                    case 5:   //PPT
                        isVip = SpUtils.getBoolean("PPTVip" + UserUtils.getUserId(this), false);
                        break;
                    default:
                        break;
                }
                loadCourse(type);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess event) {
        // Always ends the loading started by onPay. The pay dialog closes only for a success
        // value of 1 with a logged-in user.
        dismissLoading();
        int s = event.getIsSuccess();
        if (s == 1 && isLoggedIn()) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
        }
    }

    @OnClick({R.id.head_back, R.id.go_pay, R.id.consult, R.id.edit_evaluation})
    public void onViewClicked(View view) {
        // Routes the bound clicks. For the buy button, jumpType -1 opens payment or login, and
        // jumpType 1 opens the choice dialog that leads to full courses.
        switch (view.getId()) {
            case R.id.head_back:
                goBack();
                break;
            case R.id.go_pay:
                if (jumpType == -1) {
                    if (isLoggedIn()) {
                        // Only topic 1 passes the discount id to the pay dialog; other topics pay
                        // with an empty id.
                        if (type == 1) {
                            payDialog = new PayDialog(this, String.valueOf(productType), discountId,
                                    coursePid, totalPrice);
                        } else {
                            payDialog = new PayDialog(this, String.valueOf(productType), "",
                                    coursePid, totalPrice);
                        }

                        payDialog.setListener(new PayDialog.PayDialogListener() {
                            @Override
                            public void close() {

                            }

                            @Override
                            public void onPay() {
                                // onEventPay ends this loading indicator when a PaySuccess event
                                // arrives.
                                showLoading("");
                            }
                        });
                        payDialog.show();
                    } else {
                        AppUtils.showLoginDialog(loginDialog, this);
                    }
                } else if (jumpType == 1) {
                    showChooseDialog();
                }
                break;
            case R.id.consult:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                openActivity(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.edit_evaluation: // 添加评论
                showEvaluateDialog();
                break;
            default:
                break;
        }
    }

    /*
     * 选择弹框
     * */
    public void showChooseDialog() {
        // The left button opens the course list with typeCourse 1 and the right one with
        // typeCourse 2 (CustomDialog reports the left button as onRightClick). The dialog closes
        // after opening it.
        chooseDialog = new CustomDialog(this,
                "购买全程班或刷题班方可获得此权限，去看看？",
                "刷题班",
                "全程班",
                true);
        // The listener also reaches chooseDialog through the field, which onDestroy closes if the
        // dialog is still open.
        chooseDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onRightClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 1);
                openActivity(CourseTotalActivity.class, bundle);
                chooseDialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 2);
                openActivity(CourseTotalActivity.class, bundle);
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();
    }
}
