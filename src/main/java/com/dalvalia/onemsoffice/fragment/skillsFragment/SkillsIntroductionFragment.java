/*
 * Shows a video course's introduction: title, price, buyer count, validity, cover, three bottom
 * images and a teacher list that starts with only the first teacher and expands to all of them on
 * a click. createView binds the views, builds the teacher adapter, then fills everything from the
 * "courseBean" argument. The adapter must exist before bindCourseInfo runs, because that method
 * calls notifyDataSetChanged on it. visibleTeachers is what the adapter renders and allTeachers
 * holds the full set; the click handler copies between them. A LiveDiscount event received on the
 * main thread shows or hides the yjLiner block.
 */
package com.dalvalia.onemsoffice.fragment.skillsFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SkillsIntroductionFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    @BindView(R.id.validity)
    TextView validity;
    private BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean> adapter;
    /**
     * List handed to the adapter. It is always changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps the same list object.
     */
    private List<BaseVideoCourse.TeacherInfoBean> visibleTeachers = new ArrayList<>();
    /**
     * Full teacher list of the course. It stays empty unless bindCourseInfo finds at least one
     * teacher, and while it is empty toggleTeacherList does nothing.
     */
    private List<BaseVideoCourse.TeacherInfoBean> allTeachers = new ArrayList<>();
    /**
     * Starts empty, so tapping play before any course is bound shows the failure toast instead of
     * opening the player.
     */
    private String videoUrl = "";

    @SuppressLint("SetTextI18n")
    private void bindCourseInfo() {
        Bundle bundle = getArguments();
        // Without arguments nothing is filled in, not even the bottom images, and the teacher list
        // stays empty.
        if (bundle == null) {
            return;
        }
        BaseVideoCourse course = (BaseVideoCourse) bundle.getSerializable("courseBean");
        // The three bottom images load whenever arguments exist, even when the course entry in
        // them is missing.
        AppUtils.loadLocalImage(getActivity(), R.mipmap.skills_bottom_bg_one, introductionBottom);
        AppUtils.loadLocalImage(getActivity(), R.mipmap.skills_bottom_bg_two, introductionBottom1);
        AppUtils.loadLocalImage(getActivity(), R.mipmap.skills_bottom_bg_three, introductionBottom2);
        if(course != null) {
            validity.setText(AppUtils.formatValidity(course.getUnit(),course.getDeadline()));
            buyPrice.setVisibility(View.VISIBLE);
            buyPrice.setText("¥" + course.getSum());
            tvBuyNum.setText("已有" + course.getNum() + "人购买");
            liveIntroductionTitle.setText(course.getName());
            ImageLoader.loadRoundedImage(getActivity(), course.getVideoCover(), introductionCover, 10);
            videoUrl = course.getVideoUrl();
            // A course without teachers returns here and leaves both lists empty, so the more
            // click has no effect later.
            if (course.getTeacherInfo() == null || course.getTeacherInfo().size() <= 0) {
                return;
            }
            visibleTeachers.clear();
            allTeachers.clear();
            allTeachers.addAll(course.getTeacherInfo());
            // The collapsed state shows only the first teacher. subList(0, 1) stays in range
            // because the check above guarantees at least one entry. For example, with 3 teachers
            // allTeachers holds 3 and visibleTeachers holds 1.
            visibleTeachers.addAll(allTeachers.subList(0, 1));
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("SetTextI18n")
    private void initTeacherAdapter() {
        // Renders visibleTeachers with the item_live_teacher_desc row layout. Each row is wrapped
        // in ViewHolder, whose binding fills the seven fields used by bindViewHolder.
        adapter = new BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean>(getActivity(), visibleTeachers, R.layout.item_live_teacher_desc) {
            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, BaseVideoCourse.TeacherInfoBean info) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Every field of a row is overwritten from the bean at its position, so recycled
                // rows keep no values from earlier beans.
                ImageLoader.loadImage(SkillsIntroductionFragment.this.getActivity(), info.getPic(), viewHolder.item_head);
                viewHolder.item_name.setText(info.getName());
                viewHolder.item_signature.setText(info.getDigest());
                viewHolder.item_score.setText(info.getScore());
                viewHolder.item_num.setText(info.getNum());
                viewHolder.item_time.setText(info.getTeachingTime());
                viewHolder.item_desc.setText(info.getDesc());
            }
        };
        // The list never scrolls on its own. It shows as many rows as visibleTeachers holds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleTeacher.setLayoutManager(layoutManager);
        recycleTeacher.setAdapter(adapter);
    }

    /**
     * expand=true copies every teacher into the visible list and marks tvMore selected; false cuts
     * the list back to the first teacher and clears the selection. With 3 teachers, expanding
     * gives 3 rows and collapsing gives 1.
     */
    private void toggleTeacherList(boolean expand) {
        if (allTeachers == null || allTeachers.size() <= 0) {
            return;
        }
        if (expand) {
            visibleTeachers.clear();
            visibleTeachers.addAll(allTeachers);
            adapter.notifyDataSetChanged();
            tvMore.setSelected(true);
            tvMore.setText("收起");
            return;
        }
        visibleTeachers.clear();
        visibleTeachers.addAll(allTeachers.subList(0, 1));
        adapter.notifyDataSetChanged();
        tvMore.setSelected(false);
        tvMore.setText("展开更多");
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_head)
        CircleImageView item_head;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_signature)
        TextView item_signature;
        @BindView(R.id.item_score)
        TextView item_score;
        @BindView(R.id.item_num)
        TextView item_num;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_desc)
        TextView item_desc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent. Binding must come before initTeacherAdapter,
        // which uses recycleTeacher, and the adapter must exist before bindCourseInfo notifies it.
        View view = inflater.inflate(R.layout.fragment_skills_introduction, null);
        unbinder = ButterKnife.bind(this, view);
        initTeacherAdapter();
        bindCourseInfo();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and detaches the click listeners. A second call throws.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveDiscount discount) {
        // A discount shows the yjLiner block; otherwise it is set to GONE, so it takes no layout
        // space.
        if (discount.getDiscount()) {
            yjLiner.setVisibility(View.VISIBLE);
        } else {
            yjLiner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.introduction_play, R.id.click_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduction_play:
                // Opens PlayVideoActivity with a fixed title, the course video url and isLoadAd
                // false. Without a url it shows a toast instead.
                if (!videoUrl.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "课程介绍");
                    bundle.putString("url", videoUrl);
                    bundle.putBoolean("isLoadAd", false);
                    openActivity(PlayVideoActivity.class, bundle);
                } else {
                    showToast("播放失败");
                }
                break;
                case R.id.click_more:
                // Exactly one visible row counts as collapsed, so the click expands. With a single
                // teacher the list stays at one row, so every click expands again. With no
                // teachers the size is 0, the collapse path runs and it returns at once.
                if (visibleTeachers.size() == 1) {
                    toggleTeacherList(true);
                } else {
                    toggleTeacherList(false);
                }
                break;
        }
    }
}
