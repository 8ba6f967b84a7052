/*
 * Shows a video course as an expandable list of chapters, each with a nested list of videos, built
 * from a BaseVideoCourse in the fragment arguments. createView binds views, builds the login
 * dialog and both adapters in initAdapters, then fills the shared chapter list in loadCourses.
 * That order matters, because loadCourses notifies courseAdapter. The vip field, read from
 * preferences, decides at bind and click time which videos show an audition badge and which open
 * the player. A tap on a video starts PlayVideoActivity, shows a VIP prompt or shows the login
 * dialog.
 */
package com.dalvalia.onemsoffice.fragment.skillsFragment;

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

@SuppressLint("ValidFragment")
public class SkillsCourseIntroductionFragment extends BaseFragment {
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    Unbinder unbinder;
    private LoginDialog loginDialog;
    /**
     * Backs courseAdapter. The same list object is handed to the adapter, so it is refilled in
     * place rather than replaced.
     */
    private List<BaseVideoCourse.CourseBean> courseItems = new ArrayList<>();
    private List<BaseVideoCourse.CourseBean> courseSource = new ArrayList<>();
    /**
     * Reassigned on every chapter bind, so it holds only the adapter of the most recently bound
     * chapter; each chapter's RecyclerView keeps its own.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean> videoAdapter;
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean> courseAdapter;
    /**
     * Set in loadCourses from the "thesisVip" preference; false until then and when the key is
     * absent. The inner adapters read it when rows are bound and clicked, not when they are built.
     */
    private boolean vip = false;
    private int currentIndex;

    //实例化的适配器
    private void initAdapters() {

        // requireContext throws if the fragment is not attached. This method must run before
        // loadCourses so that courseAdapter exists when it is notified.
        loginDialog = new LoginDialog(requireContext());
        courseAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean>(getActivity(), courseItems, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, BaseVideoCourse.CourseBean itemsBean) {
                final ViewHolder holder = (SkillsCourseIntroductionFragment.ViewHolder) viewHolder;
                holder.title.setText(itemsBean.getTitle());

                // Only the first chapter starts expanded with its title checked; the rest start
                // collapsed.
                if (position == 0) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                    holder.title.setChecked(true);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                }

                final List<BaseVideoCourse.CourseBean.VideoListBean> videoList = itemsBean.getVideoList();
                // A new child adapter is built on each bind over that chapter's own video list, so
                // a click resolves its position against the videos of the chapter it belongs to.
                videoAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean>(SkillsCourseIntroductionFragment.this.getActivity(), videoList, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, BaseVideoCourse.CourseBean.VideoListBean listBean) {
                        DetailViewHolder videoViewHolder = (DetailViewHolder) viewHolder;
                        // Non-VIP users see the audition badge on positions 0 and 1 only; VIP
                        // users see it on none.
                        if (!SkillsCourseIntroductionFragment.this.vip) {
                            if (position < 2) {
                                videoViewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                videoViewHolder.liveAudition.setVisibility(View.GONE);
                            }
                        } else {
                            videoViewHolder.liveAudition.setVisibility(View.GONE);
                        }
                        videoViewHolder.detailTitle.setText(listBean.getContent());
                        // A minute value of 0 shows a placeholder label instead of a duration;
                        // otherwise, e.g. 12 is shown followed by a minute suffix.
                        if (listBean.getMinute() == 0) {
                            videoViewHolder.detailTime.setText("更新中");
                        } else {
                            videoViewHolder.detailTime.setText(listBean.getMinute() + "分钟");
                        }
                        // Checks run in the order login, then VIP, then position. E.g. a logged-in
                        // non-VIP user tapping position 2 gets the VIP dialog, positions 0 and 1
                        // open the player with "isLoadAd" false, and a VIP user opens any video
                        // with "isVip" true.
                        videoViewHolder.play.setOnClickListener(v -> {
                            if (SkillsCourseIntroductionFragment.this.isLogin()) {
                                Bundle bundle = new Bundle();
                                if (SkillsCourseIntroductionFragment.this.vip) {
                                    bundle.putString("title", videoList.get(position).getContent());
                                    bundle.putString("url", videoList.get(position).getUrl());
                                    bundle.putBoolean("isVip", SkillsCourseIntroductionFragment.this.vip);
                                    SkillsCourseIntroductionFragment.this.openActivity(PlayVideoActivity.class, bundle);
                                } else {
                                    if (position < 2) {
                                        bundle.putString("title", videoList.get(position).getContent());
                                        bundle.putString("url", videoList.get(position).getUrl());
                                        bundle.putBoolean("isLoadAd", false);
                                        SkillsCourseIntroductionFragment.this.openActivity(PlayVideoActivity.class, bundle);
                                    } else {
                                        AppUtils.showVipDialog(SkillsCourseIntroductionFragment.this.requireContext(), true);
                                    }
                                }
                            } else {
                                AppUtils.showLoginDialog(SkillsCourseIntroductionFragment.this.loginDialog,
                                        SkillsCourseIntroductionFragment.this.getActivity());
                            }
                        });
                    }
                };
                // Vertical scrolling is turned off, so the nested list does not scroll on its own.
                LinearLayoutManager manager = new LinearLayoutManager(SkillsCourseIntroductionFragment.this.getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                holder.courseRecycle.setLayoutManager(manager);
                holder.courseRecycle.setAdapter(videoAdapter);
                // A tap flips the title's checked state first; the video list is then shown when
                // checked and hidden when not.
                holder.title.setOnClickListener(v -> {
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
        // The chapter list does not scroll on its own either.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(layoutManager);
        recycleLive.setAdapter(courseAdapter);
    }


    private void loadCourses(){
        // 获取课程
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, vip keeps its value and no event is posted.
        if (bundle != null) {
            BaseVideoCourse courseBean = (BaseVideoCourse) bundle.getSerializable("courseBean");
            if (courseBean != null) {
                // Both lists are cleared before refilling, so a repeated call does not duplicate
                // chapters.
                courseSource.clear();
                courseSource.addAll(courseBean.getCourse());
                courseItems.clear();
                courseItems.addAll(courseBean.getCourse());
                courseAdapter.notifyDataSetChanged();
            }

            // Read even when no course was found in the arguments.
            vip = SpUtils.getBoolean("thesisVip", false);

            // Posted whenever arguments exist, including when they hold no course.
            EventBus.getDefault().post(new ViewpagerGo(true));
        }
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_currency, null);
        unbinder = ButterKnife.bind(this, rootView);

        initAdapters();

        loadCourses();

        return rootView;
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses the dialog if it is still showing and drops the reference, since it was built
        // from this fragment's context.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycleLive through the binding made in createView.
        unbinder.unbind();
    }

    /**
     * Holds one video row; ButterKnife.bind in the constructor fills the fields from the row view.
     */
    static class DetailViewHolder extends BaseViewHolder {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.live_audition)
        TextView liveAudition;
        @BindView(R.id.play)
        LinearLayout play;
        @BindView(R.id.live_state_limit)
        TextView liveStateLimit;

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);



        }
    }

    /**
     * Holds one chapter row: tapping the checkable title shows or hides courseRecycle, which lists
     * that chapter's videos.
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
}
