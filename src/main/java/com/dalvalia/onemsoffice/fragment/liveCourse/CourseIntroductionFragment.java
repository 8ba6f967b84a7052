/*
 * Shows a two-level list of course sections, each holding its live lessons, built from course JSON
 * cached on the device rather than fetched here. createView binds the views, initRecycler builds
 * the outer adapter whose rows each create a nested lesson adapter, and loadPageData fills the
 * shared courses list and refreshes it. Tapping a lesson checks login, then plays a video, asks
 * the server for the lesson's current state, or explains why it is locked; free slots and isVip
 * decide which. For one channel code, live lessons also get a button that starts or stops the
 * broadcast through updateLiveState.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.Conversation;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.activity.LivingActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.network.NetworkUtils;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The VIP flag comes only from the arguments Bundle; without arguments nothing is loaded and the
 * list stays empty.
 */
@SuppressLint("ValidFragment")
public class CourseIntroductionFragment extends BaseFragment {

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;

    /**
     * Set in createView and released in onDestroyView, so recycleLive and noNetwork are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * The same list instance is handed to the outer adapter, so it is only changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<LiveCourse.CourseBean> courses = new ArrayList<>();
    private BaseRecyclerAdapter<LiveCourse.CourseBean> adapter;
    /**
     * Reassigned on every outer row bind. Each section's nested RecyclerView keeps the instance it
     * got through setAdapter, so this field only points at the most recently bound one.
     */
    private BaseRecyclerAdapter<LiveCourse.CourseBean.LiveListBean> liveAdapter;
    private LoginDialog loginDialog;
    /**
     * Stays false until loadPageData reads the arguments. Lesson rows consult it both when bound
     * and when clicked, so it decides the audition badge and whether paid lessons open.
     */
    private boolean isVip = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // initRecycler must run first. loadPageData calls adapter.notifyDataSetChanged, and adapter is
        // null until initRecycler creates it.
        initRecycler();
        loadPageData();
        return view;
    }

    /**
     * Entry is asynchronous: openLiveRoom starts LivingActivity right after this call without
     * waiting for the callback.
     */
    private void joinChatRoom(long roomId) {
        ChatRoomManager.enterChatRoom(roomId, new RequestCallback<Conversation>() {
            @Override
            public void gotResult(int i, String s, Conversation conversation) {
                if (conversation != null) {
                    conversation.toString();
                }
            }
        });
    }

    /**
     * Data comes from the locally cached JSON through UserUtils.readCourseCache, not from the
     * network. requireNonNull throws if the fragment has no activity. If parsing yields null, the
     * list is left as it was and no event is posted.
     */
    private void loadPageData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isVip = bundle.getBoolean("isVip");
            LiveCourse liveCourse = JsonUtils.fromJson(UserUtils.readCourseCache(Objects.requireNonNull(getActivity())), LiveCourse.class);
            if (liveCourse != null) {
                courses.clear();
                courses.addAll(liveCourse.getCourse());
                // Rebinds every section, and each rebind also builds a fresh nested lesson adapter
                // for that row.
                adapter.notifyDataSetChanged();
                // ViewpagerGo(true) is posted through EventBus.getDefault() only for VIP users, and only after
                // cached courses loaded.
                if (isVip) {
                    EventBus.getDefault().post(new ViewpagerGo(true));
                }
            }

        }
    }


    /**
     * Builds the login dialog shared by every lesson's play click, then the outer section adapter.
     * Each section bind creates a new nested adapter and layout manager for that row's lessons.
     */
    private void initRecycler() {
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
        adapter = new BaseRecyclerAdapter<LiveCourse.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, LiveCourse.CourseBean map) {
                // The cast holds because createViewHolder above only returns ViewHolder.
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.title.setText(map.getTitle());
                //默认展开
                switch (position) {
                    case 0:
                    case 1:
                    case 2: {
                        holder.courseRecycle.setVisibility(View.VISIBLE);
                        holder.title.setChecked(true);
                        break;
                    }
                    default:
                        holder.courseRecycle.setVisibility(View.GONE);
                }

                // 添加课间 直播
                List<LiveCourse.CourseBean.LiveListBean> mDatas = map.getLiveList();
                // The nested adapter's handlers capture this section's position and mDatas. Clicks
                // combine the section index (position) with the lesson index (i) to pick out the
                // free slots.
                liveAdapter = new BaseRecyclerAdapter<LiveCourse.CourseBean.LiveListBean>(getActivity(), mDatas, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder detailViewHolder, int i, LiveCourse.CourseBean.LiveListBean liveListBean) {
                        DetailViewHolder holderDetail = (DetailViewHolder) detailViewHolder;
                        // For non-VIP users the audition badge marks exactly three lessons:
                        // section 0 lessons 0 and 1, and section 1 lesson 0. Example: position 0,
                        // i 1 shows it; position 1, i 1 hides it.
                        if (!isVip) {
                            if (position == 0 && i == 0 || position == 0 && i == 1 || position == 1 && i == 0) {
                                holderDetail.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                holderDetail.liveAudition.setVisibility(View.GONE);
                            }
                        }

                        // Set before the state switch because state 4 replaces this text with a
                        // progress message.
                        holderDetail.detailTime.setText(liveListBean.getTimeStr());
                        // Codes 1 and 5 are the only states that reveal liveStateLimit, and only
                        // when the stored channel code equals 1089555. The selected flag set there
                        // records whether the lesson is live, and the toggle below reads it.
                        switch (liveListBean.getIsLive()) {
                            case 1://未开播
                            {
                                holderDetail.detailTitle.setText("【未开始】" + liveListBean.getTitle());
                                holderDetail.detailTitle.setCompoundDrawables(getScaledDrawable(R.drawable.item_live, getActivity()), null, null, null);
                                if (UserUtils.getChannelCode(Objects.requireNonNull(getActivity())).equals("1089555")) {
                                    holderDetail.liveStateLimit.setVisibility(View.VISIBLE);
                                    holderDetail.liveStateLimit.setText("开始直播");
                                    holderDetail.liveStateLimit.setSelected(false);
                                }
                                break;
                            }
                            // Codes 3 and 2 look identical in the list; only the VIP play click
                            // tells them apart, since 2 plays and 3 shows a toast.
                            case 3://直播结束
                            case 2: //有回放
                            {
                                holderDetail.detailTitle.setText("【回放】" + liveListBean.getTitle());
                                holderDetail.detailTitle.setCompoundDrawables(getScaledDrawable(R.mipmap.item_playback, getActivity()), null, null, null);

                                break;
                            }
                            case 4: //生成回放
                                holderDetail.detailTitle.setText("【回放】" + liveListBean.getTitle());
                                holderDetail.detailTitle.setCompoundDrawables(getScaledDrawable(R.mipmap.item_playback, getActivity()), null, null, null);
                                holderDetail.detailTime.setText("生成录播视频中...");
                                break;
                            case 5://直播中
                                holderDetail.detailTitle.setText("【直播中】" + liveListBean.getTitle());
                                holderDetail.detailTitle.setCompoundDrawables(getScaledDrawable(R.drawable.living, getActivity()), null, null, null);
                                if (UserUtils.getChannelCode(Objects.requireNonNull(getActivity())).equals("1089555")) {
                                    holderDetail.liveStateLimit.setVisibility(View.VISIBLE);
                                    holderDetail.liveStateLimit.setText("关闭直播");
                                    holderDetail.liveStateLimit.setSelected(true);
                                }
                                break;
                        }

                        // 开始结束直播
                        holderDetail.liveStateLimit.setOnClickListener(view -> {
                            if (UserUtils.getChannelCode(Objects.requireNonNull(getActivity())).equals("1089555")) {
                                if (holderDetail.liveStateLimit.isSelected()) {
                                    holderDetail.liveStateLimit.setText("开始直播");
                                    holderDetail.liveStateLimit.setSelected(false);
                                    // mDatas.get(i) is the same item as liveListBean; its id is
                                    // sent as a string.
                                    updateLiveState(String.valueOf(mDatas.get(i).getId()), "2");
                                } else {
                                    holderDetail.liveStateLimit.setText("关闭直播");
                                    holderDetail.liveStateLimit.setSelected(true);
                                    updateLiveState(String.valueOf(mDatas.get(i).getId()), "1");

                                }
                            }
                        });

                        // Checks run in this order: login, then the free slots by section and
                        // lesson index, then the VIP branch on the cached isLive, and last a
                        // purchase prompt. Example: a non-VIP tap on section 2 lesson 0 shows the
                        // purchase toast, while section 0 lesson 1 plays whether or not the user
                        // is VIP.
                        holderDetail.play.setOnClickListener(view -> {
                            if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                                // The first two lessons of section 0 play their cached videoUrl
                                // directly with type 2, whatever their isLive. Section 1 lesson 0
                                // asks the server instead, so its outcome follows the server's
                                // current state.
                                if(position == 0 && i ==0|| position == 0 && i ==1){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", mDatas.get(i).getTitle());
                                    bundle.putString("url", mDatas.get(i).getVideoUrl());
                                    bundle.putInt("type", 2);
                                    openActivity(PlayVideoActivity.class, bundle);
                                }else if (position == 1 && i == 0) {
                                    requestLiveDetail(String.valueOf(mDatas.get(i).getId()));
                                }else if(isVip){
                                    // States 1 and 5 go to requestLiveDetail, which decides from
                                    // the server's state; state 2 plays the cached videoUrl at
                                    // once.
                                    switch (liveListBean.getIsLive()) {
                                        case 1://未开播
                                        case 5://直播中
                                        {
                                            requestLiveDetail(String.valueOf(mDatas.get(i).getId()));
                                            break;
                                        }
                                        case 2: //有回放
                                        {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", mDatas.get(i).getTitle());
                                            bundle.putString("url", mDatas.get(i).getVideoUrl());
                                            bundle.putInt("type", 2);
                                            openActivity(PlayVideoActivity.class, bundle);
                                            break;
                                        }
                                        case 3://直播结束
                                            showToast("直播结束，不支持回放");
                                            break;

                                        case 4: //生成回放
                                            showToast("录播视频生成中");
                                            break;
                                    }
                                }else{
                                    showToast("购买后即可观看");
                                }

                            } else {
                                DialogUtils.showDialog(loginDialog, getActivity());
                            }
                        });

                    }
                };

                // Vertical scrolling is turned off so the nested lesson list does not scroll on
                // its own inside its section row.
                final LinearLayoutManager reserveLayoutManager =
                        new LinearLayoutManager(getActivity()) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                reserveLayoutManager.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(reserveLayoutManager);
                holder.courseRecycle.setAdapter(liveAdapter);

                // Flips the checked state and then sets the lesson list's visibility from the new
                // state, so after a click checked means expanded.
                holder.title.setOnClickListener(view -> {
                    if (holder.title.isChecked()) {
                        holder.title.setChecked(false);
                    } else {
                        holder.title.setChecked(true);
                    }

                    if (holder.title.isChecked()) {
                        holder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.courseRecycle.setVisibility(View.GONE);
                    }

                });
            }
        };

        // The outer list also refuses vertical scrolling, so it does not scroll by itself.
        final LinearLayoutManager reserveLayoutManager =
                new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        reserveLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(reserveLayoutManager);
        recycleLive.setAdapter(adapter);
    }


    /**
     * 跳转页面
     */
    private void openLiveRoom(String playUrl, long roomNum, String id) {
        // The no-network toast appears only when both connection checks fail. A logged-in user
        // then joins the chat room and opens LivingActivity. The room number is passed twice, as
        // the long roomNum and as its string form roomId, and isFree is false on this path.
        if (NetworkUtils.isWifiConnected(getActivity()) || NetworkUtils.isMobileConnected(getActivity())) {
            if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                joinChatRoom(roomNum);

                Bundle bundle = new Bundle();
                bundle.putString("playUrl", playUrl);
                bundle.putLong("roomNum", roomNum);
                bundle.putString("roomId", String.valueOf(roomNum));
                bundle.putString("id", id);
                bundle.putBoolean("isFree", false);
                openActivity(LivingActivity.class, bundle);

            } else {
                showToast("登录后才能观看");
            }
        } else {
            showToast("请先连接网络");
        }
    }


    /**
     * 获取直播详情
     */
    private void requestLiveDetail(String id) {
        // The request runs on the io scheduler and the callbacks on the main thread, so the toasts
        // and openActivity calls inside run on the UI thread. The server's isLive, not the cached
        // one, picks the outcome.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getLiveCourseDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveCourse.CourseBean.LiveListBean>(getActivity()) {

                    @Override
                    public void onSuccess(BaseResponse<LiveCourse.CourseBean.LiveListBean> baseLiveBeanResultBean) {

                        // A response without data shows nothing at all.
                        if (baseLiveBeanResultBean.getData() != null) {
                            switch (baseLiveBeanResultBean.getData().getIsLive()) {
                                case 1://未开播
                                {
                                    showToast("直播课程尚未开播");
                                    break;
                                }
                                case 3://直播结束
                                {
                                    showToast("直播课程已经结束，不支持观看回放");
                                    break;
                                }
                                case 2: //有回放
                                {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", baseLiveBeanResultBean.getData().getTitle());
                                    bundle.putString("url", baseLiveBeanResultBean.getData().getVideoUrl());
                                    bundle.putInt("type", 2);
                                    openActivity(PlayVideoActivity.class, bundle);
                                    break;
                                }
                                case 4: //生成回放
                                    showToast("录播视频生成中");
                                    break;
                                case 5://直播中
                                {
                                    // A live lesson opens only with a non-null videoUrl. The room
                                    // number goes through String.valueOf and then Long.parseLong,
                                    // which throws NumberFormatException if its text is not an
                                    // integer.
                                    if (baseLiveBeanResultBean.getData().getVideoUrl() != null) {
                                        openLiveRoom(baseLiveBeanResultBean.getData().getVideoUrl(), Long.parseLong(String.valueOf(baseLiveBeanResultBean.getData().getRoomNum())), id);
                                    } else {
                                        showToast("打开失败");
                                    }
                                    break;
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        // Both failure paths show the message BaseObserver passes in.
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * 开始或关闭直播
     */
    private void updateLiveState(String id, String state) {
        // state is "1" or "2", as chosen by the toggle in the lesson binder. The button was
        // already relabelled before this call, so success only shows a toast. A code error shows a
        // fixed text rather than the server's message.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .updateLiveState(id, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(getActivity()) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> stringBaseResponse) {
                        showToast("成功");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCodeError(String errorMsg) {
                        showToast("失败");
                    }
                });
    }


    /**
     * ButterKnife.bind in the constructor fills the three annotated fields through the matching
     * CourseIntroductionFragment$ViewHolder_ViewBinding class, so the section row layout must
     * contain all three ids.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The constructor's ButterKnife.bind fills all five fields through
     * CourseIntroductionFragment$DetailViewHolder_ViewBinding, so item_detail_live must contain
     * every one of these ids.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.live_state_limit)
        TextView liveStateLimit;
        @BindView(R.id.play)
        LinearLayout play;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    /**
     * setCompoundDrawables draws a drawable within its current bounds, so the bounds are set here
     * to its minimum width and height. Without this the icon would keep empty bounds and not show.
     */
    private Drawable getScaledDrawable(int id, Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Dismissing here keeps a showing login dialog from outliving the fragment. The null check
     * covers a fragment destroyed before initRecycler built the dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

    }

    @Override
    public void onDestroyView() {
        // Must pair with the single bind in createView. A second unbind throws
        // IllegalStateException.
        super.onDestroyView();
        unbinder.unbind();

    }


}
