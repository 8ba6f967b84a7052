/*
 * Builds the home tab: createView binds the views, sets up three RecyclerView adapters over lists
 * the fragment owns, fills the study info bar and starts every section loader, then wires
 * pull-to-refresh. Each loader sends an API request on the io scheduler and, on the main thread,
 * refills its list in place, shows or hides its section and either counts itself in
 * checkRefreshDone or ends the refresh directly. Taps on rows, banners, ads and tab buttons lead
 * to other screens through handleAdClick and the start-activity helpers, some only after login.
 * EventBus events for course switching, login and live reservations trigger reloads. loadedCount
 * and refreshMode are shared between onRefresh, refreshCourseData and checkRefreshDone.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.MySelectCourseActivity;
import com.dalvalia.onemsoffice.activity.PassRateActivity;
import com.dalvalia.onemsoffice.activity.LivingActivity;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.course.CourseTotalActivity;
import com.dalvalia.onemsoffice.activity.news.ComputerQuestionActivity;
import com.dalvalia.onemsoffice.activity.main1.DrainageVideoActivity;
import com.dalvalia.onemsoffice.activity.main1.ErrorAndCollectActivity;
import com.dalvalia.onemsoffice.activity.main1.OrderPracticeActivity;
import com.dalvalia.onemsoffice.activity.publicCourse.PublicCourseActivity;
import com.dalvalia.onemsoffice.activity.main1.SimulationTestActivity;
import com.dalvalia.onemsoffice.activity.main1.SoftwareActivity;
import com.dalvalia.onemsoffice.activity.main4.ImeAdActivity;
import com.dalvalia.onemsoffice.activity.main4.InviteFriendActivity;
import com.dalvalia.onemsoffice.activity.main4.ReceiveMaterialActivity;
import com.dalvalia.onemsoffice.activity.main4.RecommendActivity;
import com.dalvalia.onemsoffice.activity.main4.tuiguang.TuiguangActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.dialog.AdDialog;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.dialog.OfficialAccountDialog;
import com.dalvalia.onemsoffice.model.eventbus.AppointmentFreeLive;
import com.dalvalia.onemsoffice.model.eventbus.GoToPublic;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.main1.BannerBean;
import com.dalvalia.onemsoffice.model.main1.IndexAd;
import com.dalvalia.onemsoffice.model.main1.LiveFree;
import com.dalvalia.onemsoffice.model.main1.VideoLimit;
import com.dalvalia.onemsoffice.model.main2.SpecialBean;
import com.dalvalia.onemsoffice.model.passrate.PassRateBean;
import com.dalvalia.onemsoffice.model.pintuan.DiscountSaleBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.DouyinHelper;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.utils.ShareHelper;
import com.dalvalia.onemsoffice.view.OvalAllImageView;
import com.dalvalia.onemsoffice.view.StyleCountDownTime;

import api2.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home tab fragment. Its sections (banners, ad carousel and pop-ups, free lives, good videos and
 * group-buy courses) load independently. Four loaders report to checkRefreshDone; the good-video
 * and group-buy loaders call refresh.finishRefresh(true) themselves on every outcome.
 */
public class MainFragment1 extends BaseFragment {

