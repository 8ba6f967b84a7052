/*
 * Shows one course's overview screen: it loads the course details for the type, level and menu
 * passed in the launch extras, builds the tabbed pages, and sets up the purchase bar for one of
 * three modes: time-limited sale, group-buy, or plain purchase. loadCourseDetail is the hub. Its
 * success callback fills the price fields, calls setupFragments to build the pager and tab strip,
 * starts the countdown for the active mode and posts a sticky LiveDiscount event. onViewClicked
 * reads those fields to choose a purchase path: PayDialog, the group-buy screen, or an external
 * store page. It also handles consulting, joining the study group, live viewing and posting
 * comments. EventBus subscribers switch the page, reload after a VIP change, close the pay dialog
 * after payment and turn on the live button.
 */
package com.dalvalia.onemsoffice.activity.course;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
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

import api2.ApiUrls;

import com.bumptech.glide.Glide;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.BuyActivationActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.adapter.FragmentListAdapter;
import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.EvaluationDialog;
import com.dalvalia.onemsoffice.dialog.InvitePintuanDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.PayDialog;
import com.dalvalia.onemsoffice.dialog.PintuanErweimaDialog;
import com.dalvalia.onemsoffice.dialog.SkiillCustomDialog;
import com.dalvalia.onemsoffice.fragment.courseFragment.DownloadFragment;
import com.dalvalia.onemsoffice.fragment.courseFragment.EvaluationFragment;
import com.dalvalia.onemsoffice.fragment.liveFragment.AllQuestionsFragment;
import com.dalvalia.onemsoffice.fragment.liveFragment.ComprehensiveProblemFragment;
import com.dalvalia.onemsoffice.fragment.oldLiveFragment.CourseIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.oldLiveFragment.LiveIntroductionFragment;
import com.dalvalia.onemsoffice.fragment.topicFragment.ComputerFragment;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.course.LivingMode;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.model.eventbus.UpdateVipInfo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.network.NetworkUtils;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.view.StyleCountDownTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.hjq.toast.ToastUtils;

/**
 * 课程总览页
 */

public class CourseTotalActivity extends BaseActivity {


