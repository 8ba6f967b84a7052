/*
 * Builds the home screen. On view creation it binds the views, installs the pull-to-refresh
 * callback and runs loadPageData, which fills the study tip, sets up the free-live and topic lists
 * and then calls refreshOfficeContent. That method fetches banners, a flash-sale offer, a
 * recommended course, study days and the free Word video card for the course type held in
 * officeType. Each request delivers its result on the main thread and reports to onLoadFinished,
 * which closes a pull-to-refresh when the sixth report arrives. EventBus events for a changed
 * course or a live booking rerun parts of this, a Handler ticks the flash-sale countdown once a
 * second, and onViewClicked routes taps by view id to activities, server-configured links or share
 * targets.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.transformer.ZoomOutPageTransformer;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.PublicCourseActivity;
import com.dalvalia.onemsoffice.activity.QuestionActivity;
import com.dalvalia.onemsoffice.activity.QuestionBankActivity;
import com.dalvalia.onemsoffice.activity.news.BaseVideoCourseActivity;
import com.dalvalia.onemsoffice.activity.news.BrushQuestionsActivity;
import com.dalvalia.onemsoffice.activity.news.ComprehensiveTopicActivity;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.news.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.news.ErrorAndCollectActivity;
import com.dalvalia.onemsoffice.activity.news.FreeVideoCourseActivity;
import com.dalvalia.onemsoffice.activity.news.MultipleChoiceVideoActivity;
import com.dalvalia.onemsoffice.activity.news.OrderPracticeActivity;
import com.dalvalia.onemsoffice.activity.news.ReceiveActivity;
import com.dalvalia.onemsoffice.activity.news.SystemClassActivity;
import com.dalvalia.onemsoffice.activity.news.TranscriptActivity;
import com.dalvalia.onemsoffice.activity.news.WordVideoCourseActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.adapter.LimitedOffersBannerAdapter;
import com.dalvalia.onemsoffice.adapter.RecommendCourseBannerAdapter;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.util.DateUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.util.permission.PermissionCallback;
import com.dalvalia.onemsoffice.util.permission.PermissionRequest;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.mode.SelectTopMode;
import com.dalvalia.onemsoffice.model.eventbus.AppointmentFreeLive;
import com.dalvalia.onemsoffice.model.main1.BannerBean;
import com.dalvalia.onemsoffice.model.eventbus.GoToPublic;
import com.dalvalia.onemsoffice.model.main1.LimitedOffers;
import com.dalvalia.onemsoffice.model.main1.LiveFree;
import com.dalvalia.onemsoffice.model.main1.LocalTopic;
import com.dalvalia.onemsoffice.model.main1.RecommendCourse;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.SelectCourseDialog;
import com.dalvalia.onemsoffice.dialog.OfficialAccountDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 首页
 */
public class MainFragment1 extends BaseFragment2 {

