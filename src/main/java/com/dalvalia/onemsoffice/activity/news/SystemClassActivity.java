/*
 * Shows one fixed course page: it loads course data from the server, builds four tab pages plus a
 * title indicator, and shows a price bar, a time-limited discount countdown and a buy or review
 * button. The flow starts in onCreate, which runs initData and then loadCourseData, because the
 * request reads categoryType and isVip from initData. The request callback fills the shared price
 * and offer fields that the pay button later passes to PayDialog, and it starts the
 * countdownHandler ticks. EventBus handlers switch tabs, reload after a VIP change and close the
 * pay dialog after payment.
 */
package com.dalvalia.onemsoffice.activity.news;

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
import com.dalvalia.onemsoffice.activity.main4.AddQQGroupActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.fragment.oldLiveFragment.CourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.EvaluationFragment;
import com.dalvalia.onemsoffice.fragment.oldLiveFragment.LiveIntroductionFragment;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

import org.json.JSONException;
import org.json.JSONObject;

public class SystemClassActivity extends BaseActivity {

    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;

    /**
     * Rebuilt on each successful load, so after a reload the pager gets a fresh adapter over the
     * cleared and refilled fragments list.
     */
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private LoginDialog loginDialog;
    private PayDialog payDialog;
    private boolean isVip;
    /**
     * Course id from the last load; it stays 0 until a load succeeds and is passed to PayDialog as
     * is.
     */
    private int pid;
    /**
     * The course's regular price as text, sent in every LiveDiscount event and kept so the
     * countdown end can send it again.
     */
    private String priceText = "";
    /**
     * Discounted sum from the course data, passed to PayDialog; null until the first load
     * succeeds.
     */
    private String discountPrice;
    /**
     * Offer id only while a discount countdown is running, otherwise set to an empty string; null
     * before any load.
     */
    private String limitOfferId;
    private String productCode;
    //限时优惠的倒计时
    private long countdownSeconds = 0;
    /**
     * Sent as "type" in both requests; submitEvaluation refuses to post while it is still 0, so
     * initData must run first.
     */
    private int categoryType = 0;
    private EvaluationDialog commentDialog;
    //直播类型
    private int courseType;


