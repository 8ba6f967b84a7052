/*
 * Shows a course video page for one of four course types, chosen by the launching intent's "type"
 * extra, loads that course from the server and sells it through a pay dialog. onCreate binds the
 * views and calls initCourseInfo, which sets the title, VIP flag and product code. It then calls
 * loadCourseDetail, which fetches the course, rebuilds four pages that share the result, wires the
 * tab strip and decides which buy or discount bar to show. A Handler counts down a discount
 * window, one message per second, using countdownSeconds. EventBus events reload the detail after
 * a VIP change, move the pager or close the pay dialog after payment, and the activity also posts
 * discount and evaluation events of its own.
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
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.main4.AddQQGroupActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.fragment.baseVideo.BaseVideoCourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.baseVideoFragment.BaseVideoLiveIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.EvaluationFragment;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;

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
 * Course state is filled in two stages. initCourseInfo sets courseType, jumpType, isVip and
 * productType from the intent. Each successful loadCourseDetail then sets productId, sumPrice,
 * priceText, discountId and countdownSeconds, which the buy and pay paths read later.
 */
public class BaseVideoCourseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    private FragmentListAdapter pagerAdapter;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.go_pay)
    TextView goPay;
    private LoginDialog loginDialog;
    /**
     * The list is reused across reloads; loadCourseDetail clears it before adding the four pages,
     * so a second load does not append duplicates.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    /**
     * Server product id from the last loaded detail, passed unchanged to PayDialog.
     */
    private int productId;
    /**
     * Whether the user holds VIP for the current course type. It is read again on UpdateVipInfo
     * before a reload, and it decides whether the buy bar or the evaluation bar shows.
     */
    private boolean isVip;
    /**
     * Price string from the detail's sum field; it is shown as the discounted price and passed to
     * PayDialog as the amount.
     */
    private String sumPrice;
    private PayDialog payDialog;
    /**
     * Product code sent to PayDialog as a string; only the courseType switch sets it, so it stays
     * 0 for any other type.
     */
    private int productType;
    /**
     * Empty unless the detail falls inside an active discount window, in which case it holds the
     * detail id; only courseType 1 forwards it to PayDialog.
     */
    private String discountId;
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;
    private EvaluationDialog evaluateDialog;
    private CustomDialog choiceDialog;
    /**
     * The list price as text, sent with every LiveDiscount event, including the one posted when
     * the countdown ends.
     */
    private String priceText = "";
    /**
     * Seconds left in the discount window; the handler decrements it once per message.
     */
    private long countdownSeconds = 0;

    private int courseType = 0;//1综合题 3：excel 4：word 5：ppt
    private int jumpType = -1;//跳转类型  -1点击立即购买进入支付弹框 1弹出选择班型弹框

    /**
     * Refuses with a toast while courseType is still 0, the value left when the intent carried no
     * "type". A JSON error is only printed, so the request still goes out with the fields added so
     * far. On success an UpdateEvaluation(true) event is posted and the server's info text is
     * shown.
     */
    private void submitEvaluation(String content, String evaluation) {
        if (courseType == 0) {
            showToast("评论失败");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("applyType", "1");
            json.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
            json.put("type", String.valueOf(courseType));
            json.put("content", content);
            json.put("evaluate", evaluation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).postComment(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        showToast(msg);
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
     * Each call builds a new dialog and keeps it in evaluateDialog so onDestroy can close it.
     * Empty content is rejected with a toast and the dialog stays open; otherwise the rating is
     * turned into a string and the dialog closes once the request is sent, before any reply
     * arrives.
     */
    private void showEvaluateDialog() {
        evaluateDialog = new EvaluationDialog(this);
        evaluateDialog.show();
        evaluateDialog.setListener((content, evaluation) -> {
            if (content.equals("")) {
                showToast("评论内容不能为空");
                return;
            }
            submitEvaluation(content, String.valueOf(evaluation));
            evaluateDialog.dismiss();
        });
    }

    @SuppressLint("DefaultLocale")
    private void setCountdownText(long seconds, TextView tvHour, TextView tvMinute, TextView tvSeconds) {
        long six = seconds % 60;
        long five = seconds / 60 % 60;
        long fourth = seconds / 3600;

        String strSix;
        String strFive;
        String strFourth;
        // Values 1 to 9 get a leading zero, 0 becomes "00", and 10 or more is shown as is.
        if (six < 10 && six > 0) {
            strSix = "0" + six;
        } else if (six == 0) {
            strSix = "00";
        } else {
            strSix = "" + six;
        }
        if (five < 10 && five > 0) {
            strFive = "0" + five;
        } else if (five == 0) {
            strFive = "00";
        } else {
            strFive = "" + five;
        }
        if (fourth < 10 && fourth > 0) {
            strFourth = "0" + fourth;
        } else if (fourth == 0) {
            strFourth = "00";
        } else {
            strFourth = "" + fourth;
        }
        tvHour.setText(strFourth);
        tvMinute.setText(strFive);
        tvSeconds.setText(strSix);
    }

    /**
     * No looper is given, so the handler runs on the looper of the thread that constructs the
     * activity. Each message is one tick, and the count drops before it is shown: a start of 5
     * shows 4 after the first second. The chain keeps going because each tick sends another
     * delayed message.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            countdownSeconds--;
            // At zero or below the discount ends: pending ticks are cleared, a LiveDiscount with
            // false is posted, and the buy button and countdown bar go back to their normal state.
            if (countdownSeconds > 0) {
                setCountdownText(countdownSeconds, tvHour, tvMinute, tvSeconds);
                countdownHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                countdownHandler.removeCallbacksAndMessages(null);
                EventBus.getDefault().post(new LiveDiscount(priceText, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            // Returning false lets the Handler's own handleMessage run too, and that does nothing
            // here.
            return false;
        }
    });

    /**
     * Builds the tab strip from the course_title_normal string array and links it to the pager
     * both ways: tapping a title sets the pager item, and pager callbacks pass scroll and
     * selection on to the indicator. loadCourseDetail calls it after setting the pager adapter.
     */
    private void initTabs() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.course_title_normal));
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.custom_blue));
                linePagerIndicator.setLineHeight(6F);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(view -> vpTwo.setCurrentItem(index));
                return simplePagerTitleView;
            }

        });
        titleIndicator.setNavigator(commonNavigator);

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
                // The bars depend on both the selected tab and whether the bottom of the last
                // child lines up exactly with the pager's visible bottom. Only on the last tab
                // with that exact match does isVip choose between the buy bar and the evaluation
                // bar. In every other case the evaluation bar is hidden and the buy bar is left as
                // it was.
                if (vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() - (vpTwo.getHeight() + vpTwo.getScrollY()) == 0) {
                    //滑到底部啦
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
     * Fetches the detail for type, together with the app's software type and a fixed "1", and on
     * success rebuilds the pages and the price area. A code error only hides the loading view,
     * while a transport failure also shows its message. A response with null data changes nothing
     * but still ends the loading view.
     */
    private void loadCourseDetail(int type) {
        showLoading("加载中...");
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getBaseVideoCourse(String.valueOf(type), String.valueOf(UserUtils.getSoftwareType(this)), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseVideoCourse>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) throws Exception {
                        dismissLoading();
                        showToast(msg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<BaseVideoCourse> response) {
                        if (response.getData() != null) {
                            productId = response.getData().getPid();
                            sumPrice = response.getData().getSum();

                            ImageLoader.loadImage(BaseVideoCourseActivity.this, response.getData().getCover(),
                                    topImage);
                            // Clearing first keeps the list at four pages when the detail is
                            // reloaded after a VIP change.
                            fragments.clear();
                            //视频
                            Bundle bundle = new Bundle();
                            // The first two pages share one bundle holding the whole detail, the
                            // type, jumpType and the VIP flag as it stood at load time.
                            bundle.putSerializable("courseBean", response.getData());
                            bundle.putInt("type", type);
                            bundle.putInt("jumpType", jumpType);
                            bundle.putBoolean("isVip", isVip);

                            Fragment fragment1 = new BaseVideoLiveIntroductionFragment();
                            fragment1.setArguments(bundle);
                            fragments.add(fragment1);
                            //介绍
                            Fragment fragment2 = new BaseVideoCourseIntroductionFragment();
                            fragment2.setArguments(bundle);
                            fragments.add(fragment2);
                            //资料
                            Fragment fragment3 = new DownloadFragment();
                            // The download page gets only the material link, the code and the
                            // type.
                            Bundle bundleId = new Bundle();
                            bundleId.putString("link",
                                    response.getData().getDatumUrl());
                            bundleId.putString("code",
                                    response.getData().getDatumCode());
                            bundleId.putInt("type", type);
                            fragment3.setArguments(bundleId);
                            fragments.add(fragment3);
                            //评论
                            Fragment fragment4 = new EvaluationFragment();
                            new Bundle().putInt("type", type);
                            // The evaluation page receives the same bundle as the download page.
                            fragment4.setArguments(bundleId);
                            fragments.add(fragment4);

                            // A new adapter on each load replaces the old pages in the pager.
                            pagerAdapter = new FragmentListAdapter(BaseVideoCourseActivity.this, fragments);

                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(pagerAdapter);
                            // The offscreen limit equals the page count, so all pages stay created
                            // while the user switches tabs.
                            vpTwo.setOffscreenPageLimit(pagerAdapter.getItemCount());
                            initTabs();

                            priceText = String.valueOf(response.getData().getPrice());
                            // The discount bar appears only when isDiscounts is 2 and the user is
                            // not VIP. The window is then checked using the now, start and stop
                            // strings that come with the server response.
                            if (response.getData().getIsDiscounts() == 2 && !isVip) {
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                linerEditEvaluation.setVisibility(View.GONE);
                                preferentialPrice.setText("￥" + response.getData().getSum());
                                originalPrice.setText("￥" + response.getData().getPrice());
                                // setFlags replaces the paint's flags, so strike-through and
                                // anti-alias are set together to cross out the list price.
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                                        Paint.ANTI_ALIAS_FLAG);

                                String endTime = response.getData().getStopTime();
                                String startTime = response.getData().getStartTime();
                                String nowData = response.getData().getNow();

                                boolean isStartDate = DateUtils.isAfter(nowData, startTime);
                                if (isStartDate) {
                                    boolean isEndDate = DateUtils.isAfter(endTime, nowData);
                                    if (isEndDate) {
                                        // Inside the window the gap becomes the countdown. For a
                                        // gap of 90 seconds the first tick, one second later,
                                        // shows 00:01:29. Long.parseLong throws
                                        // NumberFormatException if the returned string is not a
                                        // plain number.
                                        String countdownData = DateUtils.getSecondsBetween(nowData, endTime);

                                        discountId = String.valueOf(response.getData().getId());
                                        countdownSeconds = Long.parseLong(countdownData);

                                        EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                        goPay.setText("￥" + response.getData().getSum() + " 限时抢购");
                                        // Clearing pending ticks before starting keeps a reload
                                        // from running two countdown chains at once, which would
                                        // count down twice as fast.
                                        countdownHandler.removeCallbacksAndMessages(null);
                                        countdownHandler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        discountId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    discountId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                // With no discount, or for a VIP user, the discount id is cleared.
                                // VIP users get no buy bar and a false LiveDiscount; other users
                                // get the plain buy button and a true LiveDiscount.
                                discountId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                if (isVip) {
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    linerBuy.setVisibility(View.GONE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                } else {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);
                                    linerEditEvaluation.setVisibility(View.GONE);
                                    EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                }
                            }
                        }
                        dismissLoading();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initCourseInfo() {
        // The login dialog is created up front because the buy click passes it to
        // DialogUtils.showLoginDialog.
        loginDialog = new LoginDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseType = bundle.getInt("type");
            jumpType = bundle.getInt("jumpType");
            switch (courseType) {
                case 1:
                    title.setText("综合题考点视频");
                    isVip = UserUtils.isComprehensiveVip(this);
                    productType = 2;
                    break;
                case 3:
                    title.setText("Excel考点视频");
                    isVip = UserUtils.isExcelVip(this);
                    productType = 5;
                    break;
                case 4:
                    title.setText("Word考点视频");
                    isVip = UserUtils.isWordVip(this);
                    productType = 4;
                    break;
                case 5:
                    title.setText("PPT考点视频");
                    isVip = UserUtils.isPptVip(this);
                    productType = 6;
                    break;
            }

            loadCourseDetail(courseType);
        }
    }

    /**
     * Each button opens CourseTotalActivity and then closes the dialog: the right button passes
     * typeCourse 1 and the left button passes typeCourse 2.
     */
    public void showChoiceDialog() {
        choiceDialog = new CustomDialog(this,
                "购买全程班或刷题班方可获得此权限，去看看？", "刷题班",
                "全程班", true);
        choiceDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onRightClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 1);
                openActivityWithBundle(CourseTotalActivity.class, bundle);
                choiceDialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("typeCourse", 2);
                openActivityWithBundle(CourseTotalActivity.class, bundle);
                choiceDialog.dismiss();
            }
        });
        choiceDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife.bind must run after setContentView so the views exist, and
        // initCourseInfo must run after binding because it writes to the title view.
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_s);
        ButterKnife.bind(this);

        initCourseInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown first keeps queued ticks from touching the views of a destroyed
        // activity; each dialog is then dismissed and released.
        countdownHandler.removeCallbacksAndMessages(null);
        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (null != evaluateDialog) {
            evaluateDialog.dismiss();
            evaluateDialog.cancel();
            evaluateDialog = null;
        }
        if (null != payDialog) {
            payDialog.dismiss();
            payDialog.cancel();
            payDialog = null;
        }
        if (null != choiceDialog) {
            choiceDialog.dismiss();
            choiceDialog.cancel();
            choiceDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo goEvent) {
        // A ViewpagerGo with go set to true moves the pager to the second page, at index 1.
        if (goEvent.isGo()) {
            vpTwo.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo vipInfo) {
        // For a logged-in user, the VIP flag for the current courseType is read again and the
        // whole detail is reloaded. This rebuilds the pages with the new flag and restarts the
        // countdown if a discount still applies.
        if (vipInfo.isUpdate()) {
            //vip状态更改了
            if (UserUtils.isLogin(this)) {
                switch (courseType) {
                    case 1:
                        isVip = UserUtils.isComprehensiveVip(this);
                        break;
                    case 3:
                        isVip = UserUtils.isExcelVip(this);
                        break;
                    case 4:
                        isVip = UserUtils.isWordVip(this);
                        break;
                    case 5:
                        isVip = UserUtils.isPptVip(this);
                        break;
                }
                loadCourseDetail(courseType);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess paySuccess) {
        // The loading view shown in onPay is dismissed for any result. The pay dialog closes
        // only when the result is 1 and the user is logged in.
        dismissLoading();
        if (paySuccess.getIsSuccess() == 1) {
            if (UserUtils.isLogin(this)) {
                if (null != payDialog) {
                    payDialog.dismiss();
                }
            }
        }
    }

    @OnClick({R.id.back, R.id.add_study_group, R.id.consult, R.id.go_pay, R.id.edit_evaluation})
    public void onViewClicked(View view) {
        // For go_pay, jumpType -1 opens payment directly and 1 opens the class choice dialog; any
        // other value, including 0 from a missing extra, does nothing.
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.add_study_group:
                openActivity(AddQQGroupActivity.class);
                break;
            case R.id.consult:
                DialogUtils.showConsult(this);
                break;
            case R.id.edit_evaluation:
                showEvaluateDialog();
                break;
            case R.id.go_pay:
                //购买
                if (jumpType == -1) {
                    //直接弹支付
                    if (!UserUtils.isLogin(this)) {
                        // A user who is not logged in gets the login dialog, and no pay dialog is
                        // built.
                        DialogUtils.showLoginDialog(loginDialog, this);
                        return;
                    }
                    // Only courseType 1 forwards the discount id; every other type pays with an
                    // empty one.
                    if (courseType == 1) {
                        payDialog = new PayDialog(this, String.valueOf(productType),
                                discountId, productId,
                                sumPrice);
                    } else {
                        payDialog = new PayDialog(this, String.valueOf(productType),
                                "", productId, sumPrice);
                    }
                    // close is left empty; onPay shows the loading view that onEventPay hides when
                    // a PaySuccess event arrives.
                    payDialog.setListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void close() {
                        }

                        @Override
                        public void onPay() {
                            showLoading("");
                        }
                    });
                    // Each click creates a new PayDialog and stores it in payDialog, so onDestroy
                    // and onEventPay act on the most recent one.
                    payDialog.show();
                } else {
                    //弹出选择班型弹框
                    if (jumpType == 1) {
                        showChoiceDialog();
                    }
                }
                break;
        }
    }

}