    @BindView(R.id.top_select)
    TextView topSelect;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    //广告
    @BindView(R.id.image_banner)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> imageBanner;
    //限时特惠
    @BindView(R.id.buy_banner)
    Banner<LimitedOffers.UserPurchaseInfoBean, LimitedOffersBannerAdapter> buyBanner;
    //学习情况
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.llStudy)
    LinearLayout llStudy;
    /**
     * A new dialog is created on each top_select tap; only the most recent instance is dismissed
     * in onDestroy.
     */
    private SelectCourseDialog topSelectDialog;
    // 微信弹框
    private final OfficialAccountDialog weChatDialog = new OfficialAccountDialog();
    @BindView(R.id.liner_title_free_live)
    LinearLayout linerTitleFreeLive;
    @BindView(R.id.rel_free_live)
    RelativeLayout relFreeLive;
    //免费直播
    @BindView(R.id.free_live_recycle)
    RecyclerView freeLiveRecycle;
    // 载入免费直播
    private List<LiveFree> freeLiveList = new ArrayList<>();
    // 免费视频标题
    @BindView(R.id.free_word_name)
    TextView freeWordName;
    // 免费视频参与人数
    @BindView(R.id.free_word_num)
    TextView freeWordNum;
    @BindView(R.id.free_word_image)
    ImageView freeWordImage;
    //专题练习
    @BindView(R.id.video_recycle)
    RecyclerView videoRecycle;
    //推荐课程
    @BindView(R.id.recommend_liner)
    LinearLayout recommendLiner;
    @BindView(R.id.recommend_buy_banner)
    Banner<RecommendCourse.UserPurchaseInfoBean, RecommendCourseBannerAdapter> recommendBuyBanner;
    @BindView(R.id.recommend_cover)
    ImageView recommendCover;
    @BindView(R.id.recommend_title)
    TextView recommendTitle;
    @BindView(R.id.recommend_num)
    TextView recommendNum;
    //限时特惠（抢购中）
    @BindView(R.id.liner_flash_sale)
    LinearLayout linerFlashSale;
    @BindView(R.id.sale_price_now)
    TextView salePriceNow;
    @BindView(R.id.sale_price)
    TextView salePrice;
    @BindView(R.id.sale_num)
    TextView saleNum;
    @BindView(R.id.sale_image)
    ImageView saleImage;
    @BindView(R.id.sale_name)
    TextView saleName;
    //下拉刷新
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_a_hour)
    TextView tvAHour;
    @BindView(R.id.tv_a_minutes)
    TextView tvAMinutes;
    @BindView(R.id.tv_a_seconds)
    TextView tvASeconds;
    @BindView(R.id.tv_best_hour)
    TextView tvBestHour;
    @BindView(R.id.tv_ten_hour)
    TextView tvTenHour;
    @BindView(R.id.tv_ten_minutes)
    TextView tvTenMinutes;
    @BindView(R.id.tv_ten_seconds)
    TextView tvTenSeconds;

    //登录弹框
    private LoginDialog loginDialog;

    /**
     * Backs the image banner adapter. loadBanners replaces its contents; when the server sends no
     * banners, one placeholder entry with img "def" stands in, and both initImageBanner and its
     * click listener recognise that marker.
     */
    private List<BannerBean> bannerList = new ArrayList<>();   // 轮播图

    /**
     * Holds exactly five LocalTopic entries after loadTopics, because the topic adapter's bind
     * switch accepts positions 0 to 4 only.
     */
    private List<LocalTopic> topicList = new ArrayList<>();
    /**
     * Set in loadPageData and again on SelectTopMode. Every softwareType request and the choice
     * between link 24 and 25 follow this value.
     */
    private int officeType; //office版本 1 ms 其他 wps
    /**
     * Seconds left in the flash-sale window. showFlashSale sets it from the server's clock, and
     * each countdownHandler tick takes one off.
     */
    private long countdownSeconds = 0;  //抢购倒计时
    /**
     * Stays -1 until a non-empty flash-sale response arrives, and go_sale shows a toast while it
     * is -1. It is also set when the offer is hidden because it was already bought.
     */
    private int flashSaleType = -1; // 抢购的商品类型
    private int flashSaleProductId; // 抢购的id
    /**
     * Stays 0 until a recommended course is shown, which sends recommend_go_study to its default
     * branch.
     */
    private int recommendType; // 推荐商品类型
    private String recommendName; // 推荐商品name
    /**
     * Set to 1 on the first pull-to-refresh and never set back, so onLoadFinished can close the
     * header only after a pull has started.
     */
    private int refreshMode = -1; // 下拉刷新跟初次加载的区分
    /**
     * Filled from link 24 or 25. freeWordId goes with the exposure call when free_word is tapped,
     * and freeWordExposure is the base for the count plus one shown then.
     */
    private int freeWordId; // 免费视频Id
    private int freeWordExposure; // 免费视频参与人数
    /**
     * Counts finished loads from any source, including first display and event-driven reloads. It
     * is reset to 0 only when a pull-to-refresh starts.
     */
    private int finishedCount = 0;  // 记录完成的数量

    /**
     * Each message takes one second off countdownSeconds. It then either redraws the digits and
     * queues the next tick a second later, or hides the sale bar and drops pending messages. With
     * 3 seconds left, the digits show 2 after one second and 1 after two, and the bar hides at the
     * third tick.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                // A tick can arrive after the views are gone, so the digits are drawn only while
                // all seven TextViews exist; the tick chain continues either way.
                if (tvBestHour != null && tvTenHour != null && tvAHour != null
                        && tvTenMinutes != null && tvAMinutes != null && tvTenSeconds != null && tvASeconds != null) {
                    DateUtils.showCountdown(countdownSeconds, tvBestHour, tvTenHour, tvAHour, tvTenMinutes, tvAMinutes, tvTenSeconds, tvASeconds);
                }
                // Follow-up ticks are new empty messages (what 0), unlike the first tick queued
                // with what 100 in showFlashSale. Removing with null clears both kinds.
                Message message = new Message();
                countdownHandler.sendMessageDelayed(message, 1000);
            } else {
                //终止倒计时
                linerFlashSale.setVisibility(View.GONE);
                countdownHandler.removeCallbacksAndMessages(null);
            }
            // Returning false lets the Handler also run its own handleMessage, which is the empty
            // base method because the Handler is not subclassed.
            return false;
        }
    });

    /**
     * Views must be bound before initRefresh and loadPageData, since both use bound fields right away.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered check stops a second createView from registering this fragment again,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The refresh callback is installed before loadPageData starts the first loads.
        initRefresh();
        loadPageData();
        return view;
    }

    //设置课程类型更新首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTopMode(SelectTopMode mode) {
        if (mode != null) {
            // Rereads the stored software type and reruns refreshOfficeContent. The free-live list
            // and the study tip stay as they were.
            officeType = UserUtils.getSoftwareType(Objects.requireNonNull(getActivity()));
            refreshOfficeContent();
        }
    }

    @Override
    public void onDestroy() {
        // Releases what can outlive the view: the EventBus subscription, pending countdown ticks,
        // the open dialogs, and the image and buy banners.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        if (topSelectDialog != null) {
            topSelectDialog.dismiss();
        }
        weChatDialog.dismissDialog();

        if (imageBanner != null) {
            imageBanner.destroy();
        }
        if (buyBanner != null) {
            buyBanner.destroy();
        }
        // The dialog is dismissed, cancelled and unreferenced, so the instance created in
        // loadPageData is not kept after destroy.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (storageDialog != null) {
            storageDialog.dismiss();
            storageDialog.cancel();
            storageDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFreeLive(AppointmentFreeLive live) {
        // Only a booking event reloads the free-live row. The reload also calls onLoadFinished,
        // which adds to finishedCount like any other load.
        if (live.isAppointment()) {
            //免费直播
            loadFreeLive();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs from onStart or onResume until onStop. Each banner is null-checked
        // because the fields are filled only by binding in createView.
        if (imageBanner != null) {
            imageBanner.start();
        }
        if (buyBanner != null) {
            buyBanner.start();
        }
        if (recommendBuyBanner != null) {
            recommendBuyBanner.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (imageBanner != null) {
            imageBanner.start();
        }
        if (buyBanner != null) {
            buyBanner.start();
        }
        if (recommendBuyBanner != null) {
            recommendBuyBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (imageBanner != null) {
            imageBanner.stop();
        }
        if (buyBanner != null) {
            buyBanner.stop();
        }
        if (recommendBuyBanner != null) {
            recommendBuyBanner.stop();
        }
    }

    //banner广告
    private void loadBanners(int softwareType) {
        // Sends type 1, version 1 and the given software type as string values in the query map.
        HashMap<String, String> request = new HashMap<>();
        request.put("type", "1");
        request.put("version", "1");
        request.put("softwareType", String.valueOf(softwareType));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getBanners(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> response) {
                        // The list is cleared before it is refilled, so a reload never appends. A
                        // null or empty result becomes one local placeholder whose isNative holds
                        // a drawable resource and whose img is "def".
                        bannerList.clear();
                        if (response.getData() != null && response.getData().size() > 0) {
                            bannerList.addAll(response.getData());
                        } else {
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setIsNative(R.mipmap.live_top_banner);
                            bannerBean.setImg("def");
                            bannerList.add(bannerBean);
                        }
                        // A fresh adapter is set after every success, so the banner shows
                        // bannerList exactly as it was just rebuilt.
                        initImageBanner();
                        onLoadFinished();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        onLoadFinished();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        onLoadFinished();
                    }
                });

    }

    //限时特惠
    private void loadFlashSale(int softwareType) {
        // Pending ticks are dropped before the request, so a reload cannot leave an earlier
        // countdown running next to a new one.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "1");
        map.put("softwareType", String.valueOf(softwareType));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getLimitedOffers(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LimitedOffers>>(getActivity()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LimitedOffers>> response) {
                        // size() is read without a null check, so this path expects data to hold a
                        // list, even an empty one.
                        if (response.getData().size() > 0) {
                            showFlashSale(response.getData());
                        } else {
                            linerFlashSale.setVisibility(View.GONE);
                        }
                        onLoadFinished();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        onLoadFinished();
                        linerFlashSale.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        onLoadFinished();
                        linerFlashSale.setVisibility(View.GONE);
                    }
                });

    }

    //免费直播
    private void loadFreeLive() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        // userId is added only for a logged-in user; an anonymous request carries just type 1.
        if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
            map.put("userId", UserUtils.getUserId(getActivity()));
        }
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getLiveList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LiveFree>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LiveFree>> response) {
                        // freeLiveList is refilled in place, not reassigned, because it is the
                        // list handed to the adapter in initFreeLiveList. An empty result hides
                        // both views but leaves the old items in the list.
                        if (response.getData().size() > 0) {
                            freeLiveList.clear();
                            freeLiveList.addAll(response.getData());
                            freeLiveAdapter.notifyDataSetChanged();
                            linerTitleFreeLive.setVisibility(View.VISIBLE);
                            relFreeLive.setVisibility(View.VISIBLE);
                        } else {
                            linerTitleFreeLive.setVisibility(View.GONE);
                            relFreeLive.setVisibility(View.GONE);
                        }
                        onLoadFinished();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        linerTitleFreeLive.setVisibility(View.GONE);
                        relFreeLive.setVisibility(View.GONE);
                        onLoadFinished();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        linerTitleFreeLive.setVisibility(View.GONE);
                        relFreeLive.setVisibility(View.GONE);
                        onLoadFinished();
                    }
                });
    }

    // 根据id获取链接, 24/25为免费视频信息, 其余直接跳转
    private void loadLinkAndOpen(int linkId, boolean showDialog) {
        // showDialog true marks a user tap: a loading indicator covers the request and the result
        // is not counted. false marks a background load from refreshOfficeContent or a refresh,
        // which reports to onLoadFinished instead.
        if (showDialog) {
            showLoading("");
        }
        // The result map is keyed by the id as a string; link 24, for example, is read under "24".
        // observeOn comes before subscribeOn here, which in RxJava still runs the call on io and
        // delivers the result on the main thread.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getLinkModes(null, String.valueOf(linkId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                        if (showDialog) {
                            MainFragment1.this.hideLoading();
                        } else {
                            onLoadFinished();
                        }
                        // A null map ends the call after the loading state has been cleared or
                        // counted, and nothing opens.
                        if (response.getData() != null) {
                            // Links 24 and 25 only fill the free Word card: the cover with corner
                            // radius 5, the participant count and the id used later by free_word.
                            if (linkId == 24 || linkId == 25) {
                                if (response.getData().get(String.valueOf(linkId)) != null) {
                                    ImageLoader.loadRoundImage(getActivity(), Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getCover(), freeWordImage, 5);
                                    freeWordExposure = Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getExposureNum();
                                    // Counts above 9999 are shortened by DialogUtils.formatCount;
                                    // 9999 itself prints as "9999人参与".
                                    if (freeWordExposure > 9999) {
                                        String unit = DialogUtils.formatCount(freeWordExposure);
                                        freeWordNum.setText(unit + "人参与");
                                    } else {
                                        freeWordNum.setText(freeWordExposure + "人参与");
                                    }
                                    freeWordId = (Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getId());
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                // If the id is missing from the map, nothing opens.
                                if (response.getData().get(String.valueOf(linkId)) != null) {
                                    // nativeType 8 with jeepType 1 plays in-app. nativeType 8 with
                                    // jeepType 2 goes to an external link. nativeType 1 opens a
                                    // web page. Every other combination falls back to
                                    // PlayVideoActivity.
                                    if (Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getNativeType() == 8 &&
                                            Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getJeepType() == 1) {
                                        bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getTitle());
                                        bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getUrl());
                                        MainFragment1.this.openActivityWithBundle(PlayVideoActivity.class, bundle);
                                    } else if (Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getNativeType() == 8 &&
                                            Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getJeepType() == 2) {
                                        DialogUtils.openExternalLink(getActivity(), Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getUrl());
                                    } else if (Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getNativeType() == 1) {
                                        bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getTitle());
                                        bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getUrl());
                                        MainFragment1.this.openActivityWithBundle(BaseWebActivity.class, bundle);
                                    } else {
                                        bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getTitle());
                                        bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getUrl());
                                        MainFragment1.this.openActivityWithBundle(PlayVideoActivity.class, bundle);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        if (showDialog) {
                            MainFragment1.this.hideLoading();
                        } else {
                            onLoadFinished();
                        }
                        // Both kinds of failure show the data_error_desc toast, including
                        // background loads started without a tap.
                        MainFragment1.this.showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        if (showDialog) {
                            MainFragment1.this.hideLoading();
                        } else {
                            onLoadFinished();
                        }
                        MainFragment1.this.showToast(getResources().getString(R.string.data_error_desc));
                    }
                });
    }

    //统计学习天数
    private void loadStudyDays(int softwareType) {
        // Sends "1" and the software type to getNewTypes; the response data is read as the day
        // count in text form.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getNewTypes("1", String.valueOf(softwareType)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        if (response.getData() != null) {
                            // data must be a decimal integer string; anything else makes parseInt
                            // throw inside onSuccess. The saved value is read only by
                            // showStudyText, which runs from loadPageData.
                            UserUtils.saveStudyDays(Integer.parseInt(response.getData()), Objects.requireNonNull(getActivity()));
                        }
                        onLoadFinished();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        onLoadFinished();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        onLoadFinished();
                    }
                });
    }

    //推荐课程
    private void loadRecommend(int softwareType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "1");
        map.put("softwareType", String.valueOf(softwareType));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getBestNewCourse(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecommendCourse>(getActivity()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<RecommendCourse> response) {
                        // Non-null data first shows the section; showRecommend then hides it again
                        // unless isRecommendCourse is 1.
                        if (response.getData() != null) {
                            recommendLiner.setVisibility(View.VISIBLE);
                            showRecommend(response.getData());
                        } else {
                            recommendLiner.setVisibility(View.GONE);
                        }
                        onLoadFinished();
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        recommendLiner.setVisibility(View.GONE);
                        onLoadFinished();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        recommendLiner.setVisibility(View.GONE);
                        onLoadFinished();
                    }
                });
    }

    //本地专题
    private void loadTopics() {
        // Rebuilds the fixed topic list. Every topic shows the same question count: 36 when the
        // stored software type is 1 and 10 otherwise. The type comes from UserUtils, the same
        // stored value officeType is read from.
        topicList.clear();
        int itemSum;
        if (UserUtils.getSoftwareType(Objects.requireNonNull(getActivity())) == 1) {
            itemSum = 36;
        } else {
            itemSum = 10;
        }
        // Exactly five entries are added; a sixth would reach the throwing default branch of the
        // topic bind switch.
        topicList.add(new LocalTopic("windows基本操作", itemSum));
        topicList.add(new LocalTopic("上网题目", itemSum));
        topicList.add(new LocalTopic("文字处理", itemSum));
        topicList.add(new LocalTopic("电子表格", itemSum));
        topicList.add(new LocalTopic("演示文稿", itemSum));
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Created in initFreeLiveList. loadFreeLive's success path depends on it, so loadPageData builds
     * it before the first load.
     */
    private BaseRecyclerAdapter<LiveFree> freeLiveAdapter;

    @SuppressLint("SetTextI18n")
    private void initFreeLiveList() {
        // Each row shows the teacher portrait, title and booking count, then the state label, time
        // and order button chosen by liveStatus.
        freeLiveAdapter = new BaseRecyclerAdapter<LiveFree>(getActivity(), freeLiveList, R.layout.item_item_multi_main1) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int id) {
                return new ViewHolderFreeLive(itemView);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, LiveFree data) {
                ViewHolderFreeLive viewHolder = (ViewHolderFreeLive) holder;
                ImageLoader.loadImage(getActivity(), data.getTeacherPortrait(), viewHolder.itemImage);
                viewHolder.itemTitle.setText(data.getTitle());
                viewHolder.itemNum.setText(data.getAttentionNum() + "人预约");

                // Statuses outside 1 to 5 set no state, time or button, so a recycled row keeps
                // what it showed before.
                switch (data.getLiveStatus()) {
                    case 1:  //1 预约
                        viewHolder.itemState.setText("预约中");
                        viewHolder.itemState.setBackgroundResource(R.mipmap.icon_main_item_fun1);
                        viewHolder.itemTime.setText(data.getLiveDate() + " " + data.getLiveTime());
                        viewHolder.itemOrder.setVisibility(View.VISIBLE);
                        if (data.getIsAttention() == 1) {   //1 表示已预约
                            viewHolder.itemOrder.setText("已预约");
                        } else {
                            viewHolder.itemOrder.setText("立即预约");
                        }
                        break;
                    case 2: //2 已结束
                        viewHolder.itemTime.setText(data.getLiveDate() + " " + data.getLiveTime());
                        viewHolder.itemState.setText("已结束");
                        // Status 2 restores the layout's original state background from the
                        // holder's ConstantState. newDrawable gives this row its own drawable
                        // instead of one shared across rows.
                        viewHolder.itemState.setBackground(viewHolder.stateBackground != null ? viewHolder.stateBackground.newDrawable() : null);
                        viewHolder.itemOrder.setVisibility(View.VISIBLE);
                        viewHolder.itemOrder.setText("观看回放");
                        break;
                    case 3: // 3 已结束
                        viewHolder.itemState.setText("已结束");
                        viewHolder.itemTime.setText("不支持回放");
                        viewHolder.itemOrder.setVisibility(View.GONE);
                        break;
                    case 4: //4 回放生成中
                        viewHolder.itemState.setText("回放");
                        viewHolder.itemTime.setText("回放生成中");
                        viewHolder.itemOrder.setVisibility(View.GONE);
                        break;
                    case 5: //直播中
                        viewHolder.itemTime.setText(data.getLiveDate() + " " + data.getLiveTime());
                        viewHolder.itemState.setText("直播中");
                        viewHolder.itemState.setBackgroundResource(R.mipmap.icon_main_item_fun2);
                        viewHolder.itemOrder.setVisibility(View.VISIBLE);
                        viewHolder.itemOrder.setText("立即观看");
                        break;
                }
                // The listener reads freeLiveList at the bound position when clicked, so it sees
                // data reloaded since binding as long as that position still exists.
                viewHolder.clickLive.setOnClickListener(view -> {
                    // Every action needs login; a logged-out tap shows the shared loginDialog
                    // instead. Statuses 3 and 4 do nothing on tap.
                    if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                        switch (freeLiveList.get(position).getLiveStatus()) {
                            case 1:  //1 预约
                                if (freeLiveList.get(position).getIsAttention() != 1) {   //1 表示已预约
                                    DialogUtils.appointLive(freeLiveList.get(position).getId(), getActivity(), viewHolder.itemOrder);
                                }
                                break;
                            case 2: //2 已结束
                                int jeepTypeStatusTwo = freeLiveList.get(position).getJeepType();
                                if (jeepTypeStatusTwo == 1) {
                                    // An empty videoUrl with in-app playback shows the "播放失败"
                                    // toast instead of opening PlayVideoActivity, which otherwise
                                    // receives the title, url and type 2.
                                    if (!freeLiveList.get(position).getVideoUrl().isEmpty()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", freeLiveList.get(position).getTitle());
                                        bundle.putString("url", freeLiveList.get(position).getVideoUrl());
                                        bundle.putInt("type", 2);
                                        MainFragment1.this.openActivityWithBundle(PlayVideoActivity.class, bundle);
                                    } else {
                                        MainFragment1.this.showToast("播放失败");
                                    }
                                } else if (jeepTypeStatusTwo == 2) {
                                    DialogUtils.openExternalLink(getActivity(), freeLiveList.get(position).getVideoUrl());
                                }
                                break;
                            case 5: //直播中
                                int jeepTypeStatusFive = freeLiveList.get(position).getJeepType();
                                if (jeepTypeStatusFive == 1) {
                                    DialogUtils.openLiveRoom(getActivity(), String.valueOf(freeLiveList.get(position).getId()));
                                } else if (jeepTypeStatusFive == 2) {
                                    DialogUtils.openExternalLink(getActivity(), freeLiveList.get(position).getVideoUrl());
                                }
                                break;
                        }
                    } else {
                        DialogUtils.showLoginDialog(loginDialog, getActivity());
                    }
                });
            }
        };
        // The manager lays items out horizontally, yet canScrollVertically is overridden to report
        // true.
        LinearLayoutManager layout = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layout.setOrientation(RecyclerView.HORIZONTAL);
        freeLiveRecycle.setLayoutManager(layout);
        freeLiveRecycle.setAdapter(freeLiveAdapter);
    }

    private BaseRecyclerAdapter<LocalTopic> topicAdapter;

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void initTopicList() {
        topicAdapter = new BaseRecyclerAdapter<LocalTopic>(getActivity(), topicList, R.layout.item_zjlx) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int id) {
                return new ViewHolderZht(itemView);
            }

            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, LocalTopic data) {
                ViewHolderZht viewHolder = (ViewHolderZht) holder;
                // The number is built as "0" + (position + 1), giving "01" to "05" for the five
                // topics.
                viewHolder.tvNum.setText("0" + (position + 1));
                viewHolder.tvTitle.setText(data.getTitle());
                viewHolder.tvSum.setText(getResources().getString(R.string.num1, data.getSum()));
                int drawableId;
                // Each of the five positions has its own shape drawable; any other position throws
                // IllegalStateException, so topicList must stay at five.
                switch (position) {
                    case 0:
                        drawableId = R.drawable.shape_zjlx;
                        break;
                    case 1:
                        drawableId = R.drawable.shape_zjlx1;
                        break;
                    case 2:
                        drawableId = R.drawable.shape_zjlx2;
                        break;
                    case 3:
                        drawableId = R.drawable.shape_zjlx3;
                        break;
                    case 4:
                        drawableId = R.drawable.shape_zjlx4;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + position);
                }
                viewHolder.tvColor.setBackgroundResource(drawableId);
            }
        };
        // Two columns, with vertical scrolling turned off in the manager.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        videoRecycle.setLayoutManager(layout);
        videoRecycle.setAdapter(topicAdapter);
        // A tap passes the topic title and its 1-based number (position + 1) to
        // ComprehensiveTopicActivity.
        topicAdapter.setOnItemClickListener((position, itemView) -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", topicList.get(position).getTitle());
            bundle.putInt("num", position + 1);
            openActivityWithBundle(ComprehensiveTopicActivity.class, bundle);
        });
    }

    /**
     * The order matters. officeType is set before any request reads it, and loginDialog before any
     * tap can show it. freeLiveAdapter exists before loadFreeLive's success path notifies it, and
     * topicAdapter before refreshOfficeContent calls loadTopics.
     */
    private void loadPageData() {
        officeType = UserUtils.getSoftwareType(Objects.requireNonNull(getActivity()));
        loginDialog = new LoginDialog(getActivity());

        //显示学习情况
        showStudyText();

        //免费直播-recycleView
        initFreeLiveList();
        //免费直播
        loadFreeLive();

        //专题练习
        initTopicList();

        refreshOfficeContent();
    }

    //下拉刷新
    private void initRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getActivity())));
        // A pull sets refreshMode, zeroes finishedCount and starts exactly six counted loads,
        // matching the 6 checked in onLoadFinished: free live, banners, flash sale, recommend,
        // study days and link 24 or 25. Adding or removing a load here means changing that number.
        // Topics are not rebuilt on refresh.
        refresh.setOnRefreshListener(refreshLayout -> {
            refreshMode = 1;
            finishedCount = 0;
            //免费直播
            loadFreeLive();
            //广告
            loadBanners(officeType);
            //抢购条
            loadFlashSale(officeType);
            //推荐课程
            loadRecommend(officeType);
            //统计学习天数
            loadStudyDays(officeType);
            if (officeType == 1) {
                loadLinkAndOpen(24, false);
            } else {
                loadLinkAndOpen(25, false);
            }
        });
    }

    //广告
    private void initImageBanner() {
        // Placeholder entries load the drawable resource id stored in isNative; real entries load
        // the img URL. Both show default_banner while loading and on error.
        imageBanner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                if (data.getImg().equals("def")) {
                    Glide.with(holder.imageView)
                            .load(data.getIsNative()).thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                } else {
                    Glide.with(holder.imageView)
                            .load(data.getImg()).thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                }
            }
        }).setOnBannerListener((data, position) -> {
            // A tap on the placeholder does nothing; otherwise isNative and url decide what
            // DialogUtils.openBannerLink opens.
            if (!bannerList.get(position).getImg().equals("def")) {
                DialogUtils.openBannerLink(bannerList.get(position).getIsNative(), getActivity(), bannerList.get(position).getUrl());
            }
        });
        imageBanner.setBannerRound(15);
        imageBanner.setIndicator(new RoundLinesIndicator(getActivity()));
        imageBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    @SuppressLint("SetTextI18n")
    private void showFlashSale(List<LimitedOffers> saleList) {
        if (saleList.size() > 0) {
            boolean isBuy;
            // Only the first offer is used. Its type is stored before the purchase check, so
            // go_sale can route even when the bar ends up hidden.
            flashSaleType = saleList.get(0).getType();
            // 根据商品类型判断是否购买
            switch (flashSaleType) {
                case 1:
                    isBuy = UserUtils.hasBoughtType1(getActivity());
                    break;
                case 2:
                    isBuy = UserUtils.hasBoughtType2(getActivity());
                    break;
                case 3:
                    isBuy = UserUtils.hasBoughtType3(getActivity());
                    break;
                case 4:
                    isBuy = UserUtils.hasBoughtType4(getActivity());
                    break;
                case 5:
                    isBuy = UserUtils.hasBoughtType5(getActivity());
                    break;
                case 6:
                    isBuy = UserUtils.hasBoughtType6(getActivity());
                    break;
                case 7:
                    isBuy = UserUtils.hasBoughtType7(Objects.requireNonNull(getActivity()), officeType);
                    break;
                case 8:
                    isBuy = UserUtils.hasBoughtType8(Objects.requireNonNull(getActivity()));
                    break;
                case 9:
                    isBuy = UserUtils.hasBoughtType9(getActivity());
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    isBuy = UserUtils.hasBoughtType(getActivity(), flashSaleType);
                    break;
                default:
                    isBuy = false;
                    break;
            }
            if (isBuy) {
                //已购买
                linerFlashSale.setVisibility(View.GONE);
                if (countdownHandler != null) {
                    countdownHandler.removeCallbacksAndMessages(null);
                }
            } else {
                linerFlashSale.setVisibility(View.VISIBLE);
                flashSaleProductId = saleList.get(0).getProductId();
                saleName.setText(saleList.get(0).getName());
                salePriceNow.setText("¥" + saleList.get(0).getSum());
                salePrice.setText("¥" + saleList.get(0).getPrice());
                salePrice.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces all paint flags with strike-through plus anti-alias, so the
                // old price is drawn crossed out.
                salePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                saleNum.setText("已售：" + saleList.get(0).getNum());
                ImageLoader.loadRoundImage(getActivity(), saleList.get(0).getCover(), saleImage, 5);
                // The buyer ticker gets a new adapter with the first offer's purchase records,
                // orientation 1, swipes disabled and a zoom-out page transformer, and starts at
                // once.
                buyBanner.setAdapter(new LimitedOffersBannerAdapter(saleList.get(0).getUserPurchaseInfo(), getActivity())) //添加数据源
                        .setOrientation(1)
                        .setUserInputEnabled(false)
                        .setPageTransformer(new ZoomOutPageTransformer())
                        .start();
                String endTime = saleList.get(0).getStopTime();
                String start = saleList.get(0).getStartTime();
                String serverTime = saleList.get(0).getNow();
                // Times are compared with the server's "now" from the response, not the device
                // clock. The countdown starts only when now is after the start and before the end;
                // outside that window the bar still shows, with no countdown.
                if (DateUtils.isLater(serverTime, start) && DateUtils.isLater(endTime, serverTime)) {
                    String leaving = DateUtils.getSecondsBetween(serverTime, endTime);
                    countdownSeconds = Long.parseLong(leaving);
                    // The hasMessages(100) check keeps a second first tick from being queued while
                    // one is pending. With 90 seconds left, the first tick one second later shows
                    // 89.
                    if (!countdownHandler.hasMessages(100)) {
                        Message message = countdownHandler.obtainMessage();
                        message.what = 100;
                        countdownHandler.sendMessageDelayed(message, 1000);
                    }
                }
            }
        } else {
            linerFlashSale.setVisibility(View.GONE);
            if (countdownHandler != null) {
                countdownHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showRecommend(RecommendCourse data) {
        // Only isRecommendCourse 1 shows the card; its type and name are kept for
        // recommend_go_study.
        if (data.getIsRecommendCourse() == 1) {
            recommendType = data.getType();
            recommendName = data.getName();
            recommendLiner.setVisibility(View.VISIBLE);
            recommendBuyBanner.setAdapter(new RecommendCourseBannerAdapter(data.getUserPurchaseInfo(), getActivity())) //添加数据源
                    .setOrientation(1)
                    .setUserInputEnabled(false)
                    .setPageTransformer(new ZoomOutPageTransformer())
                    .start();
            ImageLoader.loadRoundImage(getActivity(), data.getRecommendCourseImg(), recommendCover, 5);
            recommendTitle.setText(data.getName());
            // Prefixing "" turns the count into text, so setText(CharSequence) is chosen; the int
            // alone would select setText(int resId).
            recommendNum.setText("" + data.getNum());
        } else {
            recommendLiner.setVisibility(View.GONE);
        }
    }

    // 显示学习情况
    private void showStudyText() {
        // Builds an HTML string: the stored tip, then, for a logged-in user with a nonzero saved
        // day count, the phrase with the count in red. For example, an empty tip and 12 days gives
        // only that phrase with 12 in red.
        String text = UserUtils.getStudyTip((Objects.requireNonNull(getActivity())));
        // A null tip becomes "", so the concatenation below never prints "null".
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (UserUtils.isLogin((getActivity()))) {
            // 如果登录了才显示学习天数，没登录统一不显示
            int studyDays = UserUtils.getStudyDays(getActivity());
            if (studyDays != 0) {
                text += "坚持学习 <font color='#FD3131'>" + studyDays + "</font> 天";
            }
        }
        // If nothing remains to show, the whole llStudy row is hidden.
        if (!TextUtils.isEmpty(text)) {
            tvStudy.setText(Html.fromHtml(text));
        } else {
            llStudy.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshOfficeContent() {
        // officeType 1 selects the Ms Office labels and free video link 24; any other value
        // selects WPS and link 25.
        if (officeType == 1) {
            topSelect.setText(R.string.main_fragment_fun1);
            tvOffice.setText(getResources().getString(R.string.item_multi_type8_fun1));
            freeWordName.setText("计算机一级Ms Office Word考点视频精讲");
            // Five counted loads start from this method: the link, banners, flash sale, recommend
            // and study days. loadTopics is local and not counted.
            loadLinkAndOpen(24, false);
        } else {
            topSelect.setText(R.string.main_fragment_fun2);
            tvOffice.setText(getResources().getString(R.string.item_multi_type8_fun4));
            freeWordName.setText("计算机一级WPS Office Word考点视频精讲");
            loadLinkAndOpen(25, false);
        }
        //广告
        loadBanners(officeType);
        //抢购条
        loadFlashSale(officeType);
        //推荐课程
        loadRecommend(officeType);
        //统计学习天数
        loadStudyDays(officeType);
        //专题练习
        loadTopics();
    }

    private CustomDialog storageDialog;

    /**
     * qZone 1 shares to QQ and any other value to QZone, both only after write-storage permission
     * is granted. The title, text and ApiUrls.shareHtmlUrl are the same as in the WeChat shares in
     * onViewClicked.
     */
    private void shareWithStoragePermission(int qZone) {
        new PermissionRequest(Objects.requireNonNull(getActivity())).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                if (qZone == 1) {
                    ShareHelper.shareToQQ(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                } else {
                    ShareHelper.shareToQZone(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // The tip dialog is kept in storageDialog so onDestroy can close it; a later
                // denial replaces the reference.
                storageDialog = new CustomDialog(Objects.requireNonNull(getActivity()), getString(R.string.per_tips, getString(R.string.storage)), getString(R.string.known), true);
                // The one button (“知道了”) only closes the tip.
                storageDialog.setListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
                storageDialog.show();
            }

            // A permanent denial gives no message and no share.
            @Override
            public void onNeverAskAgain(List<String> deniedList) {

            }
        });
    }

    /**
     * Views are bound in the constructor, so every ViewHolderFreeLive is ready when bindViewHolder
     * runs.
     */
    static class ViewHolderFreeLive extends BaseViewHolder2 {
        @BindView(R.id.tvFun1)
        TextView itemState;
        @BindView(R.id.tvFun2)
        TextView itemTime;
        @BindView(R.id.tvFun3)
        TextView itemTitle;
        @BindView(R.id.tvFun4)
        TextView itemNum;
        @BindView(R.id.tvFun5)
        TextView itemOrder;
        @BindView(R.id.ivFun)
        ImageView itemImage;
        @BindView(R.id.click_live)
        ConstraintLayout clickLive;
        Drawable.ConstantState stateBackground;

        ViewHolderFreeLive(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The background is captured before any bind changes it, so it holds the layout's own
            // background, which status 2 later restores.
            Drawable background = itemState.getBackground();
            stateBackground = background != null ? background.getConstantState() : null;
        }
    }

    /**
     * Holds one topic grid cell; its four views are bound in the constructor.
     */
    static class ViewHolderZht extends BaseViewHolder2 {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.tv_color)
        TextView tvColor;

        ViewHolderZht(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @OnClick({R.id.top_select, R.id.rlShowCustomer, R.id.rlShowWeCharDialog, R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3,
            R.id.tv_tab4, R.id.tv_tab5, R.id.tv_tab6, R.id.tv_tab7, R.id.tv_tab8, R.id.go_sale, R.id.exam_estimate,
            R.id.report_card, R.id.professional_dry, R.id.tv_office, R.id.tv_exam_outline, R.id.tv_computer_download,
            R.id.share_we_chat, R.id.share_circle_friends, R.id.share_qq, R.id.share_qq_space, R.id.more_free_live,
            R.id.recommend_go_study, R.id.free_topic, R.id.free_video, R.id.on_the_sprint, R.id.free_word})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        // One Bundle is created per click and filled only by the branch that uses it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.on_the_sprint: // 冲刺备考
                loadLinkAndOpen(21, true);
                break;
            case R.id.professional_dry:
                bundle.putInt("type", 0);
                openActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            // Among these tiles only the transcript checks login here; a logged-out tap shows
            // loginDialog.
            case R.id.report_card: // 成绩单
                if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                    openActivity(TranscriptActivity.class);
                } else {
                    DialogUtils.showLoginDialog(loginDialog, getActivity());
                }
                break;
            case R.id.exam_estimate: // 智能估分
                openActivity(QuestionBankActivity.class);
                break;
            case R.id.top_select:
                // The dialog saves the chosen course; closing it tells the screens to follow it.
                topSelectDialog = new SelectCourseDialog(Objects.requireNonNull(getActivity()));
                topSelectDialog.setOnDismissListener(dialog -> EventBus.getDefault().post(new SelectTopMode()));
                topSelectDialog.show();
                break;
            case R.id.rlShowCustomer: //专属客服
                openActivity(QuestionActivity.class);
                break;
            case R.id.rlShowWeCharDialog: //微信弹框
                weChatDialog.show2(getActivity());
                break;
            // Records an exposure for freeWordId and opens the course, then shows the count plus
            // one without storing it. Repeated taps therefore show the same number until link 24
            // or 25 reloads. At 9999, the shown 10000 goes through formatCount.
            case R.id.free_word: // 免费考点word
                // 添加统计
                DialogUtils.addExposure(getActivity(), freeWordId);
                openActivity(WordVideoCourseActivity.class);
                if (freeWordExposure + 1 > 9999) {
                    String unit = DialogUtils.formatCount(freeWordExposure + 1);
                    freeWordNum.setText(unit + "人参与");
                } else {
                    freeWordNum.setText((freeWordExposure + 1) + "人参与");
                }
                break;
            case R.id.free_topic://免费考点专题
                loadLinkAndOpen(20, true);
                break;
            case R.id.free_video: //免费考点视频
                loadLinkAndOpen(22, true);
                break;
            case R.id.more_free_live: //更多免费直播
                openActivity(PublicCourseActivity.class);
                break;
            // Opens link 29 for officeType 1 and link 28 otherwise.
            case R.id.tv_office:
                if (officeType == 1) {
                    loadLinkAndOpen(29, true);
                } else {
                    loadLinkAndOpen(28, true);
                }
                break;
            case R.id.tv_exam_outline: //考试大纲
                // For officeType 1 the outline is a fixed web page at ApiUrls.examOutlineUrl;
                // otherwise link 9 is fetched.
                if (officeType == 1) {
                    bundle.putString("title", "计算机一级ms考试大纲");
                    bundle.putString("url", ApiUrls.examOutlineUrl);
                    openActivityWithBundle(BaseWebActivity.class, bundle);
                } else {
                    loadLinkAndOpen(9, true);
                }
                break;
            case R.id.tv_computer_download:
                loadLinkAndOpen(30, true);
                break;
            case R.id.tv_tab1:
                // Posts GoToPublic(true, 1) on EventBus instead of opening a screen here.
                EventBus.getDefault().post(new GoToPublic(true, 1));
                break;
            case R.id.tv_tab2:
                openActivity(FreeVideoCourseActivity.class);
                break;
            case R.id.tv_tab3:
                openActivity(ComputerQuestionActivity.class);
                break;
            case R.id.tv_tab4:
                openActivity(ReceiveActivity.class);
                break;
            case R.id.tv_tab5:
                bundle.putInt("typeCourse", 2);
                openActivityWithBundle(CourseTotalActivity.class, bundle);
                break;
            case R.id.tv_tab6:
                bundle.putInt("typeCourse", 1);
                openActivityWithBundle(CourseTotalActivity.class, bundle);
                break;
            case R.id.tv_tab7:
                openActivity(OrderPracticeActivity.class);
                break;
            case R.id.tv_tab8:
                openActivity(BrushQuestionsActivity.class);
                break;
            case R.id.go_sale: //立即购买
                // -1 means no offer has arrived. Types 7 and 8 do nothing, 9 opens the course list
                // with typeCourse 2, and unlisted types open it with typeCourse 1.
                if (flashSaleType != -1) {
                    switch (flashSaleType) {
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                            bundle.putInt("type", flashSaleType);
                            openActivityWithBundle(BaseVideoCourseActivity.class, bundle);
                            break;
                        case 2:
                            openActivity(MultipleChoiceVideoActivity.class);
                            break;
                        case 6:
                            openActivity(SystemClassActivity.class);
                            break;
                        case 7:
                        case 8:
                            break;
                        case 9:
                            bundle.putInt("typeCourse", 2);
                            openActivityWithBundle(CourseTotalActivity.class, bundle);
                            break;
                        default:
                            bundle.putInt("typeCourse", 1);
                            openActivityWithBundle(CourseTotalActivity.class, bundle);
                            break;
                    }
                } else {
                    showToast("获取信息失败");
                }
                break;
            case R.id.recommend_go_study: // 推荐课程跳转
                // Routes like go_sale, and also passes the course name as title for types 1 to 5.
                // Without a recommendation recommendType is 0, which lands in the default branch.
                switch (recommendType) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                        bundle.putString("title", recommendName);
                        bundle.putInt("type", recommendType);
                        openActivityWithBundle(BaseVideoCourseActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("title", recommendName);
                        openActivityWithBundle(MultipleChoiceVideoActivity.class, bundle);
                        break;
                    case 6:
                        openActivity(SystemClassActivity.class);
                        break;
                    case 7:
                    case 8:
                        break;
                    case 9:
                        bundle.putInt("typeCourse", 2);
                        openActivityWithBundle(CourseTotalActivity.class, bundle);
                        break;
                    default:
                        bundle.putInt("typeCourse", 1);
                        openActivityWithBundle(CourseTotalActivity.class, bundle);
                        break;
                }
                break;
            // 微信分享
            case R.id.share_we_chat:
                ShareHelper.shareToWeChat(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                break;
            // 朋友圈分享
            case R.id.share_circle_friends:
                ShareHelper.shareToMoments(getActivity(), "计算机一级等考宝典", "2021年最新计算机一级考试真题库，赶快去下载吧！", ApiUrls.shareHtmlUrl);
                break;
            // QQ and QZone go through the storage permission request; WeChat and Moments above
            // share directly.
            case R.id.share_qq:
                shareWithStoragePermission(1);
                break;
            case R.id.share_qq_space:
                shareWithStoragePermission(2);
                break;
            default:
                break;
        }
    }

    /**
     * The test uses equality, not >=, so only the sixth report after a reset closes the header.
     * Loads from first display or from events also count, but cannot close it while refreshMode is
     * -1. After a pull, finishedCount climbs from 1 to 6 as the six loads report in any order, and
     * the sixth call finishes the refresh.
     */
    private void onLoadFinished() {
        finishedCount++;
        // 当都加载完成后,认为加载结束
        if (finishedCount == 6 && refreshMode == 1) {
            refresh.finishRefresh(true);
        }
    }
}
