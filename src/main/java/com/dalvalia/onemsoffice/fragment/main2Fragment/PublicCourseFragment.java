/*
 * Shows the free public live courses as a banner carousel above a list of course rows, and turns a
 * tap on a row into a booking, a replay or a live view. initData builds the list and its adapter,
 * then autoRefresh fires onRefresh, which sends the banner request and the course request side by
 * side; each outcome of both requests ends the refresh. courseList is shared between the adapter
 * and requestCourses, which refills it in place only when the server returns rows. Login, booking
 * and course-switch events from EventBus reload the data. EventBus registration happens in
 * createView and is undone in onDestroy, and banner autoplay follows onStart, onResume and onStop.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.CustomDialog;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.eventbus.AppointmentFreeLive;
import com.dalvalia.onemsoffice.model.eventbus.SwitchCourse;
import com.dalvalia.onemsoffice.model.login.LoginSuccessInfo;
import com.dalvalia.onemsoffice.model.main1.BannerBean;
import com.dalvalia.onemsoffice.model.main1.LiveFree;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.DouyinHelper;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api2.ApiUrls;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公开课
 */
public class PublicCourseFragment extends BaseFragment {
    /**
     * Made anew each time addLiveReminder finds the calendar permissions missing, so a later call
     * replaces the earlier one; it is dismissed in onDestroy.
     */
    private CustomDialog permissionDialog;