    /**
     * Posts a review as JSON and, on success, sends UpdateEvaluation(true) on EventBus so other
     * listeners can refresh the review list.
     */
    private void submitEvaluation(String content, String score) {
        // initData sets this to 6, so this branch is only reached if the method runs before
        // initData.
        if (categoryType == 0) {
            showToast("评论失败");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyType", "1");
            jsonObject.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
            jsonObject.put("type", String.valueOf(categoryType));
            jsonObject.put("content", content);
            jsonObject.put("evaluate", score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).postComment(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(SystemClassActivity.this) {

            @Override
            public void onCodeError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) throws Exception {
                showToast(errorMsg);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(BaseResponse<String> response) {
                EventBus.getDefault().post(new UpdateEvaluation(true));
                showToast(response.getInfo());
            }
        });
    }

    /**
     * Opens a new review dialog each time; an empty message only shows a toast and leaves the
     * dialog open, while any other text is submitted with the level as a string and closes the
     * dialog.
     */
    private void showEvaluateDialog() {
        commentDialog = new EvaluationDialog(this);
        commentDialog.show();
        commentDialog.setListener((msg, level) -> {
            if (msg.equals("")){
                showToast("评论内容不能为空");
            }else {
                submitEvaluation(msg,String.valueOf(level));
                commentDialog.dismiss();
            }
        });
    }

    //倒计时的定时任务
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The decrement comes before the check, so starting from 2 the first tick shows
            // 00:00:01 and the second tick ends the offer.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                //刷新文本框上的内容
                updateCountdown(countdownSeconds, tvHour, tvMinute, tvSeconds);
                Message message = new Message();
                countdownHandler.sendMessageDelayed(message, 1000);
            } else if (countdownSeconds < 1) {
                // Clears any queued tick so no further message arrives after the offer has ended.
                countdownHandler.removeCallbacksAndMessages(null);
                // Tells listeners the discount is off, carrying the regular price.
                EventBus.getDefault().post(new LiveDiscount(priceText, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }

            return false;
        }
    });

    @SuppressLint("DefaultLocale")
    private void updateCountdown(long ms, TextView hour, TextView m, TextView s) {
        int ss = 1000;
        long totalSeconds = Long.parseLong(String.valueOf(ms));
        // Multiplying by 1000 and dividing by ss (1000) gives back the same count, so
        // totalMilliSeconds holds whole seconds, as the % 60 and / 3600 below rely on.
        int totalMilliSeconds = (int) (totalSeconds * 1000 / ss);
        int seconds = totalMilliSeconds % 60;
        int minutes = totalMilliSeconds / 60 % 60;
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01", "02", "05".
        int hours = totalMilliSeconds / 3600;
        String sec;
        String minute;
        String hourStr;
        if (seconds < 10 && seconds > 0) {
            sec = "0" + seconds;
        } else if (seconds == 0) {
            sec = "00";
        } else {
            sec = seconds + "";
        }
        if (minutes < 10 && minutes > 0) {
            minute = "0" + minutes;
        } else if (minutes == 0) {
            minute = "00";
        } else {
            minute = minutes + "";
        }
        // Hours are not capped at 24, so 100 hours or more shows three digits, for example "100".
        if (hours < 10 && hours > 0) {
            hourStr = "0" + hours;
        } else if (hours == 0) {
            hourStr = "00";
        } else {
            hourStr = hours + "";
        }
        hour.setText(hourStr);
        m.setText(minute);
        s.setText(sec);
    }

    /**
     * Builds the tab strip from the course_title_old string array and links it both ways with the
     * pager: a tapped title selects its page, and pager scroll events are passed on to the
     * indicator.
     */
    private  void  initTitleIndicator() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.course_title_old));
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.custom_blue));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color666666));
                titleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(view -> vpTwo.setCurrentItem(index));
                return titleView;
            }
        });
        titleIndicator.setNavigator(commonNavigator);

        // Registered on each call; because loadCourseData calls this method after every successful
        // load, each reload adds another callback to the pager.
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
                //判断viewpager可是否是向上滑动翻页
                int whetherToScrollUp = vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY());
                if (whetherToScrollUp == 0) {
                    // Only on the last tab, with the bottom check above passed, does the bar
                    // change: VIP users get the review button, others get the buy bar. On every
                    // other tab the review button is hidden.
                    if (position == titles.size() - 1) {
                        if (isVip) {
                            linerBuy.setVisibility(View.GONE);
                            linerEditEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            linerBuy.setVisibility(View.VISIBLE);
                            linerEditEvaluation.setVisibility(View.GONE);
                        }
                    } else {
                        linerEditEvaluation.setVisibility(View.GONE);
                    }
                } else {
                    linerEditEvaluation.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Requests the course for the current categoryType and, when data comes back, rebuilds the
     * four pages, the tab strip and the price and discount display. A null data payload leaves the
     * page as it was and only hides the loading view; a code error hides it without a message.
     */
    private void loadCourseData() {
        showLoading("加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("appType","1");
        params.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
        params.put("type", String.valueOf(categoryType));
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getNewLiveCourse(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse>(this) {

                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        showToast(errorMsg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse> response) {
                        if (response.getData() != null) {
                            pid = response.getData().getPid();
                            // The discounted sum is stored before any discount check, so PayDialog
                            // receives it even when no offer is running.
                            discountPrice =response.getData().getSum();
                            ImageLoader.load(SystemClassActivity.this, response.getData().getCover(), topImage);
                            // Cleared before adding so a reload through onEventMainThread does not
                            // add a second set of four pages.
                            fragments.clear();
                            // Saves the course JSON through UserUtils so other screens can read
                            // it.
                            UserUtils.saveLiveCourse(JsonUtils.toJson(response.getData()), SystemClassActivity.this);
                            // Page order is live introduction, course introduction, download and
                            // evaluation; onEventGo relies on indexes 0 and 1, and the evaluation
                            // tab is the last page.
                            Fragment liveFragment = new LiveIntroductionFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("typeCourse", courseType);
                            bundle1.putString("data", JsonUtils.toJson(response.getData()));
                            bundle1.putBoolean("isVip", isVip);
                            liveFragment.setArguments(bundle1);
                            fragments.add(liveFragment);

                            Fragment introductionFragment = new CourseIntroductionFragment();
                            Bundle bundle3 = new Bundle();
                            bundle3.putBoolean("isVip", isVip);
                            introductionFragment.setArguments(bundle3);
                            fragments.add(introductionFragment);

                            Fragment downloadFragment = new DownloadFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("link", response.getData().getDatumUrl());
                            bundle.putString("code", response.getData().getDatumCode());
                            bundle.putInt("type", categoryType);
                            downloadFragment.setArguments(bundle);
                            fragments.add(downloadFragment);

                            Fragment evaluationFragment = new EvaluationFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("type", categoryType);
                            evaluationFragment.setArguments(bundle2);
                            fragments.add(evaluationFragment);

                            pagerAdapter = new FragmentListAdapter(SystemClassActivity.this, fragments);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(pagerAdapter);
                            // Keeps all four pages loaded so switching tabs does not recreate
                            // them.
                            vpTwo.setOffscreenPageLimit(pagerAdapter.getItemCount());
                            initTitleIndicator();
                            priceText = String.valueOf(response.getData().getPrice());
                            // A discount is shown only when isDiscounts is 2 and the user is not a
                            // VIP; VIP users always fall through to the last branch.
                            if (response.getData().getIsDiscounts() == 2 && !isVip) {
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                preferentialPrice.setText("￥" + response.getData().getSum());
                                originalPrice.setText("￥" + response.getData().getPrice());
                                // Adds the strike-through flag while keeping anti-aliasing on, so
                                // the original price is drawn crossed out.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                //判断现在的时间是否在限时优惠的时间内
                                String stopTime = response.getData().getStopTime();
                                String startTime = response.getData().getStartTime();
                                String now = response.getData().getNow();
                                // The offer counts only when the server's "now" is after the start
                                // time and the stop time is after "now". Using the server's time
                                // means the device clock does not affect the check.
                                if (DateUtils.isAfter(now, startTime)) {
                                    if (DateUtils.isAfter(stopTime, now)) {
                                        // Example: now 10:00:00 and stop 11:02:05 give 3725, which
                                        // the countdown ticks draw as 01:02:05 and lower by one
                                        // each second.
                                        String countdown = DateUtils.getDiffSeconds(now, stopTime);
                                        limitOfferId = String.valueOf(response.getData().getId());
                                        countdownSeconds = Long.parseLong(countdown);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                        goPay.setText("￥" + response.getData().getSum() + " 限时抢购");
                                        // Clears any tick chain left by an earlier load before
                                        // starting a new one, so two chains never count down at
                                        // the same time.
                                        countdownHandler.removeCallbacksAndMessages(null);
                                        countdownHandler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        limitOfferId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    limitOfferId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                limitOfferId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                // Not a discount case: VIP users get no buy bar and a false
                                // LiveDiscount event, while others see the buy button and a true
                                // event.
                                if (isVip) {
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    linerBuy.setVisibility(View.GONE);
                                } else {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                }
                            }
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Fixes this screen to category 6, course type 1 and product code "100", and reads the VIP
     * flag once; onEventMainThread reads it again after a VIP update.
     */
    private void initData() {
        title.setText("系统班");
        categoryType = 6;
        courseType = 1;
        isVip = UserUtils.isVip(this);
        productCode = "100";
        loginDialog = new LoginDialog(SystemClassActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(this);
        setContentView(R.layout.activity_s);
        ButterKnife.bind(this);
        initData();
        loadCourseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks so none run against this activity's views after it is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo go) {
        // Sends VIP users to the course introduction page (index 1) and everyone else to the live
        // introduction page (index 0).
        if (go.isGo()) {
            if (isVip) {
                vpTwo.setCurrentItem(1);
            } else {
                vpTwo.setCurrentItem(0);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo updateVipInfo) {
        // Runs only for a logged-in user and rebuilds the whole page, since the VIP flag decides
        // the discount display and the buy and review bars.
        if (updateVipInfo.isUpdate() && UserUtils.isLogin(this)) {
            isVip = UserUtils.isVip(this);
            loadCourseData();
        }
    }

    //支付成功返回的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // Closes the loading indicator shown by onPay whatever the result. The dialog is
        // closed only when the success code is 1 and the user is logged in.
        dismissLoading();
        //dialog消失
        if (paySuccess.getIsSuccess() == 1 && UserUtils.isLogin(this)) {
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog = null;
            }
        }
    }

    @OnClick({R.id.back, R.id.go_pay, R.id.add_study_group,R.id.consult,R.id.edit_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.go_pay:
                if (UserUtils.isLogin(this)) {
                    String productName = title.getText().toString();
                    // A new PayDialog is made on every tap from the current product code, offer
                    // id, course id, discounted sum and title text.
                    payDialog = new PayDialog(SystemClassActivity.this, productCode, limitOfferId, pid,discountPrice,productName);
                    payDialog.setListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void close() {

                        }

                        @Override
                        public void onPay() {
                            // The loading view shown here is hidden in onEventPay when the payment
                            // result arrives.
                            SystemClassActivity.this.showLoading("");
                        }
                    });
                    payDialog.show();
                } else {
                    DialogUtils.showLoginDialog(loginDialog,SystemClassActivity.this);
                }
                break;
            case R.id.add_study_group:
                navigateTo(AddQQGroupActivity.class);
                break;
            case R.id.consult:
                DialogUtils.showConsult(SystemClassActivity.this);
                break;
            case R.id.edit_evaluation:
                showEvaluateDialog();
                break;
            default:
                break;
        }
    }
}
