/*
 * Shows a course detail screen with tabbed pages, pricing and a limited-time offer. The course
 * kind and id come from the launching intent, and initCourseType turns them into a numeric type
 * and the user's VIP status. loadCourseData then fetches the course and builds the ViewPager2
 * pages and the MagicIndicator tab bar from that state. It also sets the buy bar and may start the
 * once-per-second countdown handler. The buy button passes the stored pricing fields to PayDialog,
 * and EventBus subscribers switch tabs, reload after VIP changes and close the pay dialog after
 * payment.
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
import com.dalvalia.onemsoffice.activity.AddQQGroupActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.fragment.liveCourse.AllQuestionsFragment;
import com.dalvalia.onemsoffice.fragment.liveCourse.ChoiceQuestionFragment;
import com.dalvalia.onemsoffice.fragment.liveCourse.ComprehensiveProblemFragment;
import com.dalvalia.onemsoffice.fragment.liveCourse.CourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.liveCourse.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.liveCourse.EvaluationFragment;
import com.dalvalia.onemsoffice.fragment.liveCourse.LiveIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.topic.ComputerTopicFragment;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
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

/**
 * courseType, type and isVip are set once in initCourseType and then read by the request, fragment
 * arguments, tab titles and bar logic; only onEventMainThread recomputes isVip later, and it keeps
 * type unchanged.
 */
public class CourseTotalActivity extends BaseActivity {

    //课程类型
    private int courseType;
    //有vip权限看的vip类型
    private int type;
    //专项课类型
    private String courseTypeCode;
    //计时
    private long remainingTime;
    //限时优惠剩余时间
    @BindView(R.id.tv_hour)
    TextView tvHour;
    /**
     * Minute and second digits of the offer countdown; updateCountdown writes zero-padded text
     * into these together with tvHour.
     */
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    //限时优惠bar
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;
    //课程标题
    @BindView(R.id.title)
    TextView title;
    //标题图片
    @BindView(R.id.top_image)
    ImageView topImage;
    //tab bar
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    //viewpager2
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    //立即购买
    @BindView(R.id.go_pay)
    TextView goPay;
    //购买bar
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;
    //编辑评价bar
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;

    //原价
    @BindView(R.id.original_price)
    TextView originalPrice;
    //折扣价
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;

    //viewpager2适配器
    private FragmentListAdapter adapter;
    /**
     * Pages in tab order, cleared and rebuilt on each successful load so a reload does not append
     * duplicates; tab index i selects page i, so the title array chosen in initTabIndicator has to
     * list one title per page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    //支付弹窗
    private PayDialog payDialog;
    //支付价格
    private String priceText = "";
    /**
     * Discounted sum from the course response, set on every successful load whether or not an
     * offer is active, and passed to PayDialog as is.
     */
    private String discountPrice;
    //商品id
    private String discountId;
    /**
     * Product id from the course response, handed to PayDialog; it stays 0 until the first
     * successful load.
     */
    private int pid;

    //登录弹窗
    private LoginDialog loginDialog;
    //是否是有权限的vip
    private boolean isVip = false;
    //默认权限vip
    private int defaultType;

    //评论弹窗
    private EvaluationDialog evaluateDialog;


