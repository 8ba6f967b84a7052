/*
 * Shows a video course as an outer list of course sections, each of which expands into a nested
 * list of its videos, and decides for each video whether it can be played. createView binds the
 * views and builds the adapters. It then reads the course data and a product type from the
 * fragment arguments, and the type picks which stored VIP flag applies. While rows are bound,
 * non-VIP users see a free-trial badge on the first few videos of known sections. Tapping a video
 * opens the player, the VIP dialog or the login dialog, depending on login state, VIP state and
 * the video's index.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.util.SpUtils;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础视频课程介绍Fragment
 */
@SuppressLint("ValidFragment")
public class BaseVideoCourseIntroductionFragment extends BaseFragment {


    /**
     * List handed to courseAdapter; loadArguments refills it in place with clear and addAll and
     * then notifies the adapter.
     */
    private List<BaseVideoCourse.CourseBean> courseList = new ArrayList<>();
    private List<BaseVideoCourse.CourseBean> courses = new ArrayList<>();
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean> courseAdapter;
    /**
     * Reassigned on every course row bind, so it refers only to the nested adapter bound last;
     * each row keeps its own adapter through setAdapter.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean> videoAdapter;


    /**
     * Read both when rows are bound and when a video is tapped, so its value at tap time decides
     * what playback does.
     */
    private boolean isVip = false;//是否是VIP 默认不是
    private LoginDialog loginDialog;
    /**
     * Product type from the arguments: 1, 3, 4 and 5 each select a stored VIP flag, and any other
     * value leaves isVip unchanged.
     */
    private int type;

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    /**
     * Returned by ButterKnife.bind in createView and released in onDestroyView.
     */
    Unbinder binding;

    private void loadArguments() {
        //接收参数
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded, isVip stays false and no ViewpagerGo event is
        // posted.
        if (arguments != null) {
            BaseVideoCourse courseBean = (BaseVideoCourse) arguments.getSerializable("courseBean");
            if (courseBean != null) {
                courses.clear();
                courses.addAll(courseBean.getCourse());
                courseList.clear();
                courseList.addAll(courseBean.getCourse());
                courseAdapter.notifyDataSetChanged();
            }
            //接收VIP判断条件
            type = arguments.getInt("type");
            // Each case reads a per-user flag keyed by a prefix plus the user id. For example,
            // type 4 with user id 42 reads WordVip42. A type outside 1, 3, 4 and 5 keeps the
            // earlier value of isVip, which is false by default.
            switch (type) {
                case 1:
                    isVip = SpUtils.getBoolean("VideoVip" + getUserId(), false);
                    break;
                case 3://Excel
                    isVip = SpUtils.getBoolean("ExcelVip" + getUserId(), false);
                    break;
                case 4://Word
                    isVip = SpUtils.getBoolean("WordVip" + getUserId(), false);
                    break;
                case 5://PPT
                    isVip = SpUtils.getBoolean("PPTVip" + getUserId(), false);
                    break;
            }

            // Posted on the default EventBus after the VIP state is set, and sent whether or not
            // courseBean was present.
            EventBus.getDefault().post(new ViewpagerGo(true));
        }
    }

