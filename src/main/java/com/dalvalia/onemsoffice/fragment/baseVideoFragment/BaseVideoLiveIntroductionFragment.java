/*
 * Shows a course's introduction page: cover, title, price, buyer count, validity, a set of bottom
 * images, a list of equity entries and a teacher list that can be collapsed. createView binds the
 * views, builds both adapters and only then fills them from the fragment arguments, so the
 * adapters exist before loadCourseData notifies them. The office version and the course type in
 * the arguments choose which image resources and equity strings are used. Tapping an equity row
 * opens an EquityDialog, the play button opens PlayVideoActivity with the stored video URL, the
 * more button expands or collapses the teacher list, and LiveDiscount events show or hide yjLiner.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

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
import com.dalvalia.onemsoffice.dialog.EquityDialog;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.model.course.BaseVideoCourse;
import com.dalvalia.onemsoffice.model.course.CourseEquity;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BaseVideoLiveIntroductionFragment extends BaseFragment {

    /**
     * These view fields are set by ButterKnife in createView and are valid only until unbind runs
     * in onDestroyView.
     */
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;//介绍封页
    @BindView(R.id.introduction_bottom)
    ImageView introductionBottom;
    @BindView(R.id.introduction_bottom1)
    ImageView introductionBottom1;
    @BindView(R.id.introduction_bottom2)
    ImageView introductionBottom2;
    @BindView(R.id.introduction_bottom3)
    ImageView introductionBottom3;
    @BindView(R.id.introduction_bottom4)
    ImageView introductionBottom4;
    @BindView(R.id.introduction_bottom5)
    ImageView introductionBottom5;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.recycle_equity)
    RecyclerView recycleEquity;
    /**
     * Returned by ButterKnife.bind in createView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;

    private BaseRecyclerAdapter<CourseEquity> equityAdapter;
    /**
     * The equity adapter is built on this same list instance, so loadCourseData refills it in
     * place with clear and add and then notifies the adapter.
     */
    private List<CourseEquity> equities = new ArrayList<>();
    private BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean> teacherAdapter;
    /**
     * Holds the teacher rows now on screen: the first teacher when collapsed and every teacher
     * when expanded. The teacher adapter is built on this instance, so the list is only ever
     * cleared and refilled.
     */
    private List<BaseVideoCourse.TeacherInfoBean> shownTeachers = new ArrayList<>();
    /**
     * Holds every teacher from the course; both loadCourseData and toggleTeachers fill
     * shownTeachers from this list.
     */
    private List<BaseVideoCourse.TeacherInfoBean> allTeachers = new ArrayList<>();
    /**
     * Starts empty, and the play click treats an empty value as unplayable.
     */
    private String videoUrl = "";
    /**
     * Read from the arguments and passed unchanged to each EquityDialog.
     */
    private boolean isVip;
    /**
     * Keeps only the most recently opened dialog so that onDestroy can close it; opening another
     * dialog replaces the reference.
     */
    private EquityDialog courseDialog;

    @SuppressLint("SetTextI18n")
    private void loadCourseData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        BaseVideoCourse courseBean = (BaseVideoCourse) bundle.getSerializable("courseBean");
        // A missing key gives 0 from getInt and false from getBoolean, so a missing type matches
        // no case below and a missing jumpType leaves the price visible.
        int type = bundle.getInt("type");
        int jumpType = bundle.getInt("jumpType");
        isVip = bundle.getBoolean("isVip");
        // The list is cleared before each fill so that it holds only the current type's entries;
        // any type other than 1, 3, 4 or 5 leaves it empty and loads no bottom images.
        equities.clear();
        // An office version of "1" selects the resources and strings ending in _one, and any other
        // value selects the _two set.
        if (getOfficeVersion().equals("1")) {
            switch (type) {
                case 1:
                    // Type 1 loads one more bottom image than types 3 to 5 (four more in the
                    // "_one" set, five in the "_two" set). The last int of each CourseEquity (2,
                    // 5, 4) is passed to EquityDialog as its type.
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg_one, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg1_one, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg2_one, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg3_one, introductionBottom3);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg4_one, introductionBottom4);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_one), getString(R.string.interests2_tag_one), getString(R.string.interests2_desc_one), 2));
                    // In the _one set, product type "1" picks the ms tag and description strings
                    // for the second entry, and any other product type picks the wps ones.
                    if (getProductType().equals("1")) {
                        equities.add(new CourseEquity(getString(R.string.interests2_title_one), getString(R.string.interests5_tag_ms_one), getString(R.string.interests5_desc_ms_one), 5));
                    } else {
                        equities.add(new CourseEquity(getString(R.string.interests2_title_one), getString(R.string.interests5_tag_wps_one), getString(R.string.interests5_desc_wps_one), 5));
                    }
                    equities.add(new CourseEquity(getString(R.string.interests3_title_one), getString(R.string.interests4_tag_one), getString(R.string.interests4_desc_one), 4));
                    break;
                case 3:
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg_one, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg1_one, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg2_one, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg3_one, introductionBottom3);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_one), getString(R.string.interests2_tag_one), getString(R.string.interests2_desc_one), 2));
                    equities.add(new CourseEquity(getString(R.string.interests2_title_one), getString(R.string.interests4_tag_one), getString(R.string.interests4_desc_one), 4));
                    break;
                case 4:
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg_one, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg1_one, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg2_one, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg3_one, introductionBottom3);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_one), getString(R.string.interests2_tag_one), getString(R.string.interests2_desc_one), 2));
                    equities.add(new CourseEquity(getString(R.string.interests2_title_one), getString(R.string.interests4_tag_one), getString(R.string.interests4_desc_one), 4));
                    break;
                case 5:
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg_one, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg1_one, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg2_one, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg3_one, introductionBottom3);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_one), getString(R.string.interests2_tag_one), getString(R.string.interests2_desc_one), 2));
                    equities.add(new CourseEquity(getString(R.string.interests2_title_one), getString(R.string.interests4_tag_one), getString(R.string.interests4_desc_one), 4));
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg_two, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg1_two, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg2_two, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg3_two, introductionBottom3);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg4_two, introductionBottom4);
                    AppUtils.loadImage(getActivity(), R.mipmap.video_bottom_bg5_two, introductionBottom5);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_two), getString(R.string.interests2_tag_two), getString(R.string.interests2_desc_two), 2));
                    // In the _two set, the ms strings are chosen only for product type "12".
                    if (getProductType().equals("12")) {
                        equities.add(new CourseEquity(getString(R.string.interests2_title_two), getString(R.string.interests5_tag_ms_two), getString(R.string.interests5_desc_ms_two), 5));
                    } else {
                        equities.add(new CourseEquity(getString(R.string.interests2_title_two), getString(R.string.interests5_tag_wps_two), getString(R.string.interests5_desc_wps_two), 5));
                    }
                    equities.add(new CourseEquity(getString(R.string.interests3_title_two), getString(R.string.interests4_tag_two), getString(R.string.interests4_desc_two), 4));
                    break;
                case 3:
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg_two, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg1_two, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg2_two, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.excel_bottom_bg3_two, introductionBottom3);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_two), getString(R.string.interests2_tag_two), getString(R.string.interests2_desc_two), 2));
                    equities.add(new CourseEquity(getString(R.string.interests2_title_two), getString(R.string.interests4_tag_two), getString(R.string.interests4_desc_two), 4));
                    break;
                case 4:
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg_two, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg1_two, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg2_two, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.word_bottom_bg3_two, introductionBottom3);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_two), getString(R.string.interests2_tag_two), getString(R.string.interests2_desc_two), 2));
                    equities.add(new CourseEquity(getString(R.string.interests2_title_two), getString(R.string.interests4_tag_two), getString(R.string.interests4_desc_two), 4));
                    break;
                case 5:
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg_two, introductionBottom);
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg1_two, introductionBottom1);
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg2_two, introductionBottom2);
                    AppUtils.loadImage(getActivity(), R.mipmap.ppt_bottom_bg3_two, introductionBottom3);
                    equities.add(new CourseEquity(getString(R.string.interests1_title_two), getString(R.string.interests2_tag_two), getString(R.string.interests2_desc_two), 2));
                    equities.add(new CourseEquity(getString(R.string.interests2_title_two), getString(R.string.interests4_tag_two), getString(R.string.interests4_desc_two), 4));
                    break;
            }
        }
        // The adapter is notified once after the switch, even when the list is empty, so the rows
        // match exactly the entries just added.
        equityAdapter.notifyDataSetChanged();

        // With no course object, only the bottom images and equities are set, and the price,
        // title, cover, video URL and teachers stay as they were.
        if (courseBean != null) {
            validity.setText(AppUtils.formatValidity(courseBean.getUnit(), courseBean.getDeadline()));
            // jumpType 1 only hides the price view; its text is still set below.
            if (jumpType == 1) {
                buyPrice.setVisibility(View.GONE);
            } else {
                buyPrice.setVisibility(View.VISIBLE);
            }
            buyPrice.setText("¥" + courseBean.getSum());
            tvBuyNum.setText("已有" + courseBean.getNum() + "人购买");
            liveIntroductionTitle.setText(courseBean.getName());
            ImageLoader.loadRoundImage(getActivity(), courseBean.getVideoCover(), introductionCover, 10);
            videoUrl = courseBean.getVideoUrl();

            // Teachers are replaced only when the course has at least one; otherwise both teacher
            // lists keep their previous contents.
            if (courseBean.getTeacherInfo() != null && courseBean.getTeacherInfo().size() > 0) {
                shownTeachers.clear();
                allTeachers.clear();
                allTeachers.addAll(courseBean.getTeacherInfo());
                // The list starts collapsed. subList(0, 1) cannot go out of range because the
                // check above guarantees at least one teacher. With three teachers, one row shows
                // and the other two appear after the more click.
                shownTeachers.addAll(allTeachers.subList(0, 1));
                teacherAdapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initRecyclerViews() {
        equityAdapter = new BaseRecyclerAdapter<CourseEquity>(getActivity(), equities, R.layout.item_equity) {
            @Override
            protected BaseViewHolder createViewHolder(View view, int i) {
                return new ViewHolderEquity(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int i, CourseEquity course) {
                ViewHolderEquity viewHolder = (ViewHolderEquity) holder;
                // Hides the divider under the last row only. For three entries, position 2 gives 3
                // == 2 + 1, so its line is GONE while rows 0 and 1 keep theirs. Both branches set
                // visibility because a recycled holder may still carry the other state.
                if (equities.size() == i + 1) {
                    viewHolder.itemLine.setVisibility(View.GONE);
                } else {
                    viewHolder.itemLine.setVisibility(View.VISIBLE);
                }
                viewHolder.itemName.setText(course.getName());
                viewHolder.itemDesc.setText(course.getDesc());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleEquity.setLayoutManager(manager);
        recycleEquity.setAdapter(equityAdapter);
        // The click position indexes straight into equities, which lines up with the rows because
        // the adapter was built on this list. The entry's details value is passed as the dialog's
        // image argument.
        equityAdapter.setOnItemClickListener((i, view) -> {
            showCourseDialog(equities.get(i).getName(), equities.get(i).getDesc(), equities.get(i).getDetails(), equities.get(i).getType());
        });


        //老师
        teacherAdapter = new BaseRecyclerAdapter<BaseVideoCourse.TeacherInfoBean>(getActivity(), shownTeachers, R.layout.item_live_teacher_desc) {
            @Override
            protected BaseViewHolder createViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int i, BaseVideoCourse.TeacherInfoBean courseTeacherInfoBean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // Every view in the row is rewritten on each bind, so a recycled holder keeps
                // nothing from the teacher it showed before.
                ImageLoader.loadCircleImage(getActivity(), courseTeacherInfoBean.getPic(), viewHolder.item_head);
                viewHolder.item_name.setText(courseTeacherInfoBean.getName());
                viewHolder.item_signature.setText(courseTeacherInfoBean.getDigest());
                viewHolder.item_score.setText(courseTeacherInfoBean.getScore());
                viewHolder.item_num.setText(courseTeacherInfoBean.getNum());
                viewHolder.item_time.setText(courseTeacherInfoBean.getTeachingTime());
                viewHolder.item_desc.setText(courseTeacherInfoBean.getDesc());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleTeacher.setLayoutManager(layoutManager);
        recycleTeacher.setAdapter(teacherAdapter);
    }

    /**
     * Switches the teacher list between all teachers (viewMore true) and only the first one, then
     * updates tvMore's label and selected state to match. It does nothing when no teachers were
     * loaded, so the label then keeps its layout text.
     */
    private void toggleTeachers(boolean viewMore) {
        if (allTeachers == null || allTeachers.size() <= 0) {
            return;
        }
        if (viewMore) {
            shownTeachers.clear();
            shownTeachers.addAll(allTeachers);
            teacherAdapter.notifyDataSetChanged();

            tvMore.setSelected(true);
            tvMore.setText("收起");
        } else {
            shownTeachers.clear();
            shownTeachers.addAll(allTeachers.subList(0, 1));
            teacherAdapter.notifyDataSetChanged();

            tvMore.setSelected(false);
            tvMore.setText("展开更多");
        }
    }

    /**
     * Each call creates and shows a fresh EquityDialog with the tapped entry's values and the
     * isVip flag read in loadCourseData.
     */
    private void showCourseDialog(String title, String desc, String image, int type) {
        courseDialog = new EquityDialog(getActivity(), title, desc, image, type, isVip);
        courseDialog.show();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_introduction, null);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerViews();
        loadCourseData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (courseDialog != null) {
            courseDialog.dismiss();
            courseDialog.cancel();
            courseDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveDiscount liveDiscount) {
        if (liveDiscount.getDiscount()) {
            yjLiner.setVisibility(View.VISIBLE);
        } else {
            yjLiner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.introduction_play, R.id.click_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduction_play:
                // An empty videoUrl, as happens before any course is loaded, shows a failure toast
                // instead of opening the player.
                if (!videoUrl.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // The player gets a fixed title, the course's video URL and isLoadAd set to
                    // false.
                    bundle.putString("title", "课程介绍");
                    bundle.putString("url", videoUrl);
                    bundle.putBoolean("isLoadAd", false);
                    openActivity(PlayVideoActivity.class, bundle);
                } else {
                    showToast("播放失败");
                }
                break;
            case R.id.click_more:
                // One visible row is read as the collapsed state, so the click expands, and any
                // other count collapses. With a single teacher, both states show one row, so every
                // click takes the expand branch. With no teachers, the collapse call returns at
                // once.
                if (shownTeachers.size() == 1) {
                    toggleTeachers(true);
                } else {
                    toggleTeachers(false);
                }
                break;
        }
    }

    /**
     * Holds one teacher row's views; ButterKnife.bind in the constructor fills the seven fields
     * from the row view.
     */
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

    /**
     * Holds one equity row's name and description text and the divider line that bindViewHolder
     * hides on the last row.
     */
    static class ViewHolderEquity extends BaseViewHolder {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_line)
        View itemLine;

        ViewHolderEquity(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