    /**
     * Order matters: ButterKnife.bind must run before initCourseType, which may write the title
     * view, and initCourseType must run before loadCourseData, which sends type in its request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(this);
        setContentView(R.layout.activity_s);
        ButterKnife.bind(this);
        // With no intent extras, courseType and type keep their default 0, so the request goes out
        // with type 0 and postEvaluation later refuses to send.
        initCourseType();
        loadCourseData();
    }

    /**
     * 提交评论
     *
     * @param content  评论内容
     * @param evaluate 评论值
     */
    private void postEvaluation(String content, String evaluate) {
        // type 0 means no extras were given or courseType was neither 1 nor 2, so no comment
        // request is made.
        if (type == 0) {
            showToast("评论失败");
            return;
        }
        // Every value, type included, is sent as a string; a JSONException is only printed, and
        // the request still goes out with the keys added so far.
        JSONObject json = new JSONObject();
        try {
            json.put("applyType", "1");
            json.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
            json.put("type", String.valueOf(type));
            json.put("content", content);
            json.put("evaluate", evaluate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String j=json.toString();
        // The POST runs on the io scheduler and its callbacks on the main thread, so the observer
        // can show toasts directly.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .postComment(BaseRequest.toJson(j))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String message) {
                        showToast(message);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // On success, UpdateEvaluation(true) is posted to its subscribers; the
                        // dialog was already closed by showEvaluateDialog before this reply
                        // arrived.
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(response.getInfo());
                    }
                });
    }

    /**
     * 显示评论弹窗
     */
    private void showEvaluateDialog() {
        evaluateDialog = new EvaluationDialog(this);
        evaluateDialog.show();
        // A new dialog is created on each tap. Empty content keeps it open with a toast; any other
        // text sends the rating in string form and closes the dialog at once, without waiting for
        // the server.
        evaluateDialog.setListener((content, evaluate) -> {
            if (content.equals("")) {
                showToast("评论内容不能为空");
            } else {
                postEvaluation(content, String.valueOf(evaluate));
                evaluateDialog.dismiss();
            }
        });
    }

    /**
     * Countdown tick, one per second. Each message lowers remainingTime by one and schedules the
     * next message 1000 ms later, so remainingTime counts seconds. At zero it stops rescheduling,
     * drops pending messages, resets the buy button text and hides the offer bar. Each pass
     * through the active-offer branch of loadCourseData clears pending messages and starts one new
     * chain; they are also cleared here at zero and in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Decrement comes first: with remainingTime 3 the ticks show 2 and then 1, and the
            // third tick reaches 0 and ends the offer, so the digits never show zero.
            remainingTime--;
            if (remainingTime > 0) {
                updateCountdown(remainingTime, tvHour, tvMinute, tvSeconds);
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                handler.removeCallbacksAndMessages(null);
                // The false flag together with the full price text tells LiveDiscount subscribers
                // that the discounted price no longer applies.
                EventBus.getDefault().post(new LiveDiscount(priceText, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            // Returning false lets the Handler go on to its own handleMessage, which is not
            // overridden here.
            return false;
        }
    });

    /**
     * Splits a count of seconds into hours, minutes and seconds text. For 3725: seconds = 3725 %
     * 60 = 5, shown as 05; total minutes = 62, minutes = 62 % 60 = 2, shown as 02; hours = 62 / 60
     * = 1, shown as 01. Hours are not capped, so 100000 gives 27.
     */
    @SuppressLint("DefaultLocale")
    private void updateCountdown(long remainingTime, TextView tvHour, TextView tvMinute, TextView tvSeconds) {
        // Multiplying by 1000 and then dividing by 1000 leaves the value unchanged, so time is
        // still remainingTime in seconds, cast to int.
        int time = (int) (Long.parseLong(String.valueOf(remainingTime)) * 1000 / 1000);
        int temp;
        String showStrH;
        String showStrM;
        String showStrS;
        //该变量用于计算分钟
        int temp1;

        //秒
        temp = time % 60;
        // The same padding rule is used for all three parts: 1 to 9 get a leading zero, 0 becomes
        // 00, and 10 or more prints as is. The bare branch is reached only for negative values.
        if (temp < 10) {
            if (temp > 0) {
                showStrS = "0" + temp;
            } else if (temp == 0) {
                showStrS = "00";
            } else {
                showStrS = "" + temp;
            }
        } else {
            showStrS = "" + temp;
        }

        // temp1 holds the total whole minutes and feeds both the minute remainder and the hour
        // quotient.
        temp1 = time / 60;
        //分钟
        temp = temp1 % 60;
        if (temp < 10) {
            if (temp > 0) {
                showStrM = "0" + temp;
            } else if (temp == 0) {
                showStrM = "00";
            } else {
                showStrM = "" + temp;
            }
        } else {
            showStrM = "" + temp;
        }

        //小时
        temp = temp1 / 60;
        if (temp < 10) {
            if (temp > 0) {
                showStrH = "0" + temp;
            } else if (temp == 0) {
                showStrH = "00";
            } else {
                showStrH = "" + temp;
            }
        } else {
            showStrH = "" + temp;
        }

        tvHour.setText(showStrH);
        tvMinute.setText(showStrM);
        tvSeconds.setText(showStrS);

    }

    /**
     * 初始化Tab指示器
     */
    private void initTabIndicator() {
        // courseType 1 builds eight pages in loadCourseData (it adds CourseIntroductionFragment),
        // and any other value builds seven, so each array has to match the page count for its
        // case.
        List<String> titles;
        if (courseType == 1) {
            titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
        } else {
            titles = Arrays.asList(getResources().getStringArray(R.array.course_title_2));
        }
        titleIndicator.setBackgroundColor(Color.WHITE);

        // A fresh navigator is built on each call, and loadCourseData calls this after every
        // successful load, so the indicator is replaced each time.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.custom_blue));
                linePagerIndicator.setLineHeight(6.0F);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color666666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.custom_blue));
                colorTransitionPagerTitleView.setText(titles.get(index));
                // Tapping title i moves the pager to page i, which then drives onPageSelected
                // below.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    vpTwo.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }
        });
        titleIndicator.setNavigator(commonNavigator);

        // Pager scroll events are forwarded to the indicator so the underline and title colours
        // follow swipes.
        vpTwo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                titleIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float v, int positionOffsetPixels) {
                titleIndicator.onPageScrolled(position, v, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                titleIndicator.onPageSelected(position);

                //底部到顶部的距离（顶部永远为0） +  控件高度 +  Y轴滚动偏移值
                if (vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom() -
                        (vpTwo.getHeight() + vpTwo.getScrollY()) == 0) {//判断是否滑动到底部
                    // Only when the last child's bottom equals the pager height plus its scroll
                    // offset, and the selected page is the last one (EvaluationFragment), is a bar
                    // chosen: VIP users get the edit-evaluation bar, others the buy bar. Any other
                    // case hides only the edit bar and leaves the buy bar as it was.
                    if (position == titles.size() - 1) {
                        //滑动到最后一张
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
     * 获取直播课程详情
     */
    private void loadCourseData() {
        // The loading indicator stays up until one of the three callbacks dismisses it;
        // onCodeError dismisses it without showing any message.
        showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("appType", "1");
        map.put("softwareType", String.valueOf(UserUtils.getSoftwareType(this)));
        // type is the value chosen in initCourseType, or 0 when no extras were given.
        map.put("type", String.valueOf(type));

        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .getNewLiveCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse>(this) {
                    @Override
                    public void onCodeError(String message) {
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
                        // With null data nothing is rebuilt; only the loading indicator is
                        // dismissed at the end.
                        if (response.getData() != null) {

                            // For courseType 1 the server name becomes the title, and the buy
                            // button later passes that title text to PayDialog; for courseType 2
                            // the fixed title set in initCourseType stays.
                            if (courseType == 1 && type != -1) {
                                title.setText(response.getData().getName());
                            }

                            pid = response.getData().getPid();
                            discountPrice = response.getData().getSum();
                            ImageLoader.loadImage(CourseTotalActivity.this, response.getData().getCover(), topImage);

                            // Clearing first makes a reload rebuild the full page set; the adapter
                            // holding the old pages is replaced below.
                            fragments.clear();

                            // The whole course object is stored as JSON through UserUtils before
                            // the pages are created.
                            UserUtils.saveLiveCourse(JsonUtils.toJson(response.getData()), CourseTotalActivity.this);

                            // Each page that takes isVip gets the value current at this moment, so
                            // a VIP change reaches the pages only through this reload; pages given
                            // typeCourse also receive courseType.
                            Fragment fragment1 = new LiveIntroductionFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("typeCourse", courseType);
                            bundle.putBoolean("isVip", isVip);
                            fragment1.setArguments(bundle);
                            fragments.add(fragment1);
                            if (courseType == 1) {
                                Fragment fragment2 = new CourseIntroductionFragment();
                                Bundle bundle2 = new Bundle();
                                bundle2.putBoolean("isVip", isVip);
                                fragment2.setArguments(bundle2);
                                fragments.add(fragment2);
                            }
                            Fragment fragment = new ComprehensiveProblemFragment();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("typeCourse", courseType);
                            bundle3.putBoolean("isVip", isVip);
                            fragment.setArguments(bundle3);
                            fragments.add(fragment);
                            Fragment fragment3 = new ChoiceQuestionFragment();
                            Bundle bundle4 = new Bundle();
                            bundle4.putBoolean("isVip", isVip);
                            fragment3.setArguments(bundle4);
                            fragments.add(fragment3);
                            Fragment fragment4 = new AllQuestionsFragment();
                            Bundle bundle5 = new Bundle();
                            bundle5.putBoolean("isVip", isVip);
                            fragment4.setArguments(bundle5);
                            fragments.add(fragment4);
                            Fragment course = new ComputerTopicFragment();
                            fragments.add(course);

                            // The download page gets the resource link and code from the response,
                            // plus type.
                            Fragment fragment5 = new DownloadFragment();
                            Bundle bundle6 = new Bundle();
                            bundle6.putString("link", response.getData().getDatumUrl());
                            bundle6.putString("code", response.getData().getDatumCode());
                            bundle6.putInt("type", type);
                            fragment5.setArguments(bundle6);
                            fragments.add(fragment5);

                            Fragment fragment6 = new EvaluationFragment();
                            Bundle bundle7 = new Bundle();
                            bundle7.putInt("type", type);
                            fragment6.setArguments(bundle7);
                            fragments.add(fragment6);

                            // A new adapter is set on each load. The offscreen limit equals the
                            // page count, so the pager keeps every page alive instead of creating
                            // pages only when they are reached.
                            adapter = new FragmentListAdapter(CourseTotalActivity.this, fragments);
                            vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                            vpTwo.setVerticalScrollBarEnabled(false);
                            vpTwo.setAdapter(adapter);
                            //缓存加载页面数量
                            vpTwo.setOffscreenPageLimit(adapter.getItemCount());
                            // Tabs are built after the adapter so the indicator and the pager
                            // describe the same page list.
                            initTabIndicator();

                            // priceText is the full price. It goes into every LiveDiscount event
                            // and is read again by the countdown when the offer ends.
                            priceText = String.valueOf(response.getData().getPrice());
                            //限时优惠
                            if (response.getData().getIsDiscounts() == 2 && !isVip) {
                                // An offer is shown only when isDiscounts is 2 and the user is not
                                // VIP. The countdown starts only if now is after startTime and
                                // stopTime is after now, and all three times come from the server
                                // response. Both out-of-window cases clear discountId and hide the
                                // offer bar, but the buy bar made visible here stays shown.
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                preferentialPrice.setText("￥" + response.getData().getSum());
                                // setFlags replaces all paint flags with strike-through and
                                // anti-alias, which crosses out the original price.
                                originalPrice.setText("￥" + response.getData().getPrice());
                                //删除线
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                String stopTime = response.getData().getStopTime();
                                String startTime = response.getData().getStartTime();
                                String now = response.getData().getNow();
                                //判断当前时间是否在限时优惠时间之间
                                if (DateUtils.isAfter(now, startTime)) {
                                    //判断是否过期
                                    if (DateUtils.isAfter(stopTime, now)) {
                                        //获取剩余时间
                                        String time = DateUtils.getTimeDifference(now, stopTime);
                                        // discountId is set only inside a live offer window; every
                                        // other path empties it. PayDialog receives it on
                                        // purchase.
                                        discountId = String.valueOf(response.getData().getId());
                                        //支付倒计时
                                        remainingTime = Long.parseLong(time);

                                        //通知修改立即购买金额
                                        EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                        // The button shows the discounted sum. remainingTime,
                                        // parsed above from the getTimeDifference string, is read
                                        // by the handler as seconds; a non-numeric string would
                                        // throw NumberFormatException on that parse.
                                        goPay.setText("￥" + response.getData().getSum() + " 限时抢购");
                                        //倒计时
                                        handler.removeCallbacksAndMessages(null);
                                        // Clearing before sending keeps a single tick chain even
                                        // when a reload reaches this branch again. The digits are
                                        // first written on the first tick one second later and
                                        // show remainingTime minus one.
                                        handler.sendMessageDelayed(new Message(), 1000);

                                    } else {
                                        // The window has passed: the button gets the plain colour
                                        // and text, and the full price is announced with the false
                                        // flag.
                                        discountId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                        goPay.setBackgroundResource(R.color.custom_blue);
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    discountId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    //通知修改立即购买金额
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    goPay.setBackgroundResource(R.color.custom_blue);
                                    goPay.setText("立即购买");
                                }
                            } else {
                                // No offer or a VIP user. VIP users get the buy bar hidden and
                                // LiveDiscount false; others get the plain buy button shown and
                                // LiveDiscount true.
                                discountId = "";
                                linerLimitOffers.setVisibility(View.GONE);

                                if (isVip) {
                                    //通知修改立即购买金额
                                    EventBus.getDefault().post(new LiveDiscount(priceText, false));
                                    linerBuy.setVisibility(View.GONE);
                                } else {
                                    goPay.setText("立即购买");
                                    linerBuy.setVisibility(View.VISIBLE);

                                    //通知修改立即购买金额
                                    EventBus.getDefault().post(new LiveDiscount(priceText, true));
                                }
                            }
                        }
                        // Runs for both null and non-null data.
                        dismissLoading();
                    }
                });
    }

    /**
     * 初始化选择课程类型
     */
    private void initCourseType() {
        // For courseType 2, type is fixed at 9 with question VIP. For courseType 1, the id extra
        // is used when it is non-empty, else the stored default, and type 6 with system VIP
        // applies only when the default is -1, in which case the id extra is ignored. Example: id
        // "7" with default 3 gives type 7 and isCourseVip(this, 7). A non-numeric id throws
        // NumberFormatException.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseType = bundle.getInt("typeCourse");
            //系统班ID
            String id = bundle.getString("id");
            defaultType = UserUtils.getDefaultCourseType(this);

            if (courseType == 2) {
                //专项刷题班
                title.setText("刷题班");
                type = 9;
                isVip = UserUtils.isQuestionVip(this);
                courseTypeCode = "90";
            } else if (courseType == 1) {
                if (defaultType != -1) {
                    if (id != null && !id.equals("")) {
                        type = Integer.parseInt(id);
                    } else {
                        type = defaultType;
                    }
                    isVip = UserUtils.isCourseVip(this, type);
                } else {
                    title.setText("系统班");
                    type = 6;
                    isVip = UserUtils.isSystemVip(this);
                }
                courseTypeCode = "100";
            }
        }
        // The login dialog is created even without extras; go_pay shows it for logged-out users,
        // and onDestroy releases it.
        loginDialog = new LoginDialog(this);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.edit_evaluation, R.id.go_pay, R.id.consult, R.id.back, R.id.add_study_group})
    public void onViewClicked(View view) {
        // One handler serves the five bound views; only go_pay depends on data loaded by
        // loadCourseData.
        int id = view.getId();
        switch (id) {
            case R.id.back:
                goBack();
                break;
            case R.id.edit_evaluation:
                showEvaluateDialog();
                break;
            case R.id.consult:
                //咨询客服
                DialogUtils.showConsultDialog(this);
                break;
            case R.id.add_study_group:
                openActivity(AddQQGroupActivity.class);
                break;
            case R.id.go_pay:
                // PayDialog receives courseTypeCode, discountId, pid, discountPrice and the
                // current title text; before the first successful load, discountId and
                // discountPrice are still null and pid is 0. onPay shows a loading indicator that
                // onEventPay later dismisses.
                if (UserUtils.isLogin(this)) {
                    String courseTitle = title.getText().toString();
                    payDialog = new PayDialog(this, courseTypeCode, discountId, pid, discountPrice, courseTitle);
                    payDialog.setListener(new PayDialog.PayDialogListener() {
                        @Override
                        public void close() {
                        }

                        @Override
                        public void onPay() {
                            showLoading("");
                        }
                    });
                    payDialog.show();
                } else {
                    DialogUtils.showLoginDialog(loginDialog, CourseTotalActivity.this);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo event) {
        // VIP users are moved to page 1 and others to page 0; page 1 is CourseIntroductionFragment
        // only when courseType is 1.
        if (event.isGo()) {
            if (isVip) {
                vpTwo.setCurrentItem(1);
            } else {
                vpTwo.setCurrentItem(0);
            }
        }
    }

    /**
     * 更新vip类型
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo event) {
        // isVip is recomputed by the same rules as initCourseType while the existing type is kept,
        // then the reload updates pages, bars and pricing to match; events that arrive while
        // logged out are ignored.
        if (event.isUpdate() && UserUtils.isLogin(this)) {
            if (courseType == 2) {
                isVip = UserUtils.isQuestionVip(this);
            } else if (courseType == 1) {
                if (defaultType != -1) {
                    isVip = UserUtils.isCourseVip(this, type);
                } else {
                    isVip = UserUtils.isSystemVip(this);
                }
            }

            //重新加载页面
            loadCourseData();

        }
    }

    /**
     * 支付成功关闭支付弹窗
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess event) {
        // Always hides the loading shown by onPay, whatever the outcome. The pay dialog is
        // closed only when getIsSuccess() is 1 and the user is logged in.
        dismissLoading();
        if (event.getIsSuccess() == 1 && UserUtils.isLogin(this)) {
            // Clearing the reference lets a later success event or onDestroy find null and skip
            // this dialog.
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog = null;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending ticks are removed so the handler stops updating this activity's views, and both
        // dialogs are dismissed and cancelled so none outlives the activity.
        handler.removeCallbacksAndMessages(null);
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

}
