/*
 * Shows a video course as a list of sections that expand, each holding its own list of videos.
 * createView inflates the layout, binds the views and builds the adapters. loadPageData then
 * copies the sections from the "courseBean" argument into the list the outer adapter shows, and
 * posts a ViewpagerGo event. Each section row builds an inner adapter over that section's videos.
 * Tapping a title toggles the inner list, and tapping a video plays it or opens a link if the user
 * is logged in, otherwise it shows the login dialog.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
public class WordVideoCourseIntroductionFragment extends BaseFragment {

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    /**
     * Holds the binding that ButterKnife.bind returns in createView; onDestroyView unbinds it, so
     * it must be set before the view is destroyed.
     */
    Unbinder unbinder;
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean> courseAdapter;
    /**
     * Reassigned every time a section row is bound, so it refers to the adapter of the section
     * bound most recently; each inner list keeps its own adapter.
     */
    private BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean> videoAdapter;
    private List<BaseVideoCourse.CourseBean> courses = new ArrayList<>();
    /**
     * Staging copy of the argument's sections; loadPageData refills it first and then copies it
     * into courses.
     */
    private List<BaseVideoCourse.CourseBean> courseList = new ArrayList<>();
    private LoginDialog loginDialog;


    @Override
    public View createView(LayoutInflater inflater,
                             ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        // Must run before loadPageData, because loadPageData calls notifyDataSetChanged on courseAdapter.
        setAdapter();
        loadPageData();
        return v;
    }


    private void setAdapter() {
        // The dialog is built once per view creation and reused by every video click;
        // requireNonNull throws if the fragment has no activity at this point.
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
        // The adapter holds the courses list itself. loadPageData refills that same list in place, so
        // the field must not be reassigned.
        courseAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }


            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, BaseVideoCourse.CourseBean o) {


                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(o.getTitle());
                // Only the first section starts expanded, with its title checked; every other
                // section starts collapsed.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }
                // The inner adapter and the click handler below both read this same list, the
                // handler by position2.
                final List<BaseVideoCourse.CourseBean.VideoListBean> videoList = o.getVideoList();
                videoAdapter = new BaseRecyclerAdapter<BaseVideoCourse.CourseBean.VideoListBean>(getActivity(), videoList, R.layout.item_detail_live) {

                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }


                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder
                            (RecyclerView.ViewHolder holder, final int position2, BaseVideoCourse.CourseBean.VideoListBean o) {

                        final DetailViewHolder holder2 = (DetailViewHolder) holder;
                        holder2.detailTitle.setText(o.getContent());

                        // A length of 0 minutes shows placeholder text instead of a duration; a
                        // length of 12 shows "12" followed by the minutes unit.
                        if (o.getMinute() == 0) {
                            holder2.detailTime.setText("更新中");
                        } else {
                            holder2.detailTime.setText(o.getMinute() + "分钟");
                        }
                        holder2.play.setOnClickListener(v -> {

                            // The login check runs at click time, so a user who logs in after the
                            // list is shown can play without the list being rebuilt.
                            if (UserUtils.isLoggedIn(Objects.requireNonNull(getActivity()))) {
                                Bundle bundle = new Bundle();
                                // A jeep type of 1 plays in PlayVideoActivity with title and url. A
                                // type of 2 opens bzurl. Any other value does nothing.
                                if (videoList.get(position2).getJeepType()==1){
                                    bundle.putString("title", videoList.get(position2).getContent());
                                    bundle.putString("url", videoList.get(position2).getUrl());
                                    openActivity(PlayVideoActivity.class, bundle);

                                }else if (videoList.get(position2).getJeepType()==2){
                                    DialogUtils.openUrl(getActivity(),videoList.get(position2).getBzurl());
                                }

                            } else {

                                DialogUtils.showLoginDialog(loginDialog, getActivity());

                            }


                        });

                    }
                };
                // Vertical scrolling is turned off, so the inner rows are laid out in full inside
                // the section row instead of scrolling on their own.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(linearLayoutManager);
                viewHolder.courseRecycle.setAdapter(videoAdapter);

                // Each tap flips the checked state, then shows the video list when checked and
                // hides it when not; the first section starts checked, so its first tap collapses
                // it.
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
        // The outer list likewise does not scroll vertically by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recycleLive.setLayoutManager(linearLayoutManager);
        recycleLive.setAdapter(courseAdapter);


    }


    /**
     * 视频列表
     */
    static class DetailViewHolder extends BaseViewHolder2 {

        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.play)
        LinearLayout play;


        DetailViewHolder(View view) {
            super(view);
            // Fills the annotated fields by looking up each id in this row view; a missing id
            // throws.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for one section row: a title that can be checked and the nested video list it expands
     * or collapses.
     */
    static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers a fragment destroyed before setAdapter created the dialog;
        // dropping the reference lets it go with the fragment.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recycleLive to null; a second call without a new createView in between throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void loadPageData() {
        // With no arguments or no "courseBean" entry, both lists stay empty and no event is
        // posted.
        Bundle bundle = getArguments();
        if (bundle != null) {
            BaseVideoCourse openclaw = (BaseVideoCourse) bundle.getSerializable("courseBean");
            if (openclaw != null) {
                courseList.clear();
                // getCourse must not return null here, because addAll throws NullPointerException
                // on a null collection.
                courseList.addAll(openclaw.getCourse());
                courses.clear();
                courses.addAll(courseList);
                courseAdapter.notifyDataSetChanged();
                // ViewpagerGo(true) is posted only after sections have been loaded into courses.
                EventBus.getDefault().post(new ViewpagerGo(true));
            }
        }
    }

}
