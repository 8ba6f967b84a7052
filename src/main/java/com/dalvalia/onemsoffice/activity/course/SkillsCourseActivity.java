/*
 * Shows one skills course: it loads the course from the API, builds four tab pages in a ViewPager2
 * paired with a MagicIndicator tab strip, and sets up the price and purchase bars. When the course
 * has a live limited-time offer, a one-second Handler countdown fills the hour, minute and second
 * views and, at zero, switches the bars back to normal purchase. EventBus events drive the rest:
 * the VIP-update event reloads the course, the pay-success event closes the pay dialog, and the
 * page-jump event moves the pager. Clicks open the pay dialog, the login dialog, the evaluation
 * dialog or the material screen. `onCreate` must bind the views before reading the extras, and
 * must read the VIP flag before the course loads.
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
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.EvaluationFragment;
import com.dalvalia.onemsoffice.fragment.skillsFragment.SkillsCourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.skillsFragment.SkillsIntroductionFragment;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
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

public class SkillsCourseActivity extends BaseActivity {

    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.top_image)
    ImageView topImage;
    //标题
    @BindView(R.id.head_title)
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

    private FragmentListAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * List price as text, taken from the course on each load and sent in every `LiveDiscount`
     * event.
     */
    private String price = "";
    /**
     * Amount handed to `PayDialog`; it is also the struck-through offer price text shown during a
     * discount.
     */
    private String sum;
    /**
     * Course id while a limited-time offer is running, and "" otherwise, so `PayDialog` receives
     * an offer id only during the countdown.
     */
    private String discountId;
    private int pid;
    /**
     * Seconds left in the offer. The countdown handler decrements it by one each tick.
     */
    private long remainingSeconds = 0;
    private boolean isVip = false;
    private String courseType = "-1";
    private LoginDialog loginDialog;
    private PayDialog payDialog;
    private EvaluationDialog commentDialog;
    private CustomDialog dialog;

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. Each message
     * is one tick. For example, with 3 seconds left, the first tick shows 00:00:02 and the second
     * shows 00:00:01. The third tick reaches 0, which stops the chain, posts a non-discount
     * `LiveDiscount` and hides the offer bar.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            remainingSeconds--;
            if (remainingSeconds > 0) {
                updateCountdown(remainingSeconds, tvHour, tvMinute, tvSeconds);
                // 发送延迟消息，每秒执行一次
                countdownHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                // 停止倒计时
                countdownHandler.removeCallbacksAndMessages(null);
                EventBus.getDefault().post(new LiveDiscount(price, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            return false;
        }
    });


    /**
     * Builds the tab strip from the `course_title_3` string array and links it two ways with
     * `vpTwo`: tapping a title selects that page, and pager scroll callbacks are forwarded to the
     * indicator. It runs after each successful load, once the adapter is set.
     */
    private void init() {
        final List<String> titles = Arrays.asList(getResources().getStringArray(R.array.course_title_3));
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // 设置线条宽度为文字宽度
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置颜色
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setLineHeight(6);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Title colour moves between the grey normal colour and the theme colour as the
                // pager scrolls.
                ColorTransitionPagerTitleView titleView1 = new ColorTransitionPagerTitleView(context);
                titleView1.setNormalColor(getResources().getColor(R.color.color666));
                titleView1.setSelectedColor(getResources().getColor(R.color.colorTheme));
                titleView1.setText(titles.get(index));
                titleView1.setOnClickListener(v -> vpTwo.setCurrentItem(index));
                return titleView1;
            }
        });
        titleIndicator.setNavigator(commonNavigator);

                /*设置监听 滚动选中坐标*/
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
                // The bars are shown only when the last child's bottom lines up exactly with the
                // pager's visible bottom (a difference of 0) and the last tab is selected. Then
                // the evaluation bar appears, and the buy bar appears too unless the user is VIP.
                // Any other case hides the evaluation bar.
                View child = vpTwo.getChildAt(vpTwo.getChildCount() - 1);
                int difference = (child.getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY()));
                if (difference == 0) {
                    if (position == titles.size() - 1) {
                        if (isVip) {
                            linerBuy.setVisibility(View.GONE);
                        } else {
                            linerBuy.setVisibility(View.VISIBLE);
                        }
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

    /**
     * 设置倒计时
     */
    @SuppressLint("DefaultLocale")
    private void updateCountdown(long diff, TextView textHour, TextView textMinute, TextView textSecond) {
        String hour;
        String minute;
        String second;
        String countHour;
        int countSeconds = (int) (Long.parseLong(String.valueOf(diff)) * 1000 / 1000);
        int ss = countSeconds % 60;
        int mm = (countSeconds / 60) % 60;
        int hh = (countSeconds / 3600);
        // 格式化秒、分钟和小时
        if (ss < 10 && ss > 0) {
            second = "0" + ss;
        } else if (ss == 0) {
            second = "00";
        } else {
            second = "" + ss;
        }
        if (mm < 10 && mm > 0) {
            minute = "0" + mm;
        } else if (mm == 0) {
            minute = "00";
        } else {
            minute = "" + mm;
        }
        if (hh < 10 && hh > 0) {
            countHour = "0" + hh;
        } else if (hh == 0) {
            countHour = "00";
        } else {
            countHour = "" + hh;
        }
        hour = countHour;
        textHour.setText(hour);
        textMinute.setText(minute);
        textSecond.setText(second);
    }

    /**
     * Requests the course with fixed arguments and rebuilds everything from the response. It
     * recreates the four fragments, sets a new adapter, reruns `init()` and then picks the price
     * bar state. `hideLoading` runs on success even when the data is null, and also on code
     * errors, which show no toast.
     */
    private void loadCourse() {
        showLoading("加载中...");
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getBaseVideoCourse("-1", "100", "100")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseVideoCourse>(this) {

                    @Override
                    public void onCodeError(String error) {
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String error) throws Exception {
                        hideLoading();
                        showToast(error);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<BaseVideoCourse> response) {
                        if (response.getData() != null) {
                            pid = response.getData().getPid();
                            sum = response.getData().getSum();
                            ImageLoader.load(SkillsCourseActivity.this, response.getData().getCover(), topImage);
                            // The list is cleared first because a reload after a VIP update reuses
                            // the same list. The first two pages get the whole course bean, while
                            // the download and evaluation pages share a bundle with only the
                            // material link and code.
                            fragments.clear();
                            Bundle baseBundle = new Bundle();
                            baseBundle.putSerializable("courseBean", response.getData());
                            Fragment introductionFragment = new SkillsIntroductionFragment();
                            introductionFragment.setArguments(baseBundle);
                            fragments.add(introductionFragment);
                            Fragment courseIntroductionFragment = new SkillsCourseIntroductionFragment();
                            courseIntroductionFragment.setArguments(baseBundle);
                            fragments.add(courseIntroductionFragment);
                            Bundle bundle = new Bundle();
                            bundle.putString("link", response.getData().getDatumUrl());
                            bundle.putString("code", response.getData().getDatumCode());
                            Fragment downloadFragment = new DownloadFragment();
                            downloadFragment.setArguments(bundle);
                            fragments.add(downloadFragment);
                            Fragment evaluationFragment = new EvaluationFragment();
                            evaluationFragment.setArguments(bundle);
                            fragments.add(evaluationFragment);
                            adapter = new FragmentListAdapter(SkillsCourseActivity.this, fragments);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(adapter);
                            // The offscreen limit equals the page count (4), so all pages stay
                            // created while the user switches tabs.
                            vpTwo.setOffscreenPageLimit(adapter.getItemCount());
                            init();
                            price = String.valueOf(response.getData().getPrice());
                            // The offer path is taken only when the discount flag equals 2 and the
                            // user is not VIP. In that case the normal buy bar is hidden, and the
                            // original price is struck through beside the offer sum.
                            if (response.getData().getIsDiscounts() == 2 && !isVip) {
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.GONE);
                                linerEditEvaluation.setVisibility(View.GONE);
                                preferentialPrice.setText("￥" + response.getData().getSum());
                                originalPrice.setText("￥" + response.getData().getPrice());
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                String stopTime = response.getData().getStopTime();
                                String startTime = response.getData().getStartTime();
                                String nowTime = response.getData().getNow();
                                boolean discount = DateUtils.isAfter(nowTime, startTime);
                                if (discount) {// 是否开始优惠
                                    boolean activity = DateUtils.isAfter(stopTime, nowTime);
                                    if (activity) {// 是否还在优惠
                                        // The difference must parse as a whole number, or
                                        // `Long.parseLong` throws `NumberFormatException` inside
                                        // `onSuccess`.
                                        String resultTime = DateUtils.getDiffSeconds(nowTime, stopTime);
                                        discountId = String.valueOf(response.getData().getId());
                                        remainingSeconds = Long.parseLong(resultTime);
                                        EventBus.getDefault().post(new LiveDiscount(price, true));
                                        goPay.setText("￥" + response.getData().getSum() + " 限时抢购");
                                        // Pending ticks are cleared before the new chain starts.
                                        // Otherwise a reload would run two chains, and
                                        // `remainingSeconds` would drop by two each second.
                                        countdownHandler.removeCallbacksAndMessages(null);
                                        countdownHandler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        discountId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(price, false));
                                        goPay.setBackgroundResource(R.color.colorTheme);
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    discountId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(price, false));
                                    goPay.setBackgroundResource(R.color.colorTheme);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                // No offer applies here. VIP users get both bars hidden and a
                                // non-discount event. Other users get the buy bar with the plain
                                // purchase label, and the event is posted with `true`.
                                discountId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                if (isVip) {
                                    EventBus.getDefault().post(new LiveDiscount(price, false));
                                    linerBuy.setVisibility(View.GONE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                } else {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(price, true));
                                }
                            }
                        }
                        hideLoading();
                    }
                });

    }

    /**
     * The VIP flag is read from preferences only when the intent carries extras. Without extras,
     * `isVip` keeps its default of false. The login dialog is created in every case, because the
     * pay click hands it to `AppUtils.showLoginDialog`.
     */
    private void initExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isVip = SpUtils.getBoolean("thesisVip", false);
            String titleName = bundle.getString("title");
            title.setText(titleName);
        }
        loginDialog = new LoginDialog(this);
    }

    /**
     * 提交评价
     */
    private void submitEvaluation(String content, String evaluate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("applyType", "100");
            jsonObject.put("softwareType", "100");
            jsonObject.put("type", "-1");
            jsonObject.put("content", content);
            jsonObject.put("evaluate", evaluate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).postComment(BaseRequest.toJson(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onCodeError(String error) {
                        showToast(error);
                    }

                    @Override
                    public void onFailure(Throwable e, String error) throws Exception {
                        showToast(error);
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
     * A new dialog is created on every call. Empty text shows a toast and leaves the dialog open.
     * Any other text, including only spaces, is submitted with the score as a string, and the
     * dialog is then dismissed.
     */
    private void showEvaluationDialog() {
        commentDialog = new EvaluationDialog(this);
        commentDialog.show();
        commentDialog.setListener((content, score) -> {
            if (content.equals("")) {
                showToast("评论内容不能为空");
            } else {
                submitEvaluation(content, String.valueOf(score));
                commentDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(this);
        setContentView(R.layout.activity_base_course);
        // Binding has to come before `initExtras`, which writes the title into the bound `title`
        // view. The course loads after it, so the pricing branch sees the VIP flag.
        ButterKnife.bind(this);
        initExtras();
        loadCourse();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks stops the countdown from touching views after the activity is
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

        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }


    /**
     * eventbus事件 跳转页面
     *
     * @param go 监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo go) {
        if (go.isGo()) {
            if (isVip) {
                vpTwo.setCurrentItem(1);
            } else {
                vpTwo.setCurrentItem(0);
            }
        }
    }


    /**
     * 更新会员信息
     *
     * @param vipInfo 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo vipInfo) {
        if (vipInfo.isUpdate()) {
            if (isLogin()) {
                isVip = SpUtils.getBoolean("thesisVip", false);
                loadCourse();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // Hides the loading shown by the pay dialog's `onPay` callback, whatever the result. The
        // pay dialog is dismissed only when the result equals 1 and the user is logged in.
        hideLoading();
        if (paySuccess.getIsSuccess() == 1) {
            if (isLogin()) {
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        }
    }

    @OnClick({R.id.consult, R.id.edit_evaluation, R.id.go_pay, R.id.head_back})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.consult:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.edit_evaluation:
                showEvaluationDialog();
                break;
            case R.id.go_pay:
                // Logged-in users get a new `PayDialog` with the course type, current offer id
                // (empty outside a live offer), pid, sum and the shown title. Otherwise the shared
                // login dialog is shown.
                if (isLogin()) {
                    String mTitle = title.getText().toString();
                    payDialog = new PayDialog(this, courseType, discountId, pid, sum, mTitle);
                    payDialog.setListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void onPay() {
                            showLoading("");
                        }

                        @Override
                        public void close() {

                        }
                    });
                    payDialog.show();
                } else {
                    AppUtils.showLoginDialog(loginDialog, SkillsCourseActivity.this);
                }
                break;
            case R.id.head_back:
                back();
                break;

        }
    }
}