    /**
     * Join/consult button; initViews sets its background and visibility from the VIP state and
     * menuType, and the live-status paths hide or show it opposite tvLiving.
     */
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.head_title)
    TextView title;//标题
    @BindView(R.id.title_indicator)
    MagicIndicator titleIndicator;
    @BindView(R.id.vp_two)
    ViewPager2 vpTwo;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.original_price)
    TextView originalPrice;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.liner_limit_offers)
    LinearLayout linerLimitOffers;//限时优惠
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.liner_buy)
    LinearLayout linerBuy;//购买
    @BindView(R.id.liner_edit_evaluation)
    LinearLayout linerEditEvaluation;//编辑评论
    @BindView(R.id.tv_living)
    ImageView tvLiving;
    /**
     * Group-buy price panel, shown only in the group-buy branch of loadCourseDetail and hidden
     * again when its countdown finishes.
     */
    @BindView(R.id.llCourseDetailPintuanContainer)
    LinearLayout llCourseDetailPintuanContainer;
    /**
     * Holds the separate "buy alone" button; visible only in group-buy mode when no entry in the
     * course's group list is found by findCommanderIndex.
     */
    @BindView(R.id.llBaseCoursePintuanSingle)
    LinearLayout llBaseCoursePintuanSingle;


    @BindView(R.id.tvCourseDetailPintuanPersonNumber)
    TextView tvCourseDetailPintuanPersonNumber;
    @BindView(R.id.tvCourseDetailPintuanSaleNumber)
    TextView tvCourseDetailPintuanSaleNumber;
    @BindView(R.id.tvCourseDetailPintuanPrice2)
    TextView tvCourseDetailPintuanPrice2;
    @BindView(R.id.tvCourseDetailPintuanPrice3)
    TextView tvCourseDetailPintuanPrice3;
    @BindView(R.id.tvCourseDetailPintuanOldPrice)
    TextView tvCourseDetailPintuanOldPrice;
    @BindView(R.id.go_pay_single)
    TextView go_pay_single;
    /**
     * Countdown view for the group-buy deadline; reset with the remaining milliseconds on each
     * load and reset to zero in onDestroy so it stops ticking.
     */
    @BindView(R.id.tvCourseDetailPintuanDownTime)
    StyleCountDownTime tvCourseDetailPintuanDownTime;
    /**
     * Created once, in showInvitePintuanDialog, and reused by showPintuanDialog; stays null unless
     * a group entry was found.
     */
    private InvitePintuanDialog invitePintuanDialog;
    /**
     * Created lazily on the first QR-code share and then reused, so later shares keep the first
     * bean's group data.
     */
    private PintuanErweimaDialog pintuanQrDialog;


    /**
     * Course pid from the last successful load, passed to every PayDialog this screen creates.
     */
    private int pid;
    /**
     * Discounted total from the course data; go_pay passes it to PayDialog, while go_pay_single
     * passes the full price instead.
     */
    private String sumPrice;
    private PayDialog payDialog; //支付弹窗
    /**
     * Tab titles; they must match fragments one for one, because the tab strip counts titles while
     * the pager counts fragments.
     */
    List<String> titles;
    /**
     * Pages for the pager; cleared and refilled by setupFragments on every successful load.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private FragmentListAdapter pagerAdapter; //课程总览pagerAdapter
    /**
     * Menu variant from the launch extras (or derived from "typeCourse"); it picks the tab set in
     * setupFragments and the opening tab and join-button rules.
     */
    private int menuType;
    /**
     * Course type from the extras; sent with the detail request and comments, and 0 when the extra
     * is absent, which postEvaluation rejects.
     */
    private int type;
    private String payUrl;
    /**
     * Purchase route from the server: 2 opens PayDialog or group-buy, 1 goes through an external
     * store page, 3 asks for confirmation first. It stays 2 until data arrives.
     */
    private int payWay = 2;
    /**
     * Confirmation dialog for payWay 1; kept so onDestroy can dismiss it.
     */
    private SkiillCustomDialog skillDialog;
    private SkiillCustomDialog skillDialog2;
    /**
     * Level code; with applyType it builds the access checks, requests and extras passed on to
     * other screens.
     */
    private int softwareType;
    private int applyType;
    /**
     * Recomputed by initViews; when true, loadCourseDetail takes the non-discount branch and hides
     * the buy bar.
     */
    private boolean isVip = false;
    private LoginDialog loginDialog;
    private static final int DEFAULT_TYPE = 1;

    private String payDesc;

    /**
     * Discount course id sent to PayDialog from go_pay. It is set only while a sale or group-buy
     * is running and cleared to "" when that ends, so a plain purchase sends an empty id.
     */
    private String courseId;

    private EvaluationDialog commentDialog; // 评论弹窗

    private LiveCourse liveCourse;
    /**
     * Holds String.valueOf(getPrice()) after each load and is carried in every LiveDiscount event
     * this screen posts.
     */
    private String payTime = ""; // 限时优惠
    /**
     * Remaining whole seconds of the time-limited sale; countdownHandler subtracts one per tick.
     */
    private long countdownMillis = 0; // 限时优惠剩余秒数

    /**
     * Full course price; go_pay_single uses it for the "buy alone" PayDialog.
     */
    private String price; //课程原价

    /**
     * Set only by the LivingMode event; until then, tapping the live icon does nothing.
     */
    private LivingMode liveMode;

    private CustomDialog tipDialog;


    /**
     * Sale type from the last load (1 time-limited sale, 2 group-buy), copied from the course
     * data.
     */
    private int saleType = 0;

    /**
     * Builds the group-buy invite dialog once, with its share callbacks. Showing it is left to
     * showPintuanDialog, and later calls keep the first bean.
     */
    private void showInvitePintuanDialog(final LiveCourse.GroupPurchaseBean bean) {
        if (invitePintuanDialog == null) {
            invitePintuanDialog = new InvitePintuanDialog(this, bean, new InvitePintuanDialog.OnInviteShareListener() {

                @Override
                public void onShareWechat(LiveCourse.GroupPurchaseBean bean) {
                    // The share link is taken from the bean handed to the callback, with the
                    // course name as the title and a fixed tip string as the body.
                    String shareUrl = bean.getShareUrl();
                    ShareHelper.shareLink(CourseTotalActivity.this, liveCourse.getName(),
                            getString(R.string.invite_friend_pintuan_content_tip),
                            bean.getShareUrl());
                }

                @Override
                public void onShareQrCode(LiveCourse.GroupPurchaseBean bean) {
                    showPintuanQrDialog(bean);
                }
            });
        }
    }

    /**
     * 弹出邀请好友参与拼团弹窗
     */
    private void showPintuanDialog() {
        // Does nothing when no invite dialog was built, which happens when loadCourseDetail found
        // no group entry.
        if (invitePintuanDialog != null) {
            if (!invitePintuanDialog.isShowing()) {
                invitePintuanDialog.show();
            }
        }
    }

    /**
     * Builds the group-buy QR dialog on first use, then shows it unless it is already on screen;
     * each share callback passes the rendered bitmap on to ShareHelper.
     */
    private void showPintuanQrDialog(final LiveCourse.GroupPurchaseBean bean) {
        if (pintuanQrDialog == null) {
            pintuanQrDialog = new PintuanErweimaDialog(this, bean, liveCourse, new PintuanErweimaDialog.ShareListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onShareQq(Bitmap bitmap) {
                    // Only this share target checks write-storage permission first; the others
                    // pass the bitmap straight to ShareHelper.
                    String[] perms = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    if (EasyPermissions.hasPermissions(CourseTotalActivity.this, perms)) {
                        ShareHelper.shareImageToQq(CourseTotalActivity.this, bitmap);
                    } else {
                        // When permission is missing, a tip dialog explains why. Its left button
                        // starts the EasyPermissions request with request code 1; the right button
                        // only closes the tip.
                        tipDialog = new CustomDialog(CourseTotalActivity.this
                                , getString(R.string.share_permissions)
                                , getString(R.string.known)
                                , true
                                , true
                                , getString(R.string.app_get_per));
                        tipDialog.show();
                        tipDialog.setListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                EasyPermissions.requestPermissions(
                                        CourseTotalActivity.this,
                                        getResources().getString(R.string.select_photo_permission),
                                        1,
                                        perms);
                            }

                            @Override
                            public void onRightClick() {

                            }
                        });
                    }
                }

                @Override
                public void onShareWechatFriend(Bitmap bitmap) {
                    ShareHelper.shareImageToTimeline(CourseTotalActivity.this, bitmap);

                }

                @Override
                public void onShareWechat(Bitmap bitmap) {
                    ShareHelper.shareImageToFriend(CourseTotalActivity.this, bitmap);
                }

                @Override
                public void onShareQqZone(Bitmap bitmap) {
                    ShareHelper.shareImageToQzone(CourseTotalActivity.this, bitmap);

                }

                @Override
                public void onShareDownload(Bitmap bitmap) {
                    // Names the file after the current time in milliseconds so saves don't
                    // overwrite each other; an empty returned path is treated as failure.
                    String saveFile = CommonUtils.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg", AppApplication.getInstance());
                    if (!TextUtils.isEmpty(saveFile)) {
                        ToastUtils.show(getString(R.string.save_success));
                    } else {
                        ToastUtils.show(getString(R.string.save_fail));
                    }
                }
            });
        }
        // The guard stops a second show() on a dialog that is already visible when the share
        // button is tapped again.
        if (!pintuanQrDialog.isShowing()) {
            pintuanQrDialog.show();
        }
    }


    /**
     * Drives the time-limited sale countdown on the main thread: each message takes one second off
     * countdownMillis and, while time is left, queues the next message one second later.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Decrements before testing, so a sale started with 1 second left goes straight to the
            // expired branch on the first tick.
            countdownMillis--;
            if (countdownMillis > 0) {
                formatCountdown(countdownMillis, tvHour, tvMinute, tvSeconds);
                // Each tick schedules only the next one; the chain ends when the expired branch
                // stops posting or when messages are removed in onDestroy or before a reload.
                countdownHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                // At zero it clears pending ticks, posts a sticky non-discount LiveDiscount,
                // resets the button text and hides the sale banner, so the view matches a sale
                // that has ended.
                countdownHandler.removeCallbacksAndMessages(null);
                EventBus.getDefault().postSticky(new LiveDiscount(payTime, false));
                goPay.setText("立即购买");
                linerLimitOffers.setVisibility(View.GONE);
            }
            return false;
        }
    });

    /**
     * Splits a count of whole seconds into hours, minutes and seconds, padded to two digits.
     * Example: 3725 gives hour 1 ("01"), minutes 2 ("02") and seconds 5 ("05"). Hours are not
     * limited to 24, so 90000 shows "25".
     */
    @SuppressLint("DefaultLocale")
    private void formatCountdown(long countdownMillis, TextView tvHour, TextView
            tvMinute, TextView tvSeconds) {

        // Appending "000" and then dividing by 1000 returns the original value, so the argument is
        // handled as seconds: the number % 60 gives seconds, /60 % 60 gives minutes, and /3600
        // gives hours.
        int seconds = (int) (Long.parseLong(String.valueOf(countdownMillis) + "000") / 1000 % 60);
        int minutes = (int) (Long.parseLong(String.valueOf(countdownMillis) + "000") / 1000 / 60 % 60);
        int hour = (int) (Long.parseLong(String.valueOf(countdownMillis) + "000") / 1000 / 60 / 60);
        String sec;
        String minutes1;
        String hour1;
        // For values 0 to 9 the zero branch and the padded branch give the same text ("00" versus
        // "0"+n); values of 10 or more are printed as they are.
        if (seconds < 10) {
            if (seconds > 0) {
                sec = "0" + seconds;
            } else {
                sec = "00";
            }
        } else {
            sec = "" + seconds;
        }
        if (minutes < 10) {
            if (minutes > 0) {
                minutes1 = "0" + minutes;
            } else {
                minutes1 = "00";
            }
        } else {
            minutes1 = "" + minutes;
        }
        if (hour < 10) {
            if (hour > 0) {
                hour1 = "0" + hour;
            } else {
                hour1 = "00";
            }
        } else {
            hour1 = "" + hour;
        }
        tvHour.setText(hour1);
        tvMinute.setText(minutes1);
        tvSeconds.setText(sec);

    }

    /**
     * Hour, minute and second text views of the sale banner, written only by formatCountdown.
     */
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;

    /**
     * 加载课程详情
     */
    private void loadCourseDetail() {
        // Requests the course for the current appType/softwareType/type and applies the result on
        // the main thread. The loading indicator closes on error, on failure, or when data comes
        // back.
        showLoading("加载中...");
        HashMap<String, String> map = new HashMap<>();
        // The map keys are the request's parameter names; note the server key "appType" while the
        // field is applyType.
        map.put("appType", String.valueOf(applyType));
        map.put("softwareType", String.valueOf(softwareType));
        map.put("type", String.valueOf(type));
        // userId is sent only when one is stored, so a logged-out request leaves it out entirely
        // rather than sending an empty value.
        String userId = MmkvStore.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        // The request runs on the IO scheduler and the observer runs on the main thread, so every
        // callback below may touch views directly.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.publicUrl)
                .getNewLiveCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse>(this) {
                    // On a code error the loading indicator is closed without a message; the
                    // failure path below also shows a toast.
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        dismissLoading();
                        showToast(msg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<LiveCourse> response) {
                        // Nothing on screen changes when the response has no data, including the
                        // pager and the buy bar.
                        LiveCourse courseData = response.getData();
                        if (courseData != null) {
                            // Stores the current time under "joinCousetotalTime" on each
                            // successful load.
                            MmkvStore.putLong(System.currentTimeMillis(), "joinCousetotalTime");
                            dismissLoading();
                            liveCourse = courseData;

                            title.setText(courseData.getName());//标题
                            // The payment route and the price fields are copied before any branch
                            // runs, because onViewClicked reads them later, outside this callback.
                            payWay = liveCourse.getAndroidPayWay();
                            payDesc = courseData.getPayDesc();//支付说明
                            payUrl = courseData.getPayUrl();//taobao的跳转连接
                            pid = courseData.getPid();
                            sumPrice = courseData.getSum();//折扣后的价格
                            price = courseData.getPrice();//课程原价

                            ImageLoader.loadImage(
                                    CourseTotalActivity.this,
                                    courseData.getCover(),
                                    topImage);//封面
                            // 子布局部分信息
                            setupFragments(courseData);
                            // Loaded before the mode branches, since each branch posts a
                            // LiveDiscount carrying this value.
                            payTime = String.valueOf(courseData.getPrice()); // 支付金额

                            saleType = courseData.getSaleType(); // 优惠类型：1 秒杀 2 拼团

                            // 秒杀场景
                            if (courseData.getIsDiscounts() == 2 && courseData.getSaleType() == 1 && !isVip) { // 限时优惠
                                // Time-limited sale mode (isDiscounts 2, saleType 1, not VIP):
                                // shows the sale banner, hides the group-buy panels, and strikes
                                // through the original price.
                                linerLimitOffers.setVisibility(View.VISIBLE);
                                llCourseDetailPintuanContainer.setVisibility(View.GONE);
                                linerBuy.setVisibility(View.VISIBLE);
                                llBaseCoursePintuanSingle.setVisibility(View.GONE);
                                preferentialPrice.setText("¥" + response.getData().getSum());
                                originalPrice.setText("¥" + response.getData().getPrice());
                                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                String stopTime = response.getData().getStopTime();
                                String startTime = response.getData().getStartTime();
                                String nowTime = response.getData().getNow();

                                // The countdown starts only when both isAfter checks pass, meaning
                                // the server's now lies after the start time and the stop time
                                // lies after now; otherwise the banner is hidden and the discount
                                // is cleared.
                                if (DateUtils.isAfter(nowTime, startTime)) {
                                    if (DateUtils.isAfter(stopTime, nowTime)) {
                                        // The gap from now to stop comes back as a decimal string
                                        // of seconds, parsed into countdownMillis.
                                        String s = DateUtils.secondsBetween(nowTime, stopTime);
                                        courseId = String.valueOf(response.getData().getId());
                                        countdownMillis = Long.parseLong(s);
                                        EventBus.getDefault().postSticky(new LiveDiscount(payTime, true));
                                        goPay.setText("¥" + response.getData().getSum() + " 限时抢购");
                                        // Pending ticks are cleared before the first new one is
                                        // queued, so a reload (for example after a VIP update)
                                        // cannot leave two chains each subtracting a second.
                                        countdownHandler.removeCallbacksAndMessages(null);
                                        countdownHandler.sendMessageDelayed(new Message(), 1000);
                                    } else {
                                        // Sale not yet started or already over: courseId is
                                        // cleared so PayDialog gets no discount id, and the button
                                        // goes back to plain purchase.
                                        courseId = "";
                                        linerLimitOffers.setVisibility(View.GONE);
                                        EventBus.getDefault().postSticky(new LiveDiscount(payTime, false));
                                        goPay.setText("立即购买");
                                    }
                                } else {
                                    courseId = "";
                                    linerLimitOffers.setVisibility(View.GONE);
                                    EventBus.getDefault().postSticky(new LiveDiscount(payTime, false));
                                    goPay.setText("立即购买");
                                }
                            } else if (courseData.getIsDiscounts() == 2 && courseData.getSaleType() == 2 && !isVip) { // 拼团场景
                                // Group-buy mode (isDiscounts 2, saleType 2, not VIP): shows the
                                // group-buy panel and fills the group size, sales count and
                                // prices.
                                linerLimitOffers.setVisibility(View.GONE);
                                llCourseDetailPintuanContainer.setVisibility(View.VISIBLE);
                                linerBuy.setVisibility(View.VISIBLE);
                                // The "##" placeholder in each tip string is replaced with the
                                // group size, then with the formatted sales count.
                                tvCourseDetailPintuanPersonNumber.setText(getString(R.string.course_detail_pintuan_price_tip).replace("##", String.valueOf(courseData.getRestrictNum())));
                                tvCourseDetailPintuanSaleNumber.setText(getString(R.string.course_detail_pintuan_sale_tip).replace("##", CommonUtils.formatCountWithUnit(courseData.getNum())));
                                // The formatted discount price is split at its first '.', and the
                                // parts go into two views. Example: "99.00" has pointIndex 2,
                                // giving "99" and ".00". The string must contain a point for
                                // substring to work.
                                String formatPrice = CommonUtils.formatPrice(response.getData().getSum());
                                int pointIndex = formatPrice.indexOf(".");
                                tvCourseDetailPintuanPrice2.setText(formatPrice.substring(0, pointIndex));
                                tvCourseDetailPintuanPrice3.setText(formatPrice.substring(pointIndex));
                                tvCourseDetailPintuanOldPrice.setText(CommonUtils.formatYuanPrice(response.getData().getPrice()));
                                tvCourseDetailPintuanOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                courseId = String.valueOf(response.getData().getId());
                                EventBus.getDefault().postSticky(new LiveDiscount(payTime, true));

                                // Both times are parsed to milliseconds with an empty pattern
                                // argument, and the group-buy countdown runs for the difference.
                                long stopTime = CommonUtils.parseDateToMillis(response.getData().getStopTime(), "");
                                long nowTime = CommonUtils.parseDateToMillis(response.getData().getNow(), "");
                                long downTimeMillis = stopTime - nowTime;
                                if (tvCourseDetailPintuanDownTime != null) {
                                    // Reset before setAllTime and start, so a reload restarts the
                                    // countdown from the new remaining time.
                                    tvCourseDetailPintuanDownTime.reset(downTimeMillis); // 重置
                                }
                                tvCourseDetailPintuanDownTime.setAllTime(downTimeMillis);
                                tvCourseDetailPintuanDownTime.start(tvCourseDetailPintuanDownTime);
                                // When the group-buy window ends, the panels switch back to plain
                                // purchase and a non-discount LiveDiscount is posted, like the
                                // expired sale branch.
                                tvCourseDetailPintuanDownTime.setOnFinishListener(new StyleCountDownTime.CountDownFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        courseId = "";
                                        llCourseDetailPintuanContainer.setVisibility(View.GONE);
                                        linerBuy.setVisibility(View.VISIBLE);
                                        llBaseCoursePintuanSingle.setVisibility(View.GONE);
                                        EventBus.getDefault().postSticky(new LiveDiscount(payTime, false));
                                        goPay.setText("立即购买");
                                    }
                                });

                                // 显示拼团状态
                                int mainIndex = CommonUtils.findCommanderIndex(courseData.getGroupPurchase());
                                // A non-negative index from findCommanderIndex picks the entry
                                // used for the invite dialog, and the main button becomes an
                                // invite; go_pay later opens that dialog.
                                if (mainIndex >= 0) { // 存在开团了，再找指定团
                                    llBaseCoursePintuanSingle.setVisibility(View.GONE);
                                    goPay.setText(getString(R.string.invite_friend_pintuan));
                                    showInvitePintuanDialog(courseData.getGroupPurchase().get(mainIndex));
                                } else {
                                    // With no such entry, two buttons are offered: "buy alone" at
                                    // the full price and the main button with the group size
                                    // ("##") and the group price ("$$").
                                    llBaseCoursePintuanSingle.setVisibility(View.VISIBLE);
                                    go_pay_single.setText(getString(R.string.course_detail_pintuan_single_btn_tip).replace("##", CommonUtils.formatYuanPrice(response.getData().getPrice())));
                                    // The first replace fills "##" and the second fills "$$", so
                                    // the template must use both markers.
                                    String mulStr = getString(R.string.course_detail_pintuan_mult_btn_tip).replace("##", String.valueOf(courseData.getRestrictNum())).replace("$$", CommonUtils.formatYuanPrice(response.getData().getSum()));
                                    goPay.setText(mulStr);
                                }

                            } else {
                                // Plain mode (no discount, or VIP): clears the discount id and
                                // hides both promotion panels. VIP users lose the buy bar; others
                                // get a plain purchase button and a LiveDiscount with true.
                                courseId = "";
                                linerLimitOffers.setVisibility(View.GONE);
                                llCourseDetailPintuanContainer.setVisibility(View.GONE);
                                if (isVip) {
                                    EventBus.getDefault().postSticky(new LiveDiscount(payTime, false));
                                    linerBuy.setVisibility(View.GONE);
                                } else { // 普通直卖
                                    linerBuy.setVisibility(View.VISIBLE);
                                    llBaseCoursePintuanSingle.setVisibility(View.GONE);
                                    EventBus.getDefault().postSticky(new LiveDiscount(payTime, true));
                                    goPay.setText("立即购买");
                                }
                            }


                            // The opening tab is chosen only for non-VIP users: page 1 when type
                            // is 4 or menuType is 1, otherwise page 0. VIP users keep the pager's
                            // current page.
                            if (!isVip) {
                                if (type == 4) {
                                    vpTwo.setCurrentItem(1);
                                } else {
                                    if (menuType == 1) {
                                        vpTwo.setCurrentItem(1);
                                    } else {
                                        vpTwo.setCurrentItem(0);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Links the MagicIndicator tab strip to the pager: one colour-changing title per entry in
     * titles, tapping a title moves the pager, and pager callbacks move the strip.
     */
    private void setupTitleIndicator() {
        titleIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With more than four titles, adjust mode is off so the strip scrolls; with four or fewer,
        // the titles share the width evenly.
        if (titles.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        // The adapter reads titles on every call, so titles must already be set, as setupFragments
        // does before calling this method.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorTheme));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                colorTransitionPagerTitleView.setText(titles.get(index));
                // A tap jumps the pager to that index; the callback registered below then updates
                // the strip.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    selectItem(index, view);
                });
                return colorTransitionPagerTitleView;
            }

            private void selectItem(int tabNumber, View view) {
                vpTwo.setCurrentItem(tabNumber);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width underline: MODE_EXACTLY uses the 20dp line width set here, not the
                // title width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.colorTheme));
                indicator.setLineWidth(CommonUtils.dp2px(20));
                indicator.setLineHeight(6f);
                return indicator;
            }

        });
        // The navigator is attached before the pager callback, so the strip exists by the time
        // scroll events arrive.
        titleIndicator.setNavigator(commonNavigator);

        // Passes the pager's scroll, select and state events to the indicator, because ViewPager2
        // is not bound to the strip automatically.
        vpTwo.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                titleIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                titleIndicator.onPageSelected(position);
                // The gap is zero when the last child's bottom matches the pager's height plus its
                // scroll, meaning the content reaches the bottom edge.
                int differentialValue = vpTwo.getChildAt(vpTwo.getChildCount() - 1).getBottom()
                        - (vpTwo.getHeight() + vpTwo.getScrollY());
                // The comment editor appears only when that gap is zero and the last tab is
                // selected; every other case hides it. On that last tab the buy bar is shown again
                // for non-VIP users.
                if (differentialValue == 0) {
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

            @Override
            public void onPageScrollStateChanged(int state) {
                titleIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * Binding must come before initViews, which reads bound views, and initViews must come before
     * loadCourseDetail, which uses the extras it parses and the isVip it computes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        // The layout must provide every @BindView id above, because ButterKnife.bind looks them up
        // in it.
        setContentView(R.layout.activity_base_course);
        ButterKnife.bind(this);
        initViews();
        loadCourseDetail();
    }

    @Override
    protected void onDestroy() {
        // Stops both countdowns so neither updates views after the screen is gone.
        super.onDestroy();
        if (null != tvCourseDetailPintuanDownTime) {
            tvCourseDetailPintuanDownTime.reset(0L);
        }
        countdownHandler.removeCallbacksAndMessages(null);
        // The LiveDiscount events are sticky, so without removing them here the last one would
        // still be delivered to later subscribers.
        EventBus.getDefault().removeStickyEvent(LiveDiscount.class);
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
        // The share dialogs are only dismissed and set to null; the other dialogs here are also
        // cancelled.
        if (invitePintuanDialog != null) {
            invitePintuanDialog.dismiss();
            invitePintuanDialog = null;
        }
        if (pintuanQrDialog != null) {
            pintuanQrDialog.dismiss();
            pintuanQrDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog.cancel();
            tipDialog = null;
        }
        if (skillDialog != null) {
            skillDialog.dismiss();
            skillDialog.cancel();
            skillDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets an open pay dialog re-read the chosen coupons when the user comes back to this
        // screen, for example from the coupon list.
        if (payDialog != null) {
            payDialog.refreshCouponTip();
        }
    }

    /**
     * Reads the launch extras into type, menuType, applyType and softwareType, works out isVip,
     * and sets up the join button. It is called again after a VIP update, which also creates a new
     * LoginDialog.
     */
    private void initViews() {
        Glide.with(this).load(R.mipmap.living_icon).into(tvLiving); // 动态图片
        // With no extras, all four keys stay 0 and isVip stays at its current value.
        Bundle bundle = getIntent().getExtras();
        // A new LoginDialog is made on each call so both login prompts in onViewClicked use a live
        // dialog.
        loginDialog = new LoginDialog(this);
        if (bundle != null) {
            menuType = bundle.getInt("menuType");
            applyType = bundle.getInt("applyType");
            softwareType = bundle.getInt("softwareType");
            type = bundle.getInt("type");
            // The course.* video pages send only "typeCourse": 1 刷题班 (type 7, menuType 6), 2 全程班 (type 20, menuType 9).
            if (bundle.containsKey("typeCourse")) {
                // Any "typeCourse" value other than 1 gives type 20. applyType and softwareType
                // then come from getApplyType2 and getLevelCode, parsed as integers, and replace
                // the values from the extras.
                type = bundle.getInt("typeCourse") == 1 ? 7 : 20;
                menuType = type == 7 ? 6 : 9;
                applyType = Integer.parseInt(getApplyType2());
                softwareType = Integer.parseInt(getLevelCode());
            }
            // Access comes from the course type and level; for menuType 1 it is also granted when
            // hasVipAccess(9, softwareType) holds.
            isVip = AppUtils.hasCourseAccess(type, softwareType);
            if (menuType == 1 && !isVip && AppUtils.hasVipAccess(9, softwareType)) {
                isVip = true;
            }
        }

        if (isVip) {
            // For VIP users the join button is hidden when menuType is below 7. From 7 up it is
            // shown only for levels 1 or 2 with menuType 9, and left alone otherwise.
            if (menuType < 7) {
                mTvJoin.setVisibility(View.GONE);
            } else {
                if ((softwareType == 1 || softwareType == 2) && menuType == 9) {
                    mTvJoin.setVisibility(View.VISIBLE);
                    mTvJoin.setBackgroundResource(R.mipmap.customer_join);
                    // The "isClickD" flag is keyed by applyType and menuType, for example
                    // "isClickD39" for applyType 3 and menuType 9. Once set, the join prompt
                    // stops, and the prompt needs type 20.
                    if (!MmkvStore.getBoolean(
                            "isClickD" + applyType + menuType, false)
                            && menuType != 11 && menuType != 14 && type == 20) {

                        showJoinGroupDialog();
                    }
                }
            }
        } else { // 联系客服
            // Non-VIP users see the consult image on this button instead; its visibility is not
            // changed here.
            mTvJoin.setBackgroundResource(R.mipmap.customer_zixun);
        }
    }

    /**
     * One handler for all bound click ids; a shared Bundle is built per tap and filled only by the
     * branches that start ReceiveMaterialActivity.
     */
    @OnClick({R.id.head_back, R.id.go_pay, R.id.consult, R.id.tv_join, R.id.edit_evaluation, R.id.tv_living, R.id.go_pay_single})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.go_pay:  // 立即购买
                // Buying needs a login; otherwise the shared login dialog is shown.
                if (isLoggedIn()) { // 登录判断
                    if (payWay == 2) {
                        // Group-buy courses open the invite dialog when a group entry exists, or
                        // else start BuyActivationActivity with the course JSON and isFirstPintuan
                        // = true.
                        if (liveCourse.getIsDiscounts() == 2 && liveCourse.getSaleType() == 2) { // 支持拼团
                            int mainIndex = CommonUtils.findCommanderIndex(liveCourse.getGroupPurchase());
                            if (mainIndex >= 0) { // 存在开团了，再找指定团
                                showPintuanDialog();
                            } else {
                                String liveCourseJson = JsonUtils.toJson(liveCourse);
                                Bundle bundle1 = new Bundle();
                                bundle1.putBoolean("isFirstPintuan", true);
                                bundle1.putString("data", liveCourseJson);
                                startActivityWithBundle(BuyActivationActivity.class, bundle1);
                            }
                        } else {
                            String s = title.getText().toString();

                            // The discount path: courseId is set only while a sale or group-buy is
                            // running, and sumPrice is the discounted total.
                            payDialog = new PayDialog(this, "", courseId, pid, sumPrice, s);

                            payDialog.setListener(new PayDialog.PayDialogListener() {
                                @Override
                                public void onPay() {
                                    // The loading indicator shown on pay is closed by the
                                    // PaySuccess handler, onEventPay.
                                    showLoading("");
                                }

                                @Override
                                public void close() {
                                }
                            });
                            payDialog.show();
                        }

                    } else if (payWay == 1) {    //淘宝支付
                        // The store route shows payDesc in a confirmation first; if the store app
                        // cannot be started, the catch in onConfirm falls back to the same
                        // PayDialog purchase.
                        try {
                            skillDialog = new SkiillCustomDialog(CourseTotalActivity.this, "优惠活动", payDesc);
                            skillDialog.setOnConfirmListener(new SkiillCustomDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    try {
                                        // The intent targets a fixed package and activity and
                                        // carries payUrl as data; if startActivity throws, the
                                        // catch below builds a PayDialog instead.
                                        Intent intent = new Intent();
                                        intent.setAction("Android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(payUrl);
                                        intent.setData(content_url);
                                        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        String s = title.getText().toString();
                                        payDialog = new PayDialog(CourseTotalActivity.this, "", courseId, pid, sumPrice, s);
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
                                    }
                                }
                            });
                            skillDialog.show();
                        } catch (ActivityNotFoundException e) {
                            // A second fallback, used if building or showing the confirmation
                            // itself throws ActivityNotFoundException.
                            String s = title.getText().toString();
                            payDialog = new PayDialog(CourseTotalActivity.this, "", courseId, pid, sumPrice, s);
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
                        }
                    } else if (payWay == 3) {   //选择支付方式
                        // Route 3 shows payDesc in a confirmation dialog; on confirm it follows
                        // the same group-buy or PayDialog logic as route 2.
                        skillDialog2 = new SkiillCustomDialog(this, "选择支付方式", payDesc);
                        skillDialog2.setOnConfirmListener(new SkiillCustomDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                if (liveCourse.getIsDiscounts() == 2 && liveCourse.getSaleType() == 2) { // 拼团
                                    int mainIndex = CommonUtils.findCommanderIndex(liveCourse.getGroupPurchase());
                                    if (mainIndex >= 0) { // 存在开团了，再找指定团
                                        showPintuanDialog();
                                    } else {
                                        String liveCourseJson = JsonUtils.toJson(liveCourse);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putBoolean("isFirstPintuan", true);
                                        bundle1.putString("data", liveCourseJson);
                                        startActivityWithBundle(BuyActivationActivity.class, bundle1);
                                    }
                                } else {

                                    String s = title.getText().toString();

                                    payDialog = new PayDialog(CourseTotalActivity.this, "", courseId, pid, sumPrice, s);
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
                                }
                            }
                        });
                        skillDialog2.show();
                    }
                } else {
                    AppUtils.showLoginDialog(loginDialog, this);
                }
                break;
            case R.id.consult:
                // Consult opens ReceiveMaterialActivity with type DEFAULT_TYPE + 1 = 2, passing
                // level and app type as strings.
                bundle.clear();
                bundle.putString("softwareType", "" + softwareType);
                bundle.putString("applyType", "" + applyType);
                bundle.putInt("type", DEFAULT_TYPE + 1);
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.tv_join:
                if (isVip) {
                    // VIP users with menuType 6 or 14 get type DEFAULT_TYPE + 5 = 6. Others get
                    // type 5 for course type 20, type 15 for 21, or no type for other values, and
                    // the course type is always added.
                    if (menuType == 6 || menuType == 14) {
                        bundle.clear();
                        bundle.putInt("type", DEFAULT_TYPE + 5);
                        bundle.putString("softwareType", "" + softwareType);
                        bundle.putString("applyType", "" + applyType);
                        startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                    } else {
                        bundle.clear();
                        if (type == 20) {
                            bundle.putInt("type", 5);
                        } else if (type == 21) {
                            bundle.putInt("type", 15);
                        }
                        bundle.putString("softwareType", "" + softwareType);
                        bundle.putString("applyType", "" + applyType);
                        bundle.putInt("courseType", type);
                        startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                    }
                } else {
                    // Non-VIP users get the same consult request as R.id.consult.
                    bundle.clear();
                    bundle.putString("softwareType", "" + softwareType);
                    bundle.putString("applyType", "" + applyType);
                    bundle.putInt("type", DEFAULT_TYPE + 1);
                    startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                }
                break;
            case R.id.edit_evaluation: // 编辑
                showCommentDialog();
                break;
            case R.id.tv_living: // 加入直播
                // The live icon does nothing until a LivingMode event has set liveMode; after that
                // it checks VIP access, a network connection and a login, in that order, before
                // asking for live status.
                if (liveMode != null) {
                    if (isVip) {
                        if (NetworkUtils.isWifiConnected(this)
                                || NetworkUtils.isMobileConnected(this)) {
                            if (isLoggedIn()) {
                                loadLiveStatus(liveMode.getId());
                            } else {
                                showToast("登录后才能观看");
                            }
                        } else {
                            showToast("请先连接网络");
                        }
                    } else {
                        showToast("您暂无此课程权限，请购买后学习。");
                    }
                }
                break;
            case R.id.go_pay_single: // 单独购买
                if (isLoggedIn()) {
                    // "Buy alone" keeps one PayDialog until its close callback clears the field,
                    // and it sends an empty discount id with the full price.
                    if (payDialog == null) {
                        String s = title.getText().toString();
                        payDialog = new PayDialog(this, "", "", pid, price, s);
                        payDialog.setListener(new PayDialog.PayDialogListener() {
                            @Override
                            public void onPay() {
                                showLoading("");
                            }

                            @Override
                            public void close() {
                                payDialog = null;
                            }
                        });
                    }
                    // The isShowing check stops a repeat tap from showing the dialog a second
                    // time.
                    if (!payDialog.isShowing()) {
                        payDialog.show();
                    }
                } else {
                    AppUtils.showLoginDialog(loginDialog, this);
                }
                break;
        }
    }

    /**
     * Asks for the live session's current state and, when it is live, opens the room URL from
     * liveMode, not from the response.
     */
    private void loadLiveStatus(String id) {
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.publicUrl)
                .getLiveCourseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse.CourseBean.LiveListBean>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<LiveCourse.CourseBean.LiveListBean> response) {
                        if (response.getData() != null) {
                            // Status 5 keeps the live icon and hides the join button. Any other
                            // status swaps them back and reports that the live session has ended.
                            if (response.getData().getIsLive() == 5) {// 直播中
                                tvLiving.setVisibility(View.VISIBLE);
                                mTvJoin.setVisibility(View.GONE);

                                // Only a null URL is checked here; a non-null URL goes straight to
                                // AppUtils.openLiveRoom.
                                if (liveMode.getUrl() != null) {
                                    AppUtils.openLiveRoom(CourseTotalActivity.this, liveMode.getUrl());
                                } else {
                                    showToast("打开失败");
                                }
                            } else {
                                tvLiving.setVisibility(View.GONE);
                                mTvJoin.setVisibility(View.VISIBLE);
                                showToast("直播已结束");
                            }
                        }
                    }
                });
    }


    /**
     * 发表评论
     *
     * @param content
     * @param evaluate
     */
    private void postEvaluation(String content, String evaluate) {
        // type is 0 when the launch extras had no "type", so the comment is refused before any
        // request is sent.
        if (0 == type) {
            showToast("评论失败");
            return;
        }
        // type is sent as a string while applyType and softwareType are numbers; put only throws
        // JSONException for bad values, and then a partial object is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("applyType", applyType);
            json.put("softwareType", softwareType);
            json.put("type", String.valueOf(type));
            json.put("content", content);
            json.put("evaluate", evaluate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Comments go to baseUrl, while the course and live requests use publicUrl.
        BaseRequest.getInstance(this)
                .getApiService(ApiUrls.baseUrl)
                .postComment(BaseRequest.toJson(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        showToast(msg);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // UpdateEvaluation(true) is posted so subscribers can reload the comment
                        // list.
                        EventBus.getDefault().post(new UpdateEvaluation(true));
                        showToast(response.getInfo());
                    }
                });
    }

    /**
     * 弹出评论
     */
    private void showCommentDialog() {
        // Creates a new EvaluationDialog each time and keeps it in commentDialog so submitComment
        // can close it.
        commentDialog = new EvaluationDialog(this);
        commentDialog.show();
        commentDialog.setListener((content, evaluate) -> {
            submitComment(content, evaluate);
        });
    }

    /**
     * 提交评论
     *
     * @param content 内容
     * @param evaluate 评分
     */
    private void submitComment(String content, int evaluate) {
        // An empty comment keeps the dialog open so the user can type and try again; only a
        // non-empty one is sent and then the dialog closes.
        if (content.equals("")) {
            showToast("评论内容不能为空");
        } else {
            postEvaluation(content, String.valueOf(evaluate));
            commentDialog.dismiss();
        }
    }

    /**
     * Each add* method appends one page to fragments, so the call order in setupFragments sets the
     * tab order and has to match the titles array used.
     */
    public void addComputerFragment() {
        ComputerFragment fragment = new ComputerFragment();
        fragments.add(fragment);
    }

    /**
     * The comment page gets type, VIP state, applyType and softwareType as arguments.
     */
    public void addEvaluationFragment() { // 评论
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isVip", isVip);
        bundle.putInt("applyType", applyType);
        bundle.putInt("softwareType", softwareType);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    public void addLiveIntroFragment() { // 直播介绍
        // Serialises liveCourse at call time, so it must run after liveCourse is set in
        // loadCourseDetail.
        String liveCourseJson = JsonUtils.toJson(liveCourse);
        LiveIntroductionFragment fragment = new LiveIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        bundle.putString("data", liveCourseJson);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Same fragment class as addLinianQuestionsFragment; only isLinianzhengti differs, true here
     * and false there.
     */
    public void addAllQuestionsFragment() { // 所有题目
        AllQuestionsFragment fragment = new AllQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isLinianzhengti", true);
        bundle.putInt("applyType", applyType);
        bundle.putInt("softwareType", softwareType);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    public void addLinianQuestionsFragment() {
        AllQuestionsFragment fragment = new AllQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isLinianzhengti", false);
        bundle.putInt("applyType", applyType);
        bundle.putInt("softwareType", softwareType);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Gets only the VIP flag and menuType.
     */
    public void addCourseIntroFragment() { // 课程介绍
        CourseIntroductionFragment fragment = new CourseIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVip", isVip);
        bundle.putInt("menuType", menuType);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * addComprehensiveSelectFragment builds the same page with the same arguments and adds
     * isSelect = true.
     */
    public void addComprehensiveFragment() { // 综合题
        ComprehensiveProblemFragment fragment = new ComprehensiveProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("menuType", menuType);
        bundle.putBoolean("isVip", isVip);
        bundle.putInt("applyType", applyType);
        bundle.putInt("softwareType", softwareType);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    public void addComprehensiveSelectFragment() { // 综合题（选择）
        ComprehensiveProblemFragment fragment = new ComprehensiveProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("menuType", menuType);
        bundle.putBoolean("isVip", isVip);
        bundle.putInt("applyType", applyType);
        bundle.putInt("softwareType", softwareType);
        bundle.putBoolean("isSelect", true);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Passes the course's download link and code, plus type and VIP state.
     */
    public void addDownloadFragment(LiveCourse courseData) { // 资料下载
        DownloadFragment fragment = new DownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", courseData.getDatumUrl());
        bundle.putString("code", courseData.getDatumCode());
        bundle.putInt("type", type);
        bundle.putBoolean("isVip", isVip);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Rebuilds every page for menuType, sets the pager, and then builds the tab strip. If menuType
     * matches no case, titles is not set here and the fragment list stays empty.
     */
    public void setupFragments(LiveCourse courseData) {
        // Clearing first means a reload replaces the pages instead of adding to the previous set.
        fragments.clear();
        switch (menuType) {
            case 1:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 2:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 3:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 4:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 5:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 6:
                // In menuType 6 the live intro comes first, followed by the course intro only for
                // apply types "2" or "1", chosen together with course_title_12 or course_title_2.
                addLiveIntroFragment();
                if (getCurrentApplyType().equals("2") || getCurrentApplyType().equals("1")) {
                    titles = Arrays.asList(getResources().getStringArray(R.array.course_title_12));
                    addCourseIntroFragment();
                } else {
                    titles = Arrays.asList(getResources().getStringArray(R.array.course_title_2));
                }
                addAllQuestionsFragment();
                addLinianQuestionsFragment();
                addComputerFragment();
                addEvaluationFragment();
                break;
            case 7:
                // course_title_3 names menuType 8's pages; menuType 7 lacks the fifth (addLinianQuestionsFragment).
                titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.course_title_3)));
                titles.remove(4);
                addLiveIntroFragment();
                addComprehensiveFragment();
                addComprehensiveSelectFragment();
                addAllQuestionsFragment();
                addComputerFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 8:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_3));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addComprehensiveSelectFragment();
                addAllQuestionsFragment();
                addLinianQuestionsFragment();
                addComputerFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 9:
                // menuType 9 uses course_title_14 for apply type 6 with level 9 and for apply type
                // 4 with level 4, and course_title_4 otherwise; the page list is the same in both
                // cases.
                if ((getCurrentApplyType().equals("6") && getCurrentSoftwareType().equals("9")) ||
                        (getCurrentApplyType().equals("4") && getCurrentSoftwareType().equals("4"))) {
                    titles = Arrays.asList(getResources().getStringArray(R.array.course_title_14));
                } else {
                    titles = Arrays.asList(getResources().getStringArray(R.array.course_title_4));
                }
                addLiveIntroFragment();
                addComprehensiveFragment();
                addCourseIntroFragment();

                addComprehensiveSelectFragment();
                addAllQuestionsFragment();
                addLinianQuestionsFragment();
                addComputerFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            // menuType 10 has no comment page, so its last tab is the download page.
            case 10:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_5));
                addLiveIntroFragment();
                addCourseIntroFragment();
                addComputerFragment();
                addDownloadFragment(courseData);
                break;
            case 11:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 12:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            case 13:
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_7));
                addLiveIntroFragment();
                addComprehensiveFragment();
                addCourseIntroFragment();
                addDownloadFragment(courseData);
                addEvaluationFragment();
                break;
            // menuType 14 sets titles after the first page is added; this is fine because the
            // titles are not read until setupTitleIndicator.
            case 14:
                addLiveIntroFragment();
                titles = Arrays.asList(getResources().getStringArray(R.array.course_title_1));
                addAllQuestionsFragment();
                addComputerFragment();
                addEvaluationFragment();
                break;
        }
        // A new adapter is made on every call, wrapping the same fragments list that was just
        // rebuilt.
        pagerAdapter = new FragmentListAdapter(this, fragments);
        // The whole course object is stored as JSON under "liveCourseData" each time the pages are
        // rebuilt.
        MmkvStore.putString(JsonUtils.toJson(courseData), "liveCourseData");
        vpTwo.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);  //横向滚动
        vpTwo.setVerticalScrollBarEnabled(false);//是否启用垂直滚动条
        vpTwo.setAdapter(pagerAdapter);//设置适配器
        // The offscreen limit is set to the page count, so all pages stay built once created and
        // keep their state while the user switches tabs.
        vpTwo.setOffscreenPageLimit(pagerAdapter.getItemCount());//缓存页
        // The tab strip is built after the adapter is set, because it reads titles and drives
        // vpTwo.
        setupTitleIndicator();
    }


    /*
 * 进入群组
 * */
    public void showJoinGroupDialog() {
        // The prompt's left button is "不加入" and its right button is "去添加", but the left callback
        // is the one that records the click and opens the group page.
        tipDialog = new CustomDialog(this
                , "购买课程后，请点击界面中部“加入学习群”按钮，即可加入学习群，群中老师提供【助教服务】、【作业布置】、【考前押题】、【课程直播】等服务。"
                , "不加入", "去添加", true);
        tipDialog.setListener(new CustomDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                // The flag is written under the same "isClickD" key that initViews checks, so this
                // prompt does not come back for this applyType and menuType.
                MmkvStore.putBoolean(true,
                        "isClickD" + applyType + menuType);
                Bundle bundle = new Bundle();
                // Same routing as the VIP tv_join branch, except that only menuType 6 (not 14)
                // gets type DEFAULT_TYPE + 5.
                if (menuType == 6) {
                    bundle.clear();
                    bundle.putInt("type", DEFAULT_TYPE + 5);
                    bundle.putString("softwareType", "" + softwareType);
                    bundle.putString("applyType", "" + applyType);
                    startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                } else {
                    bundle.clear();
                    if (type == 20) {
                        bundle.putInt("type", 5);
                    } else if (type == 21) {
                        bundle.putInt("type", 15);
                    }
                    bundle.putString("softwareType", "" + softwareType);
                    bundle.putString("applyType", "" + applyType);
                    bundle.putInt("courseType", type);
                    startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                }
                tipDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Closes without setting the flag, so the prompt appears again the next time
                // initViews runs under the same conditions.
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }


    /**
     * 切换到对应页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGo(ViewpagerGo event) {
        // VIP users go to page 1. Non-VIP users go to page 1 for type 4 and to page 0 otherwise,
        // which, unlike the load path, ignores menuType.
        if (event.isGo()) {
            if (isVip) {
                vpTwo.setCurrentItem(1);
            } else {
                if (type == 4) {
                    vpTwo.setCurrentItem(1);
                } else {
                    vpTwo.setCurrentItem(0);
                }
            }
        }
    }


    /**
     * vip失效或激活时更新vip信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateVipInfo event) {
        // A VIP change re-runs initViews to reread the extras and recompute isVip, then reloads
        // the course, so the pages and the buy bar match the new access.
        if (event.isUpdate()) {
            if (isLoggedIn()) {
                initViews();
                loadCourseDetail();
            }
        }
    }

    /**
     * 支付成功后的回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess event) {
        // The loading indicator shown by PayDialog's onPay is closed for every PaySuccess event,
        // whatever its result.
        dismissLoading();
        if (event.getIsSuccess() == 1) {//支付成功
            if (isLoggedIn()) {
                // The dialog is closed only for result 1 with a login, and the field is cleared so
                // go_pay_single builds a new dialog next time.
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        }
    }

    /**
     * 收到直播信息后，点亮直播
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(LivingMode event) {
        // Stores the live session that the live icon's click handler needs, and shows the icon in
        // place of the join button.
        tvLiving.setVisibility(View.VISIBLE);
        mTvJoin.setVisibility(View.GONE);
        liveMode = event;
    }

}