    /**
     * Views bound by ButterKnife in createView; they are null until that bind runs, so the init
     * methods and loaders must only run after it.
     */
    @BindView(R.id.listPingtuan)
    RecyclerView pingtuanRecyclerView;
    @BindView(R.id.free_live_recycle)
    RecyclerView freeLiveRecycle;
    /**
     * Carousel over bannerList filled by loadBanners; the ad carousel below shows only ads whose
     * locationType is 2.
     */
    @BindView(R.id.image_banner)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> imageBanner;
    @BindView(R.id.select_course)
    TextView selectCourse;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ic_banner_id)
    Banner<IndexAd, BannerImageAdapter<IndexAd>> adBanner;
    @BindView(R.id.tv_study_desc)
    TextView tvStudyDesc;
    @BindView(R.id.liner_study_day)
    LinearLayout linerStudyDay;
    @BindView(R.id.good_video_recycle)
    RecyclerView goodVideoRecycle;
    /**
     * Shown and hidden together with linerPingtuan by loadPingtuans, just as linerFreeLive goes
     * with freeLiveRecycle and linerGoodVideo with goodVideoRecycle.
     */
    @BindView(R.id.listPingtuanContainer)
    RelativeLayout listPingtuanContainer;
    @BindView(R.id.liner_free_live)
    LinearLayout linerFreeLive;
    @BindView(R.id.liner_good_video)
    LinearLayout linerGoodVideo;
    @BindView(R.id.liner_pingtuan)
    LinearLayout linerPingtuan;

    /**
     * Created in initViews and handed to AppUtils.showLoginDialog wherever an action needs login;
     * onDestroy dismisses and drops it.
     */
    private LoginDialog loginDialog;
    /**
     * Holds the permission-explanation dialog shown last; reserveLiveWithPermission and shareApp
     * both overwrite it, and onDestroy dismisses whichever one is held.
     */
    private CustomDialog tipDialog;
    /**
     * Loaders clear and refill the lists below in place and then notify their adapters or rebuild
     * their banners, so these list fields are never reassigned.
     */
    private BaseRecyclerAdapter<LiveFree> freeLiveAdapter;
    private List<LiveFree> liveList = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<SpecialBean> goodVideoList = new ArrayList<>();
    private List<IndexAd> adList = new ArrayList<>();

    /**
     * 判断刷新是否完全结束
     */
    private int refreshMode = -1;
    /**
     * Loaders finished since the last reset. onRefresh resets it to 0 and refreshCourseData sets
     * it to 8. refreshMode above starts at -1 and becomes 1 only in onRefresh, so checkRefreshDone
     * can end a refresh only after a pull-to-refresh.
     */
    private int loadedCount = 0;

    /**
     * Request code passed to EasyPermissions for both the calendar request and the storage
     * request.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * 微信助手
     */
    private OfficialAccountDialog weChatHelper = new OfficialAccountDialog();
    /**
     * Rows of the group-buy list; onPingtuanClick indexes it by adapter position.
     */
    private List<DiscountSaleBean> pingtuanList = new ArrayList<>();
    /**
     * Picks the fallback screen in loadPassRate: 1 opens DrainageVideoActivity, any other value
     * OrderPracticeActivity.
     */
    private int practiceType;
    /**
     * Set true by handleAdClick for ad type 15; while true, every fallback navigation in
     * loadPassRate is skipped and only the one-time PassRateActivity launch can happen.
     */
    private boolean pendingPassRate = false;

    /**
     * Countdown views keyed by their hashCode, added while binding group-buy rows so
     * resetCountDownTimers can zero every one that has been bound.
     */
    private SparseArray<StyleCountDownTime> countDownTimers = new SparseArray();
    private BaseRecyclerAdapter<SpecialBean> goodVideoAdapter;
    private BaseRecyclerAdapter<DiscountSaleBean> pingtuanAdapter;

    /**
     * Reserves a free live only when both calendar permissions are already granted. Otherwise it
     * shows an explanation dialog whose left button requests them, and no reservation is made on
     * that tap.
     */
    private void reserveLiveWithPermission(int liveId, Context tempContext, TextView textView, GifImageView gifImageView,
                                           String liveTypeCode, String time, String title) {
        String[] perms =
                {Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR};
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            AppUtils.reserveLive(liveId, tempContext, textView, gifImageView, liveTypeCode, time, title);
        } else {
            tipDialog = new CustomDialog(requireContext(), "感谢您下载学无忧计算机考试，为了给您提供更好的体验，建议您自行开起访问日历权限，开起后便于为您提供预约直播提醒功能!",
                    "知道了", true, true, "学无忧申请获取权限");
            tipDialog.show();
            tipDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // Requested through the host activity, so the permission result is delivered
                    // there under REQUEST_CODE_PERMISSION.
                    EasyPermissions.requestPermissions(
                            requireActivity(), getResources().getString(R.string.select_calendar_permission),
                            REQUEST_CODE_PERMISSION, perms);
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }

    /**
     * 刷新完成
     */
    private void checkRefreshDone() {
        // Called once per finished loader, on success and on failure. finishRefresh(true) runs only when the
        // count equals exactly 8 (levels 1, 2, 3, 6, 8, 12, 14) or exactly 3 (level 5) while
        // refreshMode is 1. Other levels, or a count that has passed the threshold, never trigger
        // it from here.
        loadedCount++;
        // Uses getLevelCode, the same code onRefresh switches on to decide whether free lives
        // load.
        switch (getLevelCode()) {
            case "1":
            case "2":
            case "3":
            case "6":
            case "8":
            case "12":
            case "14":
                // During a pull-to-refresh the counted loaders are loadBanners, loadAdBanners,
                // loadVideoLimit and, for levels 1, 2, 6, 8, 12 and 14, loadFreeLives, so one
                // refresh adds 3 or 4 to the count.
                if (loadedCount == 8 && refreshMode == 1) {
                    refresh.finishRefresh(true);
                }
                break;
            case "5":
                if (loadedCount == 3 && refreshMode == 1) {
                    refresh.finishRefresh(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取广告更新
     */
    private void loadAdBanners() {
        String applyType = getApplyType();
        String softWareType = getSoftwareType();
        // The request runs on the io scheduler and every callback is delivered on the main thread,
        // so the callbacks may touch views directly; the other loaders follow the same pattern.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getIndexAds("1,2", applyType, softWareType, "2", "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<IndexAd>>(getActivity()) {

                    @Override
                    public void onCodeError(String errorMsg) {
                        // On an error the carousel and adList stay as they were; only the count
                        // advances.
                        checkRefreshDone();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        checkRefreshDone();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<IndexAd>> t) {
                        // A non-empty answer replaces adList and then builds the carousel and
                        // pop-ups from it. A null or empty answer hides the carousel but leaves
                        // adList unchanged, so a later tap on ic_banner_id still sees the previous
                        // ads.
                        if (t.getData() != null && t.getData().size() > 0) {
                            adList.clear();
                            adList.addAll(t.getData());
                            showAdBanners();
                        } else {
                            adBanner.setVisibility(View.GONE);
                        }
                        // Counted after either branch, so each of the three callbacks adds exactly
                        // one to loadedCount.
                        checkRefreshDone();
                    }
                });
    }

    /**
     * 首页顶部banner
     */
    private void loadBanners() {
        // Filter for the top banners: current applyType and softwareType, plus the fixed values
        // type 1, version 3 and isPublic 1.
        HashMap<String, String> map = new HashMap();
        map.put("applyType", getApplyType());
        map.put("type", "1");
        map.put("version", "3");
        map.put("softwareType", getSoftwareType());
        map.put("isPublic", "1");
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getBanners(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {

                    @Override
                    public void onCodeError(String errorMsg) {
                        // An error leaves the banners already on screen in place.
                        checkRefreshDone();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        checkRefreshDone();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> t) {
                        // Cleared on every success, so the carousel never mixes old and new
                        // entries; an empty or null answer leaves exactly one placeholder entry.
                        bannerList.clear();

                        if (t.getData() != null && t.getData().size() > 0) {
                            bannerList.addAll(t.getData());
                        } else {
                            // 没有数据时显示默认banner
                            BannerBean bannerBean = new BannerBean();
                            // The placeholder keeps the default_banner resource id in isNative and
                            // the string def as its image; onImageBannerClick passes isNative on
                            // to AppUtils.openBanner.
                            bannerBean.setIsNative(R.mipmap.default_banner);
                            bannerBean.setImg("def");
                            bannerList.add(bannerBean);
                        }
                        // The carousel adapter is rebuilt over bannerList after each success
                        // instead of being notified.
                        initImageBanner();
                        checkRefreshDone();
                    }
                });
    }

    /**
     * 公开课直播列表
     */
    private void loadFreeLives() {

        HashMap<String, String> map = new HashMap<>();
        // type carries the applyType value here, unlike the other loaders, which send it as
        // applyType.
        map.put("type", getApplyType());

        String userId = MmkvStore.getString("userId", "");

        // The stored userId is added only when isLoggedIn holds; otherwise the request carries
        // just the type.
        if (isLoggedIn()) {
            map.put("userId", userId);
        }

        // Uses ApiUrls.freeStateUrl as base URL, while the banner, ad, video and group-buy loaders
        // use baseUrl and video limits use publicUrl.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.freeStateUrl).getLiveList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<LiveFree>>(getActivity()) {
                    @Override
                    public void onCodeError(String errorMsg) {
                        // Both an API error code and a transport failure hide the section header
                        // and the list.
                        linerFreeLive.setVisibility(View.GONE);
                        freeLiveRecycle.setVisibility(View.GONE);
                        checkRefreshDone();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        linerFreeLive.setVisibility(View.GONE);
                        freeLiveRecycle.setVisibility(View.GONE);
                        checkRefreshDone();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<LiveFree>> t) {
                        // Only a non-empty list replaces liveList and shows the section; an empty
                        // one hides it and leaves the old rows in liveList.
                        if (t.getData().size() > 0) {
                            liveList.clear();
                            liveList.addAll(t.getData());
                            freeLiveAdapter.notifyDataSetChanged();
                            linerFreeLive.setVisibility(View.VISIBLE);
                            freeLiveRecycle.setVisibility(View.VISIBLE);
                        } else {
                            linerFreeLive.setVisibility(View.GONE);
                            freeLiveRecycle.setVisibility(View.GONE);
                        }
                        checkRefreshDone();
                    }
                });

    }

    /**
     * 获取题目、视频的限制次数
     */
    private void loadVideoLimit() {
        HashMap<String, String> map = new HashMap<>();
        // The limits are fetched for the current getLevelCode value.
        map.put("level", getLevelCode());
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.publicUrl).getComputerLimit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoLimit>(getActivity()) {
                    @Override
                    public void onCodeError(String errorMsg) {
                        checkRefreshDone();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        checkRefreshDone();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<VideoLimit> t) {
                        // MmkvStore.putInt takes the value first and the key second. isLimit is
                        // stored as true only when selectLimit equals 1; vipMode keeps the mode
                        // number as returned.
                        if (t.getData() != null) {
                            int topicLimitTimes = t.getData().getSelectLimitNum();
                            int videoLimitNum = t.getData().getVideoLimitNum();
                            MmkvStore.putInt(topicLimitTimes, "topicLimitTimes");
                            MmkvStore.putInt(videoLimitNum, "videoLimitTimes");
                            MmkvStore.putInt(t.getData().getMode(), "vipMode");
                            MmkvStore.putBoolean(t.getData().getSelectLimit() == 1, "isLimit");
                        }
                        // Runs even when the data is null, so the count still advances.
                        checkRefreshDone();
                    }
                });
    }

    /**
     * 获取通过率
     */
    private void loadPassRate() {
        // Each callback hides this loading indicator first; the flow then ends in one screen
        // launch or in none.
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap();
        map.put("level", getLevelCode());
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getPassRate(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PassRateBean>(getActivity()) {

                    @Override
                    public void onCodeError(String errorMsg) {
                        hideLoading();
                        // While pendingPassRate is true the fallback is skipped; otherwise
                        // practiceType 1 opens DrainageVideoActivity and any other value
                        // OrderPracticeActivity. The same rule repeats in every branch below.
                        if (pendingPassRate) {
                            return;
                        }
                        if (practiceType == 1) {
                            startActivityWithAnim(DrainageVideoActivity.class);
                        } else {
                            startActivityWithAnim(OrderPracticeActivity.class);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        hideLoading();
                        if (pendingPassRate) {
                            return;
                        }
                        if (practiceType == 1) {
                            startActivityWithAnim(DrainageVideoActivity.class);
                        } else {
                            startActivityWithAnim(OrderPracticeActivity.class);
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<PassRateBean> t) {
                        hideLoading();
                        if (t != null && t.getData() != null) {
                            PassRateBean passRateBean = t.getData();
                            // The mark string serves as an MmkvStore boolean key: the first answer
                            // with a given mark opens PassRateActivity and sets the key true, so
                            // later answers with that mark take the fallback branch.
                            if (!MmkvStore.getBoolean(passRateBean.getMark(), false)) {
                                Bundle bundle = new Bundle();
                                // PassRateActivity receives the whole bean as JSON under data and
                                // practiceType under type.
                                bundle.putString("data", JsonUtils.toJson(passRateBean));
                                bundle.putInt("type", practiceType);
                                startActivityWithBundle(PassRateActivity.class, bundle);
                                MmkvStore.putBoolean(true, passRateBean.getMark());
                            } else {
                                if (pendingPassRate) {
                                    return;
                                }
                                if (practiceType == 1) {
                                    startActivityWithAnim(DrainageVideoActivity.class);
                                } else {
                                    startActivityWithAnim(OrderPracticeActivity.class);
                                }
                            }
                        } else {
                            if (pendingPassRate) {
                                return;
                            }
                            if (practiceType == 1) {
                                startActivityWithAnim(DrainageVideoActivity.class);
                            } else {
                                startActivityWithAnim(OrderPracticeActivity.class);
                            }

                        }
                    }
                });
    }

    /**
     * 直播
     */
    private void initFreeLiveList() {
        // Adapter over liveList with item_free_live rows; createViewHolder returns
        // ViewHolderFreeLive, which bindViewHolder casts back.
        freeLiveAdapter = new BaseRecyclerAdapter<LiveFree>(getActivity(), liveList, R.layout.item_free_live) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolderFreeLive(view);
            }

            @SuppressLint({"SetTextI18n", "ResourceType"})
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, LiveFree liveFree) {
                ViewHolderFreeLive viewHolderFreeLive = (ViewHolderFreeLive) holder;
                ImageLoader.load(getActivity(), liveFree.getTeacherPortrait(), viewHolderFreeLive.itemCover);
                viewHolderFreeLive.itemTitle.setText(liveFree.getTitle());
                viewHolderFreeLive.itemNum.setText(liveFree.getAttentionNum() + "人预约");
                // Each liveStatus sets the state label, time text and which of the button text and
                // reserve GIF is visible; a status outside 1 to 5 changes none of these views.
                switch (liveFree.getLiveStatus()) {
                    // 1, reservable: an already reserved row (isAttention 1) shows the 已预约 button
                    // text, any other shows the reserve GIF.
                    case 1:
                        viewHolderFreeLive.itemState.setText("预约中");
                        viewHolderFreeLive.itemState.setBackgroundResource(R.drawable.shape_appointment);
                        viewHolderFreeLive.itemTime.setText(liveFree.getLiveDate() + "-" + liveFree.getLiveTime());
                        if (liveFree.getIsAttention() == 1) {
                            viewHolderFreeLive.itemBtState.setVisibility(View.VISIBLE);
                            viewHolderFreeLive.itemGifState.setVisibility(View.GONE);
                            viewHolderFreeLive.itemBtState.setText("已预约");
                        } else {
                            viewHolderFreeLive.itemBtState.setVisibility(View.GONE);
                            viewHolderFreeLive.itemGifState.setVisibility(View.VISIBLE);
                        }
                        viewHolderFreeLive.itemState.setVisibility(View.VISIBLE);
                        viewHolderFreeLive.itemStateLive.setVisibility(View.GONE);
                        break;

                    // 2, ended with a replay: the button text offers the replay.
                    case 2:
                        viewHolderFreeLive.itemState.setText("已结束");
                        viewHolderFreeLive.itemState.setBackgroundResource(R.drawable.shape_appointment);
                        viewHolderFreeLive.itemTime.setText(liveFree.getLiveDate() + "-" + liveFree.getLiveTime());
                        viewHolderFreeLive.itemBtState.setVisibility(View.VISIBLE);
                        viewHolderFreeLive.itemGifState.setVisibility(View.GONE);
                        viewHolderFreeLive.itemBtState.setText("观看回放");
                        viewHolderFreeLive.itemState.setVisibility(View.VISIBLE);
                        viewHolderFreeLive.itemStateLive.setVisibility(View.GONE);
                        break;

                    // 3, ended without replay: neither button nor GIF is shown and the time text
                    // is replaced.
                    case 3:
                        viewHolderFreeLive.itemState.setText("已结束");
                        viewHolderFreeLive.itemState.setBackgroundResource(R.drawable.shape_appointment);
                        viewHolderFreeLive.itemTime.setText("不支持回放");
                        viewHolderFreeLive.itemBtState.setVisibility(View.GONE);
                        viewHolderFreeLive.itemGifState.setVisibility(View.GONE);
                        viewHolderFreeLive.itemState.setVisibility(View.VISIBLE);
                        viewHolderFreeLive.itemStateLive.setVisibility(View.GONE);
                        break;

                    // 4: the time text says the replay is being produced; no button or GIF.
                    case 4:
                        viewHolderFreeLive.itemState.setText("回放");
                        viewHolderFreeLive.itemState.setBackgroundResource(R.drawable.shape_appointment);
                        viewHolderFreeLive.itemTime.setText("回放生成中");
                        viewHolderFreeLive.itemBtState.setVisibility(View.GONE);
                        viewHolderFreeLive.itemGifState.setVisibility(View.GONE);
                        viewHolderFreeLive.itemState.setVisibility(View.VISIBLE);
                        viewHolderFreeLive.itemStateLive.setVisibility(View.GONE);
                        break;

                    // 5, live now: the plain state label is hidden and the animated live GIF shown
                    // instead, and date and time are joined by two spaces instead of a dash.
                    case 5:
                        viewHolderFreeLive.itemState.setText("直播中");
                        viewHolderFreeLive.itemState.setBackgroundResource(R.drawable.shape_living);
                        viewHolderFreeLive.itemTime.setText(liveFree.getLiveDate() + "  " + liveFree.getLiveTime());
                        viewHolderFreeLive.itemBtState.setVisibility(View.VISIBLE);
                        viewHolderFreeLive.itemGifState.setVisibility(View.GONE);
                        viewHolderFreeLive.itemBtState.setText("立即观看");
                        viewHolderFreeLive.itemState.setVisibility(View.GONE);
                        viewHolderFreeLive.itemStateLive.setVisibility(View.VISIBLE);
                        break;
                }
                // The click reads liveList at the position captured at bind time and requires
                // login; a logged-out tap opens the login dialog instead.
                viewHolderFreeLive.itemLiner.setOnClickListener(view -> {
                    if (isLoggedIn()) {
                        switch (liveList.get(position).getLiveStatus()) {
                            case 1:
                                // Only rows not yet reserved start a reservation; statuses 3 and 4
                                // do nothing on tap.
                                if (liveList.get(position).getIsAttention() != 1) {
                                    // Keeps liveTime up to its first dash: 19:00-20:00 becomes
                                    // 19:00, which is joined to the live date with a space as the
                                    // time passed to the reservation.
                                    String liveTime = liveList.get(position).getLiveTime().substring(0, liveList.get(position).getLiveTime().indexOf("-"));
                                    // The row's itemState and itemGifState views are handed to the
                                    // reservation call along with the live's id, time and title.
                                    reserveLiveWithPermission(liveList.get(position).getId(), getActivity(),
                                            viewHolderFreeLive.itemState, viewHolderFreeLive.itemGifState, getLiveTypeCode(),
                                            liveList.get(position).getLiveDate() + " " + liveTime,
                                            liveList.get(position).getTitle());
                                }
                                break;
                            case 2:
                                // Replay by jeepType: 1 plays videoUrl in PlayVideoActivity with
                                // isLoadAd false, or shows a toast when the URL is empty; 2 opens
                                // the URL through AppUtils.openLiveUrl; 3 opens a Douyin user
                                // profile; any other value does nothing.
                                if (liveList.get(position).getJeepType() == 1) {
                                    if (!liveList.get(position).getVideoUrl().isEmpty()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", liveList.get(position).getTitle());
                                        bundle.putString("url", liveList.get(position).getVideoUrl());
                                        bundle.putBoolean("isLoadAd", false);
                                        startActivityWithBundle(PlayVideoActivity.class, bundle);
                                    } else {
                                        showToast("播放失败");
                                    }
                                } else if (liveList.get(position).getJeepType() == 2) {
                                    AppUtils.openLiveUrl(getActivity(), liveList.get(position).getVideoUrl());
                                } else if (liveList.get(position).getJeepType() == 3) {
                                    DouyinHelper douyinHelper = new DouyinHelper();
                                    douyinHelper.openUserProfile(getActivity(), "YOUR_DOUYIN_USER_ID");
                                }
                                break;
                            case 5:
                                // Jeep type 1 opens the in-app live room on the live's stream and
                                // chat room; 2 and 3 open the URL or profile as for a replay.
                                if (liveList.get(position).getJeepType() == 1) {
                                    Bundle bundle = new Bundle();
                                    // roomNum is passed as both roomId and username.
                                    bundle.putString("playUrl", liveList.get(position).getVideoUrl());
                                    bundle.putString("id", String.valueOf(liveList.get(position).getId()));
                                    bundle.putBoolean("isFree", true);
                                    bundle.putString("roomId", liveList.get(position).getRoomNum());
                                    bundle.putString("username", liveList.get(position).getRoomNum());
                                    startActivityWithBundle(LivingActivity.class, bundle);
                                } else if (liveList.get(position).getJeepType() == 2) {
                                    AppUtils.openLiveUrl(getActivity(), liveList.get(position).getVideoUrl());
                                } else if (liveList.get(position).getJeepType() == 3) {
                                    DouyinHelper douyinHelper = new DouyinHelper();
                                    douyinHelper.openUserProfile(getActivity(), "YOUR_DOUYIN_USER_ID");
                                }
                                break;
                        }
                    } else {
                        AppUtils.showLoginDialog(loginDialog, requireActivity());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // The free-live list runs horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        freeLiveRecycle.setLayoutManager(linearLayoutManager);
        freeLiveRecycle.setAdapter(freeLiveAdapter);
    }

    private void initGoodVideoList() {
        // Adapter over goodVideoList with item_my_ps_pay_course rows; taps go to onGoodVideoClick.
        goodVideoAdapter = new BaseRecyclerAdapter<SpecialBean>(getActivity(), goodVideoList, R.layout.item_my_ps_pay_course) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new GoodViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, SpecialBean data) {
                GoodViewHolder goodViewHolder = (GoodViewHolder) holder;
                goodViewHolder.itemTitle.setText(data.getName());

                List<String> label = data.getLabel();

                // Only label counts 0 to 3 are handled; a longer list leaves all three tag views
                // untouched. Tags that get a label are set VISIBLE, the rest GONE.
                if (label.size() == 3) {
                    goodViewHolder.itemTag1.setText(label.get(0));
                    goodViewHolder.itemTag2.setText(label.get(1));
                    goodViewHolder.itemTag3.setText(label.get(2));
                    goodViewHolder.itemTag1.setVisibility(View.VISIBLE);
                    goodViewHolder.itemTag2.setVisibility(View.VISIBLE);
                    goodViewHolder.itemTag3.setVisibility(View.VISIBLE);
                }

                if (label.size() == 2) {
                    goodViewHolder.itemTag1.setText(label.get(0));
                    goodViewHolder.itemTag2.setText(label.get(1));
                    goodViewHolder.itemTag1.setVisibility(View.VISIBLE);
                    goodViewHolder.itemTag2.setVisibility(View.VISIBLE);
                    goodViewHolder.itemTag3.setVisibility(View.GONE);
                }

                if (label.size() == 1) {
                    goodViewHolder.itemTag1.setText(label.get(0));
                    goodViewHolder.itemTag1.setVisibility(View.VISIBLE);
                    goodViewHolder.itemTag2.setVisibility(View.GONE);
                    goodViewHolder.itemTag3.setVisibility(View.GONE);
                }

                if (label.size() == 0) {
                    goodViewHolder.itemTag1.setVisibility(View.GONE);
                    goodViewHolder.itemTag2.setVisibility(View.GONE);
                    goodViewHolder.itemTag3.setVisibility(View.GONE);
                }

                // replace swaps every ## in the string resource for the class hour; the
                // sales-count line below does the same with the purchase number.
                goodViewHolder.itemClassTime.setText(getResources().getString(R.string.my_ps_paycourse_keshi_tip)
                        .replace("##", String.valueOf(data.getClassHour())));

                // Concatenating with an empty string turns the restriction value into text
                // whatever its type.
                goodViewHolder.tvItemPsPayCourseLimit.setText(data.getRestriction() + "");

                goodViewHolder.itemBuyNum.setText(getResources().getString(R.string.my_ps_paycourse_sale_tip)
                        .replace("##", String.valueOf(data.getNum())));

                ImageLoader.load(getActivity(), data.getTeacherPic(), goodViewHolder.itemTeacherHead);
                goodViewHolder.itemTeacherName.setText(data.getTeacherName());
                goodViewHolder.itemNowPrice.setText(data.getSum());
                // setFlags replaces the paint's flags with strike-through plus anti-alias, so the
                // original price is drawn crossed out; it runs on every bind, so recycled rows
                // keep that look.
                goodViewHolder.itemOriginalPrice.getPaint().setAntiAlias(true);
                goodViewHolder.itemOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                goodViewHolder.itemOriginalPrice.setText("¥" + data.getPrice());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        goodVideoRecycle.setLayoutManager(linearLayoutManager);
        goodVideoRecycle.setAdapter(goodVideoAdapter);
        // Nested scrolling is turned off for this list.
        goodVideoRecycle.setNestedScrollingEnabled(false);
        goodVideoAdapter.setOnItemClickListener((position, view) -> onGoodVideoClick(position, view));
    }

    /**
     * 加载精品视频
     */
    private void loadGoodVideos() {
        // Does not go through checkRefreshDone; every outcome calls refresh.finishRefresh(true) directly. An
        // error or an empty result hides the section. The list is replaced only when non-empty.
        HashMap<String, String> map = new HashMap();
        map.put("applyType", getApplyType());
        map.put("softwareType", getSoftwareType());
        map.put("isRestriction", String.valueOf(2));
        map.put("getPublic", String.valueOf(0));
        map.put("version", String.valueOf(1));
        //登录状态 key---userId
        String userId = MmkvStore.getString("userId", "");
        // userId is added whenever a non-empty id is stored, without the isLoggedIn check that
        // loadFreeLives uses.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        // Fixed filters for this list: isRestriction 2, getPublic 0, version 1 and isLowPrice 1.
        map.put("isLowPrice", String.valueOf(1));
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getNewProducts(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<SpecialBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String errorMsg) {
                        goodVideoRecycle.setVisibility(View.GONE);
                        linerGoodVideo.setVisibility(View.GONE);
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        goodVideoRecycle.setVisibility(View.GONE);
                        linerGoodVideo.setVisibility(View.GONE);
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<SpecialBean>> t) {
                        if (t.getData().size() > 0) {
                            goodVideoList.clear();
                            goodVideoList.addAll(t.getData());
                            goodVideoRecycle.setVisibility(View.VISIBLE);
                            linerGoodVideo.setVisibility(View.VISIBLE);
                            goodVideoAdapter.notifyDataSetChanged();
                        } else {
                            goodVideoRecycle.setVisibility(View.GONE);
                            linerGoodVideo.setVisibility(View.GONE);
                        }
                        refresh.finishRefresh(true);
                    }

                });
    }

    /**
     * 初始化拼团课程列表
     */
    private void initPingtuanList() {
        // Adapter over pingtuanList with item_my_ps_pingtuan rows; taps go to onPingtuanClick.
        pingtuanAdapter = new BaseRecyclerAdapter<DiscountSaleBean>(getActivity(), pingtuanList, R.layout.item_my_ps_pingtuan) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new PingtuanViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, DiscountSaleBean data) {
                PingtuanViewHolder pingtuanViewHolder = (PingtuanViewHolder) holder;

                // saleType 1 labels the row as a flash sale; every other sale type gets the
                // remaining-time tip.
                if (data.getSaleType() == 1) {
                    pingtuanViewHolder.itemMyPsPingtuanTip.setText(getString(R.string.main1_flash_sale));

                } else {
                    pingtuanViewHolder.itemMyPsPingtuanTip.setText(getString(R.string.pingtuan_remain_time_tip));
                }

                ImageLoader.load(getActivity(), data.getCover(), pingtuanViewHolder.itemMyPsPingtuanImg);
                pingtuanViewHolder.itemMyPsPingtuanTitle.setText(data.getName());

                // The formatted price is split at its first dot: 19.90 gives 19 for NewPrice2 and
                // .90 for NewPrice3.
                String newPrice = CommonUtils.formatPrice(String.valueOf(data.getSum()));

                int index = newPrice.indexOf(".");

                pingtuanViewHolder.itemMyPsPingtuanNewPrice2.setText(newPrice.substring(0, index));
                pingtuanViewHolder.itemMyPsPingtuanNewPrice3.setText(newPrice.substring(index));
                pingtuanViewHolder.itemMyPsPingtuanOldPrice.getPaint().setAntiAlias(true);
                pingtuanViewHolder.itemMyPsPingtuanOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                pingtuanViewHolder.itemMyPsPingtuanOldPrice.setText("￥" + data.getPrice());


                StyleCountDownTime pingtuanRemainTime = pingtuanViewHolder.itemMyPsPingtuanTime;
                // Remaining time in milliseconds is stopTime minus the item's now value, both
                // parsed with an empty pattern argument: a stop at 10:30 and a now of 10:00 give
                // 1,800,000.
                long time = CommonUtils.parseDateToMillis(data.getStopTime(), "") - CommonUtils.parseDateToMillis(data.getNow(), "");

                // Rows are recycled, so a countdown view bound before is found by its hashCode and
                // given the new remaining time before setAllTime and startCountDown restart it for
                // this row.
                StyleCountDownTime countDownTime2 = countDownTimers.get(pingtuanRemainTime.hashCode());
                if (countDownTime2 != null) {
                    countDownTime2.setRemainingTime(time);
                }

                pingtuanRemainTime.setAllTime(time);
                pingtuanRemainTime.startCountDown(pingtuanRemainTime);
                pingtuanRemainTime.setOnFinishListener(new StyleCountDownTime.CountDownFinishListener() {
                    @Override
                    public void onFinish() {

                    }
                });
                // put stores or overwrites the entry for this view, so each countdown view appears
                // once however often it is rebound.
                countDownTimers.put(pingtuanRemainTime.hashCode(), pingtuanRemainTime);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        pingtuanRecyclerView.setLayoutManager(linearLayoutManager);
        pingtuanRecyclerView.setAdapter(pingtuanAdapter);
        pingtuanRecyclerView.setNestedScrollingEnabled(false);
        pingtuanAdapter.setOnItemClickListener((position, view) -> onPingtuanClick(position, view));
    }

    /**
     * Same pattern as loadGoodVideos: refresh.finishRefresh(true) on every outcome, and the section is hidden
     * on an error or empty result.
     */
    private void loadPingtuans() {
        HashMap<String, String> map = new HashMap();
        map.put("applyType", getApplyType());
        map.put("softwareType", getSoftwareType());

        // As in loadGoodVideos, a stored non-empty userId is sent whether or not isLoggedIn holds.
        String userId = MmkvStore.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getNewProductSales(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<DiscountSaleBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String errorMsg) {
                        listPingtuanContainer.setVisibility(View.GONE);
                        linerPingtuan.setVisibility(View.GONE);
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        listPingtuanContainer.setVisibility(View.GONE);
                        linerPingtuan.setVisibility(View.GONE);
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<DiscountSaleBean>> t) {
                        // An empty answer hides the section and leaves the old rows in
                        // pingtuanList.
                        if (t.getData().size() > 0) {
                            listPingtuanContainer.setVisibility(View.VISIBLE);
                            linerPingtuan.setVisibility(View.VISIBLE);
                            pingtuanList.clear();
                            pingtuanList.addAll(t.getData());
                            pingtuanAdapter.notifyDataSetChanged();
                        } else {
                            listPingtuanContainer.setVisibility(View.GONE);
                            linerPingtuan.setVisibility(View.GONE);
                        }
                        refresh.finishRefresh(true);
                    }

                });
    }

    /**
     * Row holder for free lives; ButterKnife.bind fills the nine annotated fields in the
     * constructor.
     */
    static class ViewHolderFreeLive extends BaseViewHolder2 {
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_state_live)
        GifImageView itemStateLive;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_gif_state)
        GifImageView itemGifState;
        @BindView(R.id.item_bt_state)
        TextView itemBtState;
        @BindView(R.id.item_cover)
        ImageView itemCover;
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;

        ViewHolderFreeLive(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for group-buy courses; the constructor binds its eight annotated views, including
     * the countdown view tracked in countDownTimers.
     */
    static class PingtuanViewHolder extends BaseViewHolder2 {
        @BindView(R.id.itemMyPsPingtuanTip)
        TextView itemMyPsPingtuanTip;
        @BindView(R.id.itemMyPsPingtuanTime)
        StyleCountDownTime itemMyPsPingtuanTime;
        @BindView(R.id.itemMyPsPingtuanImg)
        OvalAllImageView itemMyPsPingtuanImg;
        @BindView(R.id.itemMyPsPingtuanTitle)
        TextView itemMyPsPingtuanTitle;
        @BindView(R.id.itemMyPsPingtuanOldPrice)
        TextView itemMyPsPingtuanOldPrice;
        @BindView(R.id.itemMyPsPingtuanNewPrice2)
        TextView itemMyPsPingtuanNewPrice2;
        @BindView(R.id.itemMyPsPingtuanNewPrice3)
        TextView itemMyPsPingtuanNewPrice3;
        @BindView(R.id.itemMyPsPingtuanGo)
        TextView itemMyPsPingtuanGo;

        PingtuanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for the good-video list; the constructor binds its eleven annotated views.
     */
    static class GoodViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tvItemPsPayCourseTitle)
        TextView itemTitle;
        @BindView(R.id.tvItemPsPayCourseLabel)
        TextView itemTag1;
        @BindView(R.id.tvItemPsPayCourseLabel2)
        TextView itemTag2;
        @BindView(R.id.tvItemPsPayCourseLabel3)
        TextView itemTag3;
        @BindView(R.id.tvItemPsPayCourseLabelTime)
        TextView itemClassTime;
        @BindView(R.id.tvItemPsPayCourseSale)
        TextView itemBuyNum;
        @BindView(R.id.tvItemPsPayCourseLimit)
        TextView tvItemPsPayCourseLimit;
        @BindView(R.id.tvItemPsPayCourseHeader)
        ImageView itemTeacherHead;
        @BindView(R.id.tvItemPsPayCourseName)
        TextView itemTeacherName;
        @BindView(R.id.tvItemPsPayCourseNewPrice)
        TextView itemNowPrice;
        @BindView(R.id.tvItemPsPayCourseOldPrice)
        TextView itemOriginalPrice;

        GoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Order matters: the adapters must exist before refreshCourseData starts the loaders whose
     * callbacks notify them, and loginDialog is created first for the login prompts.
     */
    private void initViews() {
        loginDialog = new LoginDialog(requireActivity());
        initFreeLiveList();
        initGoodVideoList();
        initPingtuanList();
        initInfoBar();
        refreshCourseData();
    }

    /**
     * Opens CourseTotalActivity with the clicked course's type, applyType, softwareType and
     * menuType; position indexes goodVideoList directly.
     */
    private void onGoodVideoClick(final int position, View theView) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", goodVideoList.get(position).getType());
        bundle.putInt("applyType", goodVideoList.get(position).getApplyType());
        bundle.putInt("softwareType", goodVideoList.get(position).getSoftwareType());
        bundle.putInt("menuType", goodVideoList.get(position).getMenuType());
        startActivityWithBundle(CourseTotalActivity.class, bundle);
    }

    /**
     * Same launch as onGoodVideoClick, with the fields read from the group-buy entry at that
     * position.
     */
    private void onPingtuanClick(int position, View theView) {
        DiscountSaleBean discountSaleBean = pingtuanList.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", discountSaleBean.getType());
        bundle.putInt("menuType", discountSaleBean.getMenuType());
        bundle.putInt("softwareType", discountSaleBean.getSoftwareType());
        bundle.putInt("applyType", discountSaleBean.getApplyType());
        startActivityWithBundle(CourseTotalActivity.class, bundle);
    }

    /**
     * Pull-to-refresh handler: marks the cycle with refreshMode 1, zeroes the count, then starts
     * every loader. Free lives load only for levels 1, 2, 6, 8, 12 and 14, so for levels 3 and 5
     * the counting loaders are banners, ads and video limits, three in all.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        refreshMode = 1;
        loadedCount = 0;
        loadGoodVideos();
        loadBanners();
        loadPingtuans();
        loadAdBanners();
        switch (getLevelCode()) {
            case "1":
            case "2":
            case "6":
            case "8":
            case "12":
            case "14":
                loadFreeLives();
                break;
            default:
                break;
        }
        loadVideoLimit();
    }

    /**
     * position indexes the filtered list given to initAdBanner, not adList, so the two stay in
     * step only because the same list reaches both the adapter and this handler.
     */
    private void onAdBannerClick(List list, Object data, int position) {
        IndexAd indexAd = (IndexAd) list.get(position);
        handleAdClick(indexAd);
    }

    /**
     * position indexes bannerList, the same list the carousel adapter is built over.
     */
    private void onImageBannerClick(Object data, int position) {
        BannerBean bannerBean = bannerList.get(position);
        AppUtils.openBanner(bannerBean.getIsNative(),
                getActivity(),
                bannerBean.getUrl(),
                bannerBean.getIsFullScreen(),
                bannerBean.getSoftwareType(),
                bannerBean.getApplyType(),
                bannerBean.getMenuType(),
                bannerBean.getCourseType());
    }

    /**
     * Installs the header from createHeader and sends each pull to onRefresh.
     */
    private void initRefresh() {
        refresh.setRefreshHeader(createHeader());
        refresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void initAdBanner(List<IndexAd> list) {
        // The adapter and the click handler both capture the same filtered list of carousel ads.
        adBanner.setAdapter(new BannerImageAdapter<IndexAd>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, IndexAd data, int position, int size) {
                Glide.with(holder.imageView).load(data.getImgUrl()).into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> onAdBannerClick(list, data, position));

        // Corner round 15 and selected indicator width 15 dp; pages advance every 6000 ms with a
        // 100 ms scroll.
        adBanner.setBannerRound(15);
        adBanner.setIndicator(new RoundLinesIndicator(getActivity()));
        adBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        adBanner.setLoopTime(6000);
        adBanner.setScrollTime(100);
    }

    private void initImageBanner() {
        imageBanner.setAdapter(new BannerImageAdapter<BannerBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // default_banner is shown as thumbnail while the image loads and as the error
                // image if loading fails.
                Glide.with(holder.imageView).load(data.getImg())
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.default_banner))
                        .error(R.mipmap.default_banner)
                        .into(holder.imageView);
            }
        }).setOnBannerListener((data, position) -> onImageBannerClick(data, position));

        // Same round, indicator and loop time as the ad carousel; the scroll time is left unset
        // here.
        imageBanner.setBannerRound(15);
        imageBanner.setIndicator(new RoundLinesIndicator(getActivity()));
        imageBanner.setLoopTime(6000);
        imageBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    /**
     * Sets the course label for the stored level; unknown levels leave it unchanged. Then reloads
     * every section, including free lives regardless of level.
     */
    private void refreshCourseData() {

        // Switches on getLevel, while onRefresh and checkRefreshDone switch on getLevelCode.
        switch (getLevel()) {
            case "1":
                selectCourse.setText(R.string.level_one_ms1);
                break;
            case "2":
                selectCourse.setText(R.string.level_one_wps1);
                break;
            case "3":
                selectCourse.setText(R.string.level_one_ps1);
                break;
            case "4":
                selectCourse.setText(R.string.level_one_net1);
                break;
            case "5":
                selectCourse.setText(R.string.level_two_c1);
                break;
            case "6":
                selectCourse.setText(R.string.level_two_python1);
                break;
            case "7":
                selectCourse.setText(R.string.level_two_java1);
                break;
            case "8":
                selectCourse.setText(R.string.level_two_wps1);
                break;
            case "12":
                selectCourse.setText(R.string.level_two_ms1);
                break;
            case "14":
                selectCourse.setText(R.string.level_three_net1);
                break;
            case "18":
                selectCourse.setText(R.string.level_four_net1);
                break;
            default:
        }

        // refreshMode is left as it is. Starting from 8, the next completions push the count past
        // both thresholds, so checkRefreshDone does not reach finishRefresh(true) on this path.
        loadedCount = 8;
        loadGoodVideos();
        loadBanners();
        loadFreeLives();
        loadPingtuans();
        loadVideoLimit();
        loadAdBanners();
    }

    private void initInfoBar() {
        // Builds one HTML string: the stored notice, then, for a logged-in user with a non-zero
        // learningDays, the day count in red. With no notice and 12 days the text is 坚持学习 followed
        // by 12 in a red font tag and 天; with neither part the bar is hidden.
        String scrollInfo1 = "";
        String scroll1 = MmkvStore.getString("notice", "");
        if (!TextUtils.isEmpty(scroll1)) {
            scrollInfo1 = scroll1;
        }

        if (isLoggedIn()) {
            int days = MmkvStore.getInt("learningDays", 0);
            if (days != 0) {
                scrollInfo1 += "坚持学习 <font color='#FD3131'>" + days + "</font> 天";
            }
        }

        if (!TextUtils.isEmpty(scrollInfo1)) {
            // Html.fromHtml renders the font tag, so the day count appears in red.
            tvStudyDesc.setText(Html.fromHtml(scrollInfo1));
            linerStudyDay.setVisibility(View.VISIBLE);
        } else {
            linerStudyDay.setVisibility(View.GONE);
        }
    }

    /**
     * type 1 shares the app page to QQ and any other value to Qzone; both need
     * WRITE_EXTERNAL_STORAGE already granted, otherwise only the explanation dialog appears and
     * nothing is shared.
     */
    private void shareApp(int type) {
        String[] perms =
                {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(requireActivity(), perms)) {
            if (type == 1) {
                ShareHelper.shareToQqWebpage(requireActivity(), getString(R.string.app_name),
                        getString(R.string.share_desc), ApiUrls.shareHtmlUrl);
            } else {
                ShareHelper.shareToQzoneWebpage(requireActivity(), getString(R.string.app_name),
                        getString(R.string.share_desc), ApiUrls.shareHtmlUrl);
            }
        } else {
            tipDialog = new CustomDialog(requireActivity(), getString(R.string.share_permissions),
                    getString(R.string.known), true, true, getString(R.string.app_get_per));
            tipDialog.show();
            tipDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    EasyPermissions.requestPermissions(
                            requireActivity(), getResources().getString(R.string.select_photo_permission),
                            REQUEST_CODE_PERMISSION, perms);
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }

    /**
     * Sets every tracked countdown to zero remaining time; the entries stay in the array.
     */
    public void resetCountDownTimers() {
        if (countDownTimers == null) return;

        int count = countDownTimers.size();
        for (int i = 0; i < count; i++) {
            // Walks the array by index, reading each view back through the key at that index.
            StyleCountDownTime countDownTime = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTime != null) {
                countDownTime.setRemainingTime(0);
            }
        }
    }

    /**
     * One handler for the home buttons and tabs; each case opens a screen, shares, or posts an
     * event, and ids without a case do nothing.
     */
    @OnClick({R.id.free_live_more,
            R.id.ic_banner_id, R.id.rel_wechat, R.id.rel_customer, R.id.share_we_chat,
            R.id.share_qq, R.id.share_qq_zone, R.id.share_circle_friends, R.id.select_course,
            R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6, R.id.tab7, R.id.tab8})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tab1:
                // tab1, tab3 and tab8 store the target position under fragment2_pos and post
                // GoToPublic with the same index: 0, 2 and 3.
                MmkvStore.putInt(0, "fragment2_pos");
                EventBus.getDefault().post(new GoToPublic(true, 0));
                break;
            case R.id.tab3:
                MmkvStore.putInt(2, "fragment2_pos");
                EventBus.getDefault().post(new GoToPublic(true, 2));
                break;
            case R.id.tab8:
                MmkvStore.putInt(3, "fragment2_pos");
                EventBus.getDefault().post(new GoToPublic(true, 3));
                break;
            case R.id.tab5:
                startActivityWithAnim(OrderPracticeActivity.class);
                break;
            case R.id.tab2:
                // Level 18 opens ComputerQuestionActivity instead of the video screen.
                if (getLevel().equals("18")) {
                    startActivityWithAnim(ComputerQuestionActivity.class);
                } else {
                    startActivityWithAnim(DrainageVideoActivity.class);
                }
                break;
            case R.id.tab7:
                startActivityWithAnim(SimulationTestActivity.class);
                break;
            case R.id.tab6:
                // ErrorAndCollectActivity is opened with type 0.
                bundle.putInt("type", 0);
                startActivityWithBundle(ErrorAndCollectActivity.class, bundle);
                break;
            case R.id.tab4:
                startActivityWithAnim(SoftwareActivity.class);
                break;
            case R.id.free_live_more:
                startActivityWithAnim(PublicCourseActivity.class);
                break;
            case R.id.rel_customer:
                // Opens ReceiveMaterialActivity with type 2; openMaterials uses 5, 6 or 7 for the
                // same screen.
                bundle.putInt("type", 2);
                bundle.putString("softwareType", getSoftwareType());
                bundle.putString("applyType", getApplyType());
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
                break;
            case R.id.rel_wechat:
                weChatHelper.show2(requireActivity());
                break;
            case R.id.share_we_chat:
                ShareHelper.shareWebpageToWeChatSession(getActivity(), getString(R.string.app_name), getString(R.string.share_desc), ApiUrls.shareHtmlUrl);
                break;
            case R.id.share_circle_friends:
                ShareHelper.shareWebpageToWeChatTimeline(getActivity(), getString(R.string.app_name), getString(R.string.share_desc), ApiUrls.shareHtmlUrl);
                break;
            case R.id.share_qq:
                shareApp(1);
                break;
            case R.id.share_qq_zone:
                shareApp(2);
                break;
            case R.id.select_course:
                startActivityWithAnim(MySelectCourseActivity.class);
                break;
            case R.id.ic_banner_id:
                // Handles every carousel ad (locationType 2) in adList in turn, so with two such
                // ads both routes run one after the other.
                if (adList != null && adList.size() >= 1) {
                    for (IndexAd indexAd : adList) {
                        int locationType = indexAd.getLocationType();
                        if (locationType == 2) {
                            handleAdClick(indexAd);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Splits adList: locationType 2 entries go to the carousel, which is made visible as soon as
     * one is found; each locationType 1 entry opens a pop-up unless its uniqueCode flag is stored.
     * Other location types are ignored.
     */
    public void showAdBanners() {
        List<IndexAd> images = new ArrayList<>();
        for (IndexAd indexAd : adList) {
            int locationType = indexAd.getLocationType();
            if (locationType == 2) {
                images.add(indexAd);
                adBanner.setVisibility(View.VISIBLE);
            } else if (locationType == 1) {
                if (!MmkvStore.getBoolean(indexAd.getUniqueCode(), false)) {
                    // adDialog is overwritten for each pop-up, so with several pop-up ads only the
                    // last one stays referenced.
                    adDialog = new AdDialog(false, getActivity(), indexAd.getImgUrl(), new AdDialog.OnAdClickListener() {
                        @Override
                        public void onAdClick() {
                            // The flag is stored only when the pop-up is tapped, so a pop-up that
                            // is not tapped appears again on the next ad load.
                            MmkvStore.putBoolean(true, indexAd.getUniqueCode());
                            handleAdClick(indexAd);
                        }
                    }, true);
                    adDialog.show();
                }
            }
        }
        // The carousel adapter is set only when at least one carousel ad exists; otherwise the
        // previous adapter stays.
        if (images.size() != 0) {
            initAdBanner(images);
        }
    }

    /**
     * Most recent pop-up ad dialog built by showAdBanners.
     */
    private AdDialog adDialog;

    /**
     * Routes an ad by its type; types without a case do nothing.
     */
    public void handleAdClick(IndexAd indexAd) {
        int type = indexAd.getType();
        Intent intent;
        Bundle bundle = new Bundle();
        switch (type) {
            case 1:
            case 2:
                // 跳转至专项课程
                bundle.putInt("type", indexAd.getCourseType());
                // The type extra carries the ad's courseType, not the ad's own type.
                bundle.putInt("menuType", indexAd.getMenuType());
                bundle.putInt("softwareType", indexAd.getSoftwareType());
                bundle.putInt("applyType", indexAd.getApplyType());
                startActivityWithBundle(CourseTotalActivity.class, bundle);
                break;
            case 3:
                // 3 opens url in BaseWebActivity with an empty title and type 2.
                intent = new Intent(getActivity(), BaseWebActivity.class);
                intent.putExtra("url", indexAd.getUrl());
                intent.putExtra("title", "");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case 4:
                // 4 plays url in PlayVideoActivity, passing isFullScreen under the key isAsc.
                bundle.putString("title", "");
                bundle.putString("url", indexAd.getUrl());
                bundle.putInt("isAsc", indexAd.getIsFullScreen());
                intent = new Intent(getActivity(), PlayVideoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 17:
                bundle.clear();
                // 17 and 18 open ImeAdActivity with type 1 and 2 respectively.
                bundle.putInt("type", 1);
                startActivityWithBundle(ImeAdActivity.class, bundle);
                break;
            case 18:
                bundle.clear();
                bundle.putInt("type", 2);
                startActivityWithBundle(ImeAdActivity.class, bundle);
                break;
            case 12:
                // 12, 13 and 14 each need login; a logged-out user gets the login dialog instead.
                if (isLoggedIn()) {
                    startActivityWithAnim(TuiguangActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case 13:
                if (isLoggedIn()) {
                    startActivityWithAnim(RecommendActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case 14:
                if (isLoggedIn()) {
                    startActivityWithAnim(InviteFriendActivity.class);
                } else {
                    AppUtils.showLoginDialog(loginDialog, requireActivity());
                }
                break;
            case 6:
                // 6 posts the same GoToPublic event as tab3, but without storing fragment2_pos.
                EventBus.getDefault().post(new GoToPublic(true, 2));
                break;
            case 15:
                // Set before the request so that loadPassRate's callbacks skip the fallback
                // screens.
                pendingPassRate = true;
                loadPassRate();
                break;
            case 5:
                openMaterials();
                break;
        }
    }

    public void openMaterials() {
        // Authority ids 9 and 6 are checked for the numeric softwareType; Integer.valueOf throws
        // NumberFormatException if getSoftwareType is not an integer string.
        boolean hasCourseZK = AppUtils.hasAuthority(9, Integer.valueOf(getSoftwareType()));
        boolean hasCourseKFB = AppUtils.hasAuthority(6, Integer.valueOf(getSoftwareType()));
        // isOnlyZK is true exactly when both checks fail; then material type 7 is opened.
        boolean isOnlyZK = !hasCourseZK && !hasCourseKFB;
        Bundle bundle = new Bundle();
        if (isOnlyZK) {
            bundle.clear();
            bundle.putInt("type", 7);
            bundle.putString("softwareType", getSoftwareType());
            bundle.putString("applyType", getApplyType());
            startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
        } else {
            // When both checks hold, hasCourseZK wins: type 5 plus the course type for id 9;
            // hasCourseKFB alone gives type 6.
            if (hasCourseZK) {
                bundle.clear();
                bundle.putInt("type", 5);
                bundle.putString("softwareType", getSoftwareType());
                bundle.putString("applyType", getApplyType());
                bundle.putInt("courseType", AppUtils.getCourseType(Integer.valueOf(getSoftwareType()), 9));
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
            } else if (hasCourseKFB) {
                bundle.clear();
                bundle.putInt("type", 6);
                bundle.putString("softwareType", getSoftwareType());
                bundle.putString("applyType", getApplyType());
                startActivityWithBundle(ReceiveMaterialActivity.class, bundle);
            }
        }
    }

    /**
     * Delivered on the main thread; a successful switch relabels the course and reloads every
     * section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse switchCourse) {
        if (switchCourse.isSwitchSuccess()) {
            refreshCourseData();
        }
    }

    /**
     * Binding comes first because initViews and initRefresh use the bound views; registering here
     * lets the course, login and reservation events reach this fragment.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main1, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initViews();
        initRefresh();
        return view;
    }

    /**
     * Dismisses the WeChat helper dialog and dismisses, cancels and drops the login and permission
     * dialogs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        weChatHelper.dismissDialog();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog.cancel();
            tipDialog = null;
        }
    }

    /**
     * Zeroes every tracked countdown when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetCountDownTimers();
    }

    /**
     * After a successful login the free lives reload, now with userId in the request; this load
     * also adds one to loadedCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo event) {
        if (event.isSuccessful()) {
            loadFreeLives();
        }
    }

    /**
     * Reloads the free lives when the event reports a reservation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFreeLive(AppointmentFreeLive event) {
        if (event.isAppointment()) {
            loadFreeLives();
        }
    }
}