    @BindView(R.id.public_banner)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> publicBanner;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.course_recycle)
    RecyclerView courseRecycle;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    //数据列表
    private List<LiveFree> courseList = new ArrayList<>();
    //课程列表适配器
    private BaseRecyclerAdapter<LiveFree> courseAdapter;
    /**
     * Made once in initViews and reused whenever a user who is not logged in taps a row.
     */
    private LoginDialog loginDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_course, container, false);
        ButterKnife.bind(this, view);
        // Registers the three @Subscribe handlers below; onDestroy unregisters them, so events
        // stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both dialogs are dismissed and dropped here, so neither outlives the fragment or keeps
        // its context.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
            permissionDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentFreeLive isAppointmentLive) {
        //刷新课程列表
        if (isAppointmentLive.isAppointment()) {
            requestCourses();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // publicBanner is bound only once createView has run, so the guard covers lifecycle calls
        // made before that.
        if (publicBanner != null) {
            publicBanner.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (publicBanner != null) {
            // onStart and onResume both start autoplay, so it resumes on either path back to the
            // screen.
            publicBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (publicBanner != null) {
            // Autoplay stops while the fragment is not visible.
            publicBanner.stop();
        }
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        // autoRefresh calls the listener that initViews just set, so initViews must run first;
        // this is the first load of both banners and courses.
        refresh.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo info) {
        // Only a successful login reloads, so the next request sends the user's id and the rows
        // show that user's bookings.
        if (info.isSuccessful()) {
            //刷新课程列表
            requestCourses();
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        loginDialog = new LoginDialog(requireContext());
        refresh.setRefreshHeader(getRefreshHeader());
        // Pull-to-refresh and the autoRefresh in initData both come here.
        refresh.setOnRefreshListener(refreshEvent -> {
            onRefresh(refreshEvent);
        });
        // courseList is handed to the adapter here, and requestCourses later clears and refills
        // that same list before calling notifyDataSetChanged.
        courseAdapter = new BaseRecyclerAdapter<LiveFree>(requireContext(), courseList, R.layout.item_public_course) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, LiveFree bean) {
                // The cast holds because createViewHolder above returns a ViewHolder for every
                // view type.
                ViewHolder viewHolder = (ViewHolder) holder;
                //课程标题
                viewHolder.itemTitle.setText(bean.getTitle());
                //上课时间
                viewHolder.itemTime.setText(bean.getLiveDate() + " " + bean.getLiveTime() + "开课");
                //老师头像
                ImageLoader.loadImage(requireContext(), bean.getTeacherPic(), viewHolder.itemTeacherHead);
                //老师名字
                viewHolder.itemTeacherName.setText(bean.getTeacherName());
                // liveStatus: 1 bookable, 2 replay, 3 state hidden, 4 replay being generated, 5
                // live. Other values leave the row's previous text and background.
                viewHolder.itemOrderNum.setVisibility(View.VISIBLE);
                // Both views are made visible again first because rows are recycled; the cases
                // below then hide whatever they don't use.
                viewHolder.itemState.setVisibility(View.VISIBLE);
                switch (bean.getLiveStatus()) {
                    case 1:
                        //立即预约
                        viewHolder.itemOrderNum.setText(bean.getAttentionNum() + "人预约");
                        // An isAttention of 1 marks the course as booked by this user; any other
                        // value offers a booking.
                        if (bean.getIsAttention() == 1) {
                            //已预约
                            viewHolder.itemState.setText("已预约");
                        } else {
                            viewHolder.itemState.setText("立即预约");
                        }
                        viewHolder.itemState.setBackgroundResource(R.mipmap.appointment);
                        // Clears any live icon that a recycled row may still hold from case 5.
                        viewHolder.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 2:
                        //观看回放
                        viewHolder.itemOrderNum.setVisibility(View.GONE);
                        viewHolder.itemState.setText("观看回放");
                        viewHolder.itemState.setBackgroundResource(R.mipmap.playback_live);
                        viewHolder.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 3:
                        viewHolder.itemOrderNum.setVisibility(View.GONE);
                        viewHolder.itemState.setVisibility(View.GONE);
                        viewHolder.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 4:
                        //回放生成中
                        viewHolder.itemOrderNum.setVisibility(View.GONE);
                        viewHolder.itemState.setText("回放生成中");
                        viewHolder.itemState.setCompoundDrawables(null, null, null, null);
                        break;
                    case 5:
                        //直播中
                        viewHolder.itemOrderNum.setVisibility(View.GONE);
                        viewHolder.itemState.setText("直播中");
                        // getScaledDrawable gives the icon bounds, since setCompoundDrawables
                        // draws nothing for a drawable without bounds.
                        viewHolder.itemState.setCompoundDrawables(getScaledDrawable(R.mipmap.icon_living,
                                getActivity()), null, null, null);
                        viewHolder.itemState.setBackgroundResource(R.mipmap.start_live);
                        break;
                }
                // A new listener is set on every bind, and it reads the row from courseList at the
                // bound position rather than from bean.
                viewHolder.linerClick.setOnClickListener(view -> {
                    // Users who are not logged in get the login dialog instead of any action.
                    if (isLogin()) {
                        switch (courseList.get(position).getLiveStatus()) {
                            case 1:
                                //立即预约
                                if (courseList.get(position).getIsAttention() != 1) {
                                    // The start time is liveTime up to its first '-', so
                                    // "19:00-20:00" gives "19:00". liveTime must contain '-':
                                    // otherwise indexOf is -1 and substring throws.
                                    String startTime = courseList.get(position).getLiveTime().substring(0,
                                            courseList.get(position).getLiveTime().indexOf("-"));
                                    // The reminder gets the course id, the type from
                                    // getCourseType2, a time of the form liveDate space startTime,
                                    // and the title as its text.
                                    addLiveReminder(courseList.get(position).getId(), requireContext(),
                                            viewHolder.itemState, getCourseType2(),
                                            courseList.get(position).getLiveDate() + " " + startTime,
                                            courseList.get(position).getTitle());
                                }
                                break;
                            case 2:
                                //观看回放
                                if (courseList.get(position).getJeepType() == 1) {
                                    // An empty URL shows a toast instead of opening the player.
                                    if (!courseList.get(position).getVideoUrl().isEmpty()) {
                                        // Sends the title and URL, type 2 and isLoadAd false to
                                        // PlayVideoActivity as bundle extras.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", courseList.get(position).getTitle());
                                        bundle.putString("url", courseList.get(position).getVideoUrl());
                                        bundle.putInt("type", 2);
                                        bundle.putBoolean("isLoadAd", false);
                                        openActivity(PlayVideoActivity.class, bundle);
                                    } else {
                                        showToast("播放失败");
                                    }
                                } else if (courseList.get(position).getJeepType() == 2) {
                                    AppUtils.openVideoLink(getActivity(), courseList.get(position).
                                            getVideoUrl());
                                } else if (courseList.get(position).getJeepType() == 3) {
                                    DouyinHelper douyinHelper = new DouyinHelper();
                                    douyinHelper.openDouyin(getActivity(), "YOUR_DOUYIN_ID");
                                }
                                break;
                            case 5:
                                //直播中
                                if (courseList.get(position).getJeepType() == 2) {
                                    AppUtils.openVideoLink(getActivity(), courseList.get(position).
                                            getVideoUrl());
                                } else if (courseList.get(position).getJeepType() == 3) {
                                    DouyinHelper douyinHelper = new DouyinHelper();
                                    douyinHelper.openDouyin(getActivity(), "YOUR_DOUYIN_ID");
                                }
                                break;
                        }
                    } else {
                        AppUtils.showLoginDialog(loginDialog, requireActivity());
                    }
                });
            }
        };
        // canScrollVertically returning false stops the list from scrolling by itself.
        LinearLayoutManager participateLayoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        participateLayoutManager.setReverseLayout(false);
        courseRecycle.setLayoutManager(participateLayoutManager);
        courseRecycle.setAdapter(courseAdapter);
    }

    @Override
    public String getCourseType2() {
        // Maps applyType "1" to "1" and "4" to "2"; any other applyType gives an empty string.
        switch (getApplyType()) {
            case "1":
                return "1";
            case "4":
                return "2";
            default:
                return "";
        }
    }

    /**
     * Row holder; ButterKnife.bind fills its fields through the generated
     * PublicCourseFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.liner_click)
        LinearLayout linerClick;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_order_num)
        TextView itemOrderNum;
        @BindView(R.id.item_teacher_head)
        CircleImageView itemTeacherHead;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;
        @BindView(R.id.item_state)
        TextView itemState;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void addLiveReminder(int id, Context context, TextView textView, String give_type, String open_time, String tips_content) {
        String[] PERMISSIONS_CALENDAR = {
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR};
        // Both read and write calendar permissions are needed; with both granted, AppUtils adds
        // the reminder straight away.
        if (EasyPermissions.hasPermissions(requireContext(), PERMISSIONS_CALENDAR)) {
            AppUtils.addCalendarReminder(id, context, textView, give_type, open_time, tips_content);
        } else {
            String tips = "感谢您下载等考宝典计算机考试，为了给您提供更好的体验，建议您自行开起访问日历权限，开起后便于为您提供预约直播提醒功能!";
            // Without the permissions, a dialog explains why they are asked for before the system
            // request is made.
            permissionDialog = new CustomDialog(requireContext(), tips,
                    "知道了", true, true, "等考宝典申请获取权限");
            permissionDialog.show();
            permissionDialog.setListener(new CustomDialog.ButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // The left button asks for both calendar permissions with request code 1; the
                    // right button only closes.
                    EasyPermissions.requestPermissions(requireActivity(), getResources().
                            getString(R.string.select_calendar_permission), 1, PERMISSIONS_CALENDAR);
                }

                @Override
                public void onRightClick() {

                }
            });
        }
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // Both requests run at the same time and each one calls finishRefresh when it ends.
        requestBanners();
        requestCourses();
    }

    /**
     * 设置轮播图数据
     */
    private void setBannerData(List<BannerBean> datas) {
        // The null guard skips all setup when the view is not bound.
        if (publicBanner != null) {
            //数据为0时，隐藏控件
            if (datas.size() == 0) {
                // An empty list hides the banner, but the adapter is still set. Later successful
                // course loads make the banner visible again.
                publicBanner.setVisibility(View.GONE);
            }
            publicBanner.setAdapter(new BannerImageAdapter<BannerBean>(datas) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    // The default banner shows as the thumbnail while the image loads, and again
                    // if the load fails.
                    Glide.with(holder.imageView)
                            .load(data.getImg())
                            .thumbnail(Glide.with(holder.itemView)
                                    .load(R.mipmap.default_banner))
                            .error(R.mipmap.default_banner)
                            .into(holder.imageView);
                }
            }).setOnBannerListener((data, position) -> onBannerClick(datas, data, position));
            //圆角
            publicBanner.setBannerRound(15);
            //设置指示器
            publicBanner.setIndicator(new RoundLinesIndicator(getActivity()));
            // 设置选中的indicator宽度
            publicBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        }
    }

    /**
     * 处理轮播图点击事件
     */
    private void onBannerClick(List datas, Object data, int position) {
        //打开页面
        AppUtils.jumpToPage(((BannerBean) datas.get(position)).getIsNative(), getActivity(),
                ((BannerBean) datas.get(position)).getUrl(), 0, ((BannerBean) datas.get(position)).getSoftwareType(),
                ((BannerBean) datas.get(position)).getApplyType(), ((BannerBean) datas.get(position)).getMenuType(),
                ((BannerBean) datas.get(position)).getCourseType());
    }

    /**
     * 处理Drawable
     */
    private Drawable getScaledDrawable(int input, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, input);
        // Uses the drawable's minimum width and height as its bounds, which setCompoundDrawables
        // needs in order to draw it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchCourse(SwitchCourse switchCourse) {
        // Any non-null switch reloads both banners and courses for the new apply type.
        if (switchCourse != null) {
            requestBanners();
            requestCourses();
        }
    }

    /**
     * 请求轮播图
     */
    private void requestBanners() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", getApplyType());
        // type "3" and version "2" are fixed; applyType and softwareType come from the base
        // fragment.
        map.put("type", "3");
        map.put("version", "2");
        map.put("softwareType", getSoftwareType());
        // All three outcomes call refresh.finishRefresh(true); any new outcome should do the same.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl).getBanners(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ArrayList<BannerBean>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<BannerBean>> baseResponse) {
                        // Success passes the server's list straight to setBannerData, which hides
                        // the banner if the list is empty.
                        setBannerData(baseResponse.getData());
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        refresh.finishRefresh(true);
                    }
                });
    }

    /**
     * 获取课程
     */
    private void requestCourses() {
        HashMap<String, String> map = new HashMap<>();
        // The course list is keyed by applyType under "type", and asks for at most 32 rows.
        map.put("type", getApplyType());
        map.put("size", "32");
        if (isLogin()) {
            // userId is sent only when the user is logged in, so the server can mark which courses
            // that user has booked.
            map.put("userId", MmkvStore.getString("userId", ""));
        }
        BaseRequest.getInstance(requireContext()).getApiService(ApiUrls.freeStateUrl).getLiveList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ArrayList<LiveFree>>(requireContext()) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(BaseResponse<ArrayList<LiveFree>> response) {
                        // A null list and an empty list both show the empty overlay. Only a
                        // non-empty list replaces courseList, so on empty the old rows stay in the
                        // list but stay hidden.
                        if (response.getData() != null) {
                            //有数据
                            if (response.getData().size() > 0) {
                                //列表赋值
                                courseList.clear();
                                // The rows are cleared and added into the same list instance, so
                                // the adapter sees the new rows after notifyDataSetChanged.
                                courseList.addAll(response.getData());
                                //刷新适配器
                                courseAdapter.notifyDataSetChanged();
                                //显示列表
                                courseRecycle.setVisibility(View.VISIBLE);
                                //隐藏覆盖层
                                noData.setVisibility(View.GONE);
                                //还原轮播图
                                publicBanner.setVisibility(View.VISIBLE);
                            } else {
                                //无数据
                                //隐藏列表
                                courseRecycle.setVisibility(View.GONE);
                                //显示覆盖层
                                noData.setVisibility(View.VISIBLE);
                                //设置暂无数据图片
                                noDataImage.setImageResource(R.mipmap.no_free_live);
                                //设置数据
                                noDataDesc.setText("暂无直播内容");
                                //还原轮播图
                                publicBanner.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //无数据
                            //隐藏列表
                            courseRecycle.setVisibility(View.GONE);
                            //显示覆盖层
                            noData.setVisibility(View.VISIBLE);
                            //设置暂无数据图片
                            noDataImage.setImageResource(R.mipmap.no_free_live);
                            //设置数据
                            noDataDesc.setText("暂无直播内容");
                            //还原轮播图
                            publicBanner.setVisibility(View.VISIBLE);
                        }
                        // Ends the refresh on every success path, empty or not.
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        //隐藏列表
                        courseRecycle.setVisibility(View.GONE);
                        //显示覆盖层
                        noData.setVisibility(View.VISIBLE);
                        //设置暂无数据图片
                        noDataImage.setImageResource(R.mipmap.no_free_live);
                        //设置数据
                        noDataDesc.setText("暂无直播内容");
                        // A server error code shows the same overlay as empty data, and also hides
                        // the banner.
                        refresh.finishRefresh(true);
                        //隐藏轮播图
                        publicBanner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        //请求失败
                        //隐藏列表
                        courseRecycle.setVisibility(View.GONE);
                        //显示覆盖层
                        noData.setVisibility(View.VISIBLE);
                        //设置暂无数据图片
                        noDataImage.setImageResource(R.mipmap.no_free_live);
                        //设置数据
                        noDataDesc.setText("暂无直播内容");
                        // A failed request also ends the refresh and hides the banner, just like a
                        // server error code.
                        refresh.finishRefresh(true);
                        //隐藏轮播图
                        publicBanner.setVisibility(View.GONE);
                    }
                });
    }
}
