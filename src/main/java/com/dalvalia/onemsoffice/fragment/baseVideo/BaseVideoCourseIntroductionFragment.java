/*
 * Shows a course's sections as an expandable list, where each section holds a nested list of
 * videos with durations, free-preview labels and a play action. createView binds the views, builds
 * the section adapter in setupViews, and then bindCourseArguments fills the shared courses list
 * from the fragment arguments and reads the type that picks the access check. The nested bind and
 * click code reads hasAccess and courseType. Those two values decide which videos show the preview
 * label, and which open PlayVideoActivity instead of a purchase toast. Users who are not logged in
 * get the login dialog instead.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class BaseVideoCourseIntroductionFragment extends BaseFragment {
    /**
     * Holds the binding made in createView. After onDestroyView releases it, recycleLive and
     * noNetwork are null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Reassigned on every section bind, so it refers only to the adapter of the section bound most
     * recently. Each section's own list keeps its adapter through setAdapter.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean> videoAdapter;
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean> courseAdapter;
    /**
     * Backing list of courseAdapter, passed by reference. bindCourseArguments must refill this
     * same instance, not replace it, for notifyDataSetChanged to show the new sections.
     */
    private List<BaseVideoCourse.CourseBean> courses = new ArrayList<>();
    private List<BaseVideoCourse.CourseBean> courseList = new ArrayList<>();

    /**
     * Set only in bindCourseArguments, from the UserUtils check that matches courseType. It stays
     * false for an unknown type or missing arguments, which leaves every video under the preview
     * limits below.
     */
    private boolean hasAccess = false;
    /**
     * Taken from the type argument. Type 1 applies per-title limits across all sections, while 3,
     * 4 and 5 give a preview only to the one section whose title the code pairs with them.
     */
    private int courseType;
    private LoginDialog loginDialog;


    /**
     * 初始化适配器
     */
    private void setupViews() {
        //设置视频列表
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
        // Outer adapter: one row per section, inflated from item_course_introduction_fragment and
        // held in a ViewHolder.
        courseAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final BaseVideoCourse.CourseBean model) {
                final ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.title.setText(model.getTitle());

                // Only the first section starts expanded and checked. Other rows just hide their
                // video list and leave the title's checked state unchanged.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }


                //设置子列表
                final List<BaseVideoCourse.CourseBean.VideoListBean> videoList = model.getVideoList();

                //设置item布局填充视频适配器
                videoAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean>(getActivity(), videoList, R.layout.item_detail_live) {
                    // The nested adapter captures this section's videoList and outer position. The
                    // bind and click code below therefore looks up the section title by position
                    // and the video by videoPosition within that list.
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void bindViewHolder(RecyclerView.ViewHolder holder2, final int videoPosition, final BaseVideoCourse.CourseBean.VideoListBean model2) {

                        DetailViewHolder detailHolder = (DetailViewHolder) holder2;

                        // With access, the preview label is left as the layout or an earlier bind
                        // set it. Without access, the rules below show it only on the first few
                        // videos. For example, with type 1 in the Word section, videoPosition 0 to
                        // 3 show the label and 4 onward hide it.
                        if (!hasAccess) {

                            switch (courseType) {
                                case 1:
                                    // courses.get(position) is the section that owns this video
                                    // list, so the title switch compares against that section's
                                    // title.
                                    switch (courses.get(position).getTitle()) {
                                        //word
                                        case "文字处理Word":
                                            if (videoPosition < 4) {
                                                detailHolder.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                detailHolder.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        //excel
                                        case "电子表格Excel":
                                            if (videoPosition < 4) {
                                                detailHolder.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                detailHolder.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        //windows
                                        //网络
                                        case "Windows 基本操作题":
                                        // The Windows and web-mail sections share one rule: only
                                        // videoPosition 0 is free.
                                        case "上网邮件题":
                                            if (videoPosition < 1) {
                                                detailHolder.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                detailHolder.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        //ppt
                                        case "演示文稿PPT":
                                            // PPT sections get two free videos, positions 0 and 1.
                                            if (videoPosition < 2) {
                                                detailHolder.liveAudition.setVisibility(View.VISIBLE);
                                            } else {
                                                detailHolder.liveAudition.setVisibility(View.GONE);
                                            }
                                            break;
                                        default:
                                            break;

                                    }
                                    break;
                                //word
                                case 4:
                                    // For type 4, only the section whose title matches the Word
                                    // string is touched. Other sections keep whatever label
                                    // visibility they already had.
                                    if (courses.get(position).getTitle().equals("文字处理Word")) {
                                        if (videoPosition < 4) {
                                            detailHolder.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            detailHolder.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                //excel
                                case 3:
                                    if (courses.get(position).getTitle().equals("电子表格Excel")) {
                                        if (videoPosition < 4) {
                                            detailHolder.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            detailHolder.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                //ppt
                                case 5:
                                    if (courses.get(position).getTitle().equals("演示文稿PPT")) {
                                        if (videoPosition < 2) {
                                            detailHolder.liveAudition.setVisibility(View.VISIBLE);
                                        } else {
                                            detailHolder.liveAudition.setVisibility(View.GONE);
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }

                        }

                        detailHolder.detailTitle.setText(model2.getContent());
                        // A minute value of 0 shows the 更新中 placeholder. Otherwise the number is
                        // followed by 分钟, so 12 gives 12分钟.
                        if (model2.getMinute() == 0) {
                            detailHolder.detailTime.setText("更新中");
                        } else {
                            detailHolder.detailTime.setText(model2.getMinute() + "分钟");
                        }


                        // The listener reads login state, hasAccess and courseType when tapped,
                        // not when bound. A change made after binding therefore applies on the
                        // next tap.
                        detailHolder.play.setOnClickListener(view -> {
                            if (UserUtils.isLoggedIn(Objects.requireNonNull(getActivity()))) {
                                Bundle bundle = new Bundle();
                                // With access, any video plays. Its title and url go into the
                                // bundle under those keys for PlayVideoActivity.
                                if (hasAccess) {

                                    // videoList.get(videoPosition) is the same item as model2,
                                    // taken through the captured list.
                                    bundle.putString("title", videoList.get(videoPosition).getContent());
                                    bundle.putString("url", videoList.get(videoPosition).getUrl());
                                    openActivity(PlayVideoActivity.class, bundle);

                                } else {
                                    // Without access, the same limits as the preview label decide
                                    // playback. A video past the limit shows the purchase toast,
                                    // for example the fifth Word video (videoPosition 4) under
                                    // type 1.
                                    switch (courseType) {
                                        case 1:
                                            switch (courses.get(position).getTitle()) {
                                                //word
                                                case "文字处理Word":
                                                    if (videoPosition < 4) {
                                                        bundle.putString("title", videoList.get(videoPosition).getContent());
                                                        bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                        openActivity(PlayVideoActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后观看学习");
                                                    }
                                                    break;
                                                //excel
                                                case "电子表格Excel":
                                                    if (videoPosition < 4) {
                                                        bundle.putString("title", videoList.get(videoPosition).getContent());
                                                        bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                        openActivity(PlayVideoActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后观看学习");
                                                    }
                                                    break;
                                                //windows,网络
                                                case "Windows 基本操作题":
                                                case "上网邮件题":
                                                    if (videoPosition < 1) {
                                                        bundle.putString("title", videoList.get(videoPosition).getContent());
                                                        bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                        openActivity(PlayVideoActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后观看学习");
                                                    }
                                                    break;
                                                //ppt
                                                case "演示文稿PPT":
                                                    if (videoPosition < 2) {
                                                        bundle.putString("title", videoList.get(videoPosition).getContent());
                                                        bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                        openActivity(PlayVideoActivity.class, bundle);
                                                    } else {
                                                        showToast("请先购买后观看学习");
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;

                                        //word
                                        case 4:
                                            // For types 3, 4 and 5, a tap in a section whose title
                                            // does not match does nothing: no playback and no
                                            // toast.
                                            if (courses.get(position).getTitle().equals("文字处理Word")) {
                                                if (videoPosition < 4) {
                                                    bundle.putString("title", videoList.get(videoPosition).getContent());
                                                    bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                    openActivity(PlayVideoActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后观看学习");
                                                }
                                            }
                                            break;
                                        //excel
                                        case 3:
                                            if (courses.get(position).getTitle().equals("电子表格Excel")) {
                                                if (videoPosition < 4) {
                                                    bundle.putString("title", videoList.get(videoPosition).getContent());
                                                    bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                    openActivity(PlayVideoActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后观看学习");
                                                }

                                            }
                                            break;
                                        //ppt
                                        case 5:
                                            if (courses.get(position).getTitle().equals("演示文稿PPT")) {
                                                if (videoPosition < 2) {
                                                    bundle.putString("title", videoList.get(videoPosition).getContent());
                                                    bundle.putString("url", videoList.get(videoPosition).getUrl());
                                                    openActivity(PlayVideoActivity.class, bundle);
                                                } else {
                                                    showToast("请先购买后观看学习");
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                // Users who are not logged in get the login dialog created in
                                // setupViews, whatever their access.
                                DialogUtils.showLoginDialog(loginDialog, getActivity());
                            }
                        });

                    }

                };


                //设置item启动布局管理器
                LinearLayoutManager manager1 = new LinearLayoutManager(getActivity()) {
                    // Vertical scrolling is turned off, so the nested video list never scrolls by
                    // itself and drags go to its container.
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Keeps videos in top-to-bottom order.
                manager1.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(manager1);
                viewHolder.courseRecycle.setAdapter(videoAdapter);

                // Flipping the checked state and then reading it back keeps the video list visible
                // exactly while the title is checked. Each tap toggles both together.
                viewHolder.title.setOnClickListener(view -> {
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


        //新建recycle管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            // The section list uses the same non-scrolling manager, so it never scrolls by itself
            // either.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycleLive.setLayoutManager(manager);
        // The adapter is attached while courses is still empty. Rows appear once
        // bindCourseArguments fills the list and notifies the adapter.
        recycleLive.setAdapter(courseAdapter);
    }

    /**
     * Must run after setupViews, because it calls notifyDataSetChanged on courseAdapter, which is
     * still null before then. A missing courseBean leaves the lists as they were, but the type is
     * still read and the event is still posted.
     */
    private void bindCourseArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            BaseVideoCourse courseBean = (BaseVideoCourse) arguments.getSerializable("courseBean");
            if (courseBean != null) {
                courseList.clear();
                courseList.addAll(courseBean.getCourse());

                courses.clear();
                courses.addAll(courseBean.getCourse());
                courseAdapter.notifyDataSetChanged();
            }

            // getInt returns 0 when the type key is absent. That value falls to default and leaves
            // hasAccess false.
            courseType = arguments.getInt("type");
            switch (courseType) {
                case 1:
                    hasAccess = UserUtils.hasBasicCourseAccess(getActivity());
                    break;
                //Excel
                case 3:
                    hasAccess = UserUtils.hasExcelCourseAccess(getActivity());
                    break;
                //Word
                case 4:
                    hasAccess = UserUtils.hasWordCourseAccess(getActivity());
                    break;
                //PPT
                case 5:
                    hasAccess = UserUtils.hasPptCourseAccess(getActivity());
                    break;
                default:
                    break;

            }


            // A ViewpagerGo(true) event is posted on the default EventBus whenever arguments
            // exist, even if courseBean was missing.
            EventBus.getDefault().post(new ViewpagerGo(true));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // turned into layout params at this point.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        // Binding must come before setupViews, which uses recycleLive.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        bindCourseArguments();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // The null check covers a fragment destroyed before setupViews created the dialog.
        // Dropping the reference after dismissing lets a later call skip this block.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycleLive and noNetwork through the generated binding. Calling it a second time
        // on the same unbinder would throw.
        unbinder.unbind();
    }

    /**
     * 对应courseitem
     */
    static class ViewHolder extends BaseViewHolder2 {

        /**
         * Section row: a preview icon, the checkable section title and the nested video list, all
         * filled by the ButterKnife bind in the constructor.
         */
        @BindView(R.id.free_audition)
        ImageView freeAudition;
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;


        ViewHolder(View view) {
            super(view);
            // The returned Unbinder is discarded, so these fields stay bound for the holder's
            // whole life.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 对应detailitem
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        /**
         * Video row: the title, the duration text, the preview label, a liveStateLimit view that
         * this fragment never sets, and the play area that receives the tap.
         */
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
            // Same pattern as ViewHolder: the binding's Unbinder is discarded, so the fields are
            // never cleared.
            ButterKnife.bind(this, view);
        }
    }

}