    private void initAdapters() {
        // Needs an attached context, because requireContext throws otherwise; this one dialog is
        // reused for every login prompt and released in onDestroy.
        loginDialog = new LoginDialog(requireContext());
        //课程
        courseAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean>(getActivity(), courseList, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, BaseVideoCourse.CourseBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(item.getTitle());
                // Only the first course section starts expanded with its title checked; the other
                // sections start collapsed.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }

                List<BaseVideoCourse.CourseBean.VideoListBean> videoList = item.getVideoList();
                // A fresh nested adapter is built on every bind for this section's videos, so
                // rebinding a recycled row replaces the previous section's list.
                videoAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean>(getActivity(), videoList, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int videoPosition, BaseVideoCourse.CourseBean.VideoListBean videoItem) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        //设置免费试听
                        if (!isVip) {
                            // position is the outer row index captured from the enclosing bind,
                            // not videoPosition.
                            switch (courseList.get(position).getTitle()) {
                                case "电子表格Excel":
                                case "文字处理Word":
                                case "演示文稿PPT":
                                    //如果当前视频是前5个 免费试听显示
                                    if (videoPosition < 5) {
                                        detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                    } else {
                                        detailViewHolder.liveAudition.setVisibility(View.GONE);
                                    }
                                    break;

                                case "上网邮件题":
                                case "Windows 基本操作题":
                                    //如果当前视频是前2个 免费试听显示
                                    if (videoPosition < 2) {
                                        detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                                    } else {
                                        detailViewHolder.liveAudition.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                        } else {
                            detailViewHolder.liveAudition.setVisibility(View.GONE);
                        }

                        detailViewHolder.detailTitle.setText(videoItem.getContent());
                        // A minute count of 0 shows the updating placeholder instead of a
                        // duration; a count of 12, for example, shows 12分钟.
                        if (videoItem.getMinute() == 0) {
                            detailViewHolder.detailTime.setText("更新中");
                        } else {
                            detailViewHolder.detailTime.setText(videoItem.getMinute() + "分钟");
                        }
                        // 播放
                        detailViewHolder.play.setOnClickListener(v -> {
                            // Login is checked on every tap; a logged-out user gets only the
                            // shared login dialog.
                            if (isLogin()) {
                                Bundle bundle = new Bundle();
                                // 是VIP
                                if (isVip) {
                                    bundle.putString("title", videoList.get(videoPosition).getContent());
                                    bundle.putString("url", videoList.get(videoPosition).getUrl());
                                    bundle.putBoolean("isVip", isVip);
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else {// 不是VIP
                                    //设置免费试听
                                    switch (courseList.get(position).getTitle()) {
                                        case "电子表格Excel":
                                        case "文字处理Word":
                                        case "演示文稿PPT":
                                            //如果当前视频是前5个 免费试听
                                            if (videoPosition < 5) {
                                                bundle.putString("title", videoList.get(videoPosition).getContent());
                                                bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                bundle.putBoolean("isLoadAd", false);// 是否走广告
                                                openActivity(PlayVideoActivity.class, bundle);
                                            } else {
                                                AppUtils.showVipDialog(requireContext(), false);
                                            }
                                            break;

                                        case "上网邮件题":
                                        case "Windows 基本操作题":
                                            //如果当前视频是前2个 免费试听
                                            if (videoPosition < 2) {
                                                bundle.putString("title", videoList.get(videoPosition).getContent());
                                                bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                bundle.putBoolean("isLoadAd", false);// 是否走广告
                                                openActivity(PlayVideoActivity.class, bundle);
                                            } else {
                                                AppUtils.showVipDialog(requireContext(), false);
                                            }
                                            break;
                                    }
                                }
                            } else {
                                AppUtils.showLoginDialog(loginDialog, getActivity());
                            }
                        });
                    }
                };
                // Returning false from canScrollVertically keeps the nested list from scrolling on
                // its own. A new manager is made on each bind because a layout manager can be
                // attached to only one RecyclerView.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity()) {

                    //禁止滑动
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager1.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(linearLayoutManager1);
                viewHolder.courseRecycle.setAdapter(videoAdapter);

                // Each tap flips the checked state and then shows the nested list when checked or
                // hides it when not, so the section toggles open or closed.
                viewHolder.title.setOnClickListener(v -> {
                    if (viewHolder.title.isChecked()) {
                        viewHolder.title.setChecked(false);
                    } else {
                        viewHolder.title.setChecked(true);
                    }
                    if (viewHolder.title.isChecked()) {
                        viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };

        // The outer list also reports no vertical scrolling, so it never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(linearLayoutManager);
        recycleLive.setAdapter(courseAdapter);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from a container are applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_currency, null);
        binding = ButterKnife.bind(this, view);
        // Order matters: initAdapters creates courseAdapter and the login dialog, and
        // loadArguments then fills and notifies that adapter, which would still be null if the
        // calls were swapped.
        initAdapters();
        loadArguments();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 登录dialog
        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; binding is set in createView, so this relies on createView
        // having run.
        binding.unbind();
    }

    /**
     * Holder for one course section row; binding in the constructor fills its three annotated view
     * fields from the row view.
     */
    static class ViewHolder extends BaseViewHolder {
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
     * Holder for one video row; binding in the constructor fills its five annotated view fields
     * from the row view.
     */
    static class DetailViewHolder extends BaseViewHolder {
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


}
