/*
 * Shows a live course's introduction page: a list of course benefits, a teacher list, price,
 * validity, buyer count, cover and bottom images. createView binds the views, then builds both
 * adapters in initAdapters and fills them in loadPageData from the fragment arguments and the
 * course JSON saved through UserUtils. That order is required because each later step uses bound
 * views or adapters. Tapping a benefit row starts a video screen, fetches a link through loadLink,
 * or opens an EquityDialog. The teacher list toggles between one teacher and all of them, and a
 * LiveDiscount event received on the main thread shows or hides yjLiner.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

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
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.base.BaseWebActivity;
import com.dalvalia.onemsoffice.model.main4.LinkMode;
import com.dalvalia.onemsoffice.model.eventbus.LiveDiscount;
import com.dalvalia.onemsoffice.model.course.CourseEquity;
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.dialog.EquityDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import rx.android.schedulers.AndroidSchedulers;

@SuppressLint("ValidFragment")
public class LiveIntroductionFragment extends BaseFragment {

    private BaseRecyclerAdapter<CourseEquity> equityAdapter;
    /**
     * Rows in the order loadPageData adds them. The row binder and the click listener both read
     * this list by adapter position, so the order sets both tags and click targets.
     */
    private List<CourseEquity> equityList = new ArrayList<>();
    /**
     * teacherList is what teacherAdapter displays. allTeacherList keeps every teacher from the
     * stored course, so teacherList can be cut to one entry or restored.
     */
    private List<LiveCourse.TeacherInfoBean> teacherList = new ArrayList<>();
    private List<LiveCourse.TeacherInfoBean> allTeacherList = new ArrayList<>();
    private BaseRecyclerAdapter<LiveCourse.TeacherInfoBean> teacherAdapter;
    /**
     * The last dialog opened by showDetailDialog, kept so onDestroy can dismiss it.
     */
    private EquityDialog detailDialog;
    /**
     * Read from the arguments in loadPageData. The row binder and the click listener use it later
     * to pick tags and targets. Without arguments it stays 0, which takes the same branches as any
     * course type other than 1.
     */
    private int typeCourse;

    /**
     * Set in createView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.live_introduction_title)
    TextView liveIntroductionTitle;
    @BindView(R.id.validity)
    TextView validity;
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
    @BindView(R.id.introduction_bottom6)
    ImageView introductionBottom6;
    @BindView(R.id.buy_num)
    TextView tvBuyNum;
    @BindView(R.id.recycle_equity)
    RecyclerView recycleEquity;
    @BindView(R.id.recycle_teacher)
    RecyclerView recycleTeacher;
    @BindView(R.id.introduction_cover)
    ImageView introductionCover;
    @BindView(R.id.buy_price)
    TextView buyPrice;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.yj_liner)
    LinearLayout yjLiner;

    /**
     * Filled from the stored course. It stays empty when no course is stored, and then the play
     * button shows a toast instead of opening a player.
     */
    private String videoUrl = "";

    /**
     * Opens the link stored under linkId. nativeType 1 goes to BaseWebActivity, anything else to
     * PlayVideoActivity, both with "title" and "url" extras. Null data or no entry for the key opens
     * nothing. Every callback path dismisses the loading indicator shown here.
     */
    private void loadLink(int linkId) {
        showLoading("");
        // The request runs on an io thread and its results arrive on the main thread, so the
        // callbacks can dismiss the loading indicator, show toasts and start activities.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getLinkModes(null, String.valueOf(linkId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<Map<String, LinkMode>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        dismissLoading();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        showToast(getResources().getString(R.string.data_error_desc));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Map<String, LinkMode>> response) {
                        dismissLoading();
                        // The map is keyed by the link id as text; for example, loadLink(26) reads
                        // the entry "26".
                        if (response.getData() != null) {
                            Bundle bundle = new Bundle();
                            if (response.getData().get(String.valueOf(linkId)) != null) {
                                // Each getter below fetches the same entry again, after the null
                                // check above.
                                if (Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getNativeType() == 1) {
                                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getUrl());
                                    openActivity(BaseWebActivity.class, bundle);
                                } else {
                                    bundle.putString("title", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getTitle());
                                    bundle.putString("url", Objects.requireNonNull(response.getData().get(String.valueOf(linkId))).getUrl());
                                    openActivity(PlayVideoActivity.class, bundle);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Must run after initAdapters, since it notifies equityAdapter. Rows are built only when
     * arguments exist, and the list is cleared first so a repeat call doesn't duplicate them.
     * Order matters because bindViewHolder finds the last row by position: full course gives types 0..6
     * (7 rows), any other course -1, 0..6 (8 rows).
     */
    @SuppressLint("SetTextI18n")
    private void loadPageData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            equityList.clear();
            // A missing key yields 0, which takes the branches for a course type other than 1.
            typeCourse = bundle.getInt("typeCourse");
            // setBottomImages reacts only to types 1 and 2. Any other value leaves the bottom
            // images as they were inflated.
            setBottomImages(typeCourse);

            // typeCourse 1 is the full course
            if(typeCourse != 1){
                equityList.add(new CourseEquity(getString(R.string.interests_title_), getString(R.string.interests_tag_),"",-1));

            }

            if(typeCourse == 1){
                equityList.add(new CourseEquity(getString(R.string.interests_title), getString(R.string.interests_tag),"",0));
            }else {
                equityList.add(new CourseEquity(getString(R.string.interests_title_st), getString(R.string.interests_tag_st),"",0));

            }

            // office type 1 is MS Office, otherwise WPS
            if (UserUtils.getOfficeType(Objects.requireNonNull(getActivity())) == 1) {
                // Rows 1 and 5 choose their texts by office type. Rows 0 and 6 choose their texts
                // by typeCourse.
                equityList.add(new CourseEquity(getString(R.string.interests1_title), getString(R.string.interests1_tag), getString(R.string.interests1_desc_ms), 1));
            } else {
                equityList.add(new CourseEquity(getString(R.string.interests1_title), getString(R.string.interests1_tag), getString(R.string.interests1_desc_wps), 1));
            }

            equityList.add(new CourseEquity(getString(R.string.interests2_title), getString(R.string.interests2_tag), getString(R.string.interests2_desc), 2));
            equityList.add(new CourseEquity(getString(R.string.interests3_title), getString(R.string.interests3_tag), getString(R.string.interests3_desc), 3));
            equityList.add(new CourseEquity(getString(R.string.interests4_title), getString(R.string.interests4_tag), getString(R.string.interests4_desc), 4));

            if (UserUtils.getOfficeType(Objects.requireNonNull(getActivity())) == 1) {
                equityList.add(new CourseEquity(getString(R.string.interests5_title), getString(R.string.interests5_tag_ms), getString(R.string.interests5_desc_ms), 5));
            } else {
                equityList.add(new CourseEquity(getString(R.string.interests5_title), getString(R.string.interests5_tag_wps), getString(R.string.interests5_desc_wps), 5));
            }
            if(typeCourse == 1){
                equityList.add(new CourseEquity(getString(R.string.interests6_title), getString(R.string.interests6_tag), getString(R.string.interests6_desc), 6));
            }else {
                equityList.add(new CourseEquity(getString(R.string.interests6_title), getString(R.string.interests6_tag), getString(R.string.interests6_desc_), 6));
            }
            // A single notify after every row is added redraws the list once.
            equityAdapter.notifyDataSetChanged();
        }

        // This block runs even without arguments. It needs course JSON saved earlier through
        // UserUtils, and a null parse result leaves every course view as it was inflated.
        LiveCourse course = JsonUtils.fromJson(UserUtils.getLiveCourseJson(Objects.requireNonNull(getActivity())), LiveCourse.class);
        if (course != null) {
            buyPrice.setVisibility(View.VISIBLE);
            // The price shows as the currency sign followed by getSum; for example, a sum of 99
            // gives ¥99.
            buyPrice.setText("¥"+course.getSum());

            validity.setText(DialogUtils.getValidityText(course.getUnit(), course.getDeadline()));
            // The buyer count is placed inside a fixed phrase; for example, 120 buyers gives
            // 已有120人购买.
            tvBuyNum.setText("已有"+course.getNum()+"人购买");
            liveIntroductionTitle.setText(course.getName());
            ImageLoader.loadRoundImage(getActivity(), course.getVideoCover(), introductionCover, 10);
            videoUrl = course.getVideoUrl();
            // Both lists are cleared first so a repeat call does not duplicate teachers. Only the
            // first teacher is shown at first, and allTeacherList keeps the rest for the toggle.
            if (course.getTeacherInfo() != null && course.getTeacherInfo().size() > 0) {
                teacherList.clear();
                allTeacherList.clear();
                allTeacherList.addAll(course.getTeacherInfo());
                // subList(0, 1) needs at least one teacher, which the size check above guarantees.
                teacherList.addAll(allTeacherList.subList(0, 1));
                teacherAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapters() {
        // Builds both adapters. createView calls this before loadPageData because loadPageData notifies
        // them.
        equityAdapter = new BaseRecyclerAdapter<CourseEquity>(getActivity(), equityList, R.layout.item_equity) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int position) {
                return new ViewHolderEquity(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, CourseEquity courseEquity) {
                // The cast holds because createViewHolder returns a ViewHolderEquity for every
                // row.
                ViewHolderEquity itemvViewHolderEquity = ((ViewHolderEquity) holder);

                // For the full course, only type 0 gets the 包 tag and every other row gets 赠. For
                // other courses, types -1 and 0 get 视 and the remaining rows get 赠.
                if (typeCourse == 1) {
                    if (courseEquity.getType() == 0) {
                        itemvViewHolderEquity.itemTag.setText("包");
                    } else {
                        itemvViewHolderEquity.itemTag.setText("赠");
                    }
                } else {
                    if (courseEquity.getType() == -1 || courseEquity.getType() == 0) {
                        itemvViewHolderEquity.itemTag.setText("视");
                    } else {
                        itemvViewHolderEquity.itemTag.setText("赠");
                    }
                }

                // The divider is hidden only on the last row; for example, with 7 rows, position 6
                // hides it and positions 0 to 5 show it.
                if (equityList.size() == position + 1) {
                    itemvViewHolderEquity.itemLine.setVisibility(View.GONE);
                } else {
                    itemvViewHolderEquity.itemLine.setVisibility(View.VISIBLE);
                }
                itemvViewHolderEquity.itemName.setText(courseEquity.getName());
                itemvViewHolderEquity.itemDesc.setText(courseEquity.getDesc());
            }
        };


        // Vertical scrolling is turned off in the layout manager, so this list does not take
        // vertical scroll gestures itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleEquity.setLayoutManager(linearLayoutManager);
        recycleEquity.setAdapter(equityAdapter);

        // Clicks are routed by row type. Type 0 fetches link 26 or 27 by office type for the full
        // course, and plays the strategy video for other courses. Type -1 plays the intro video.
        // Every other type opens the detail dialog with that row's texts.
        equityAdapter.setOnItemClickListener((position, view) -> {
            if (equityList.get(position).getType() == 0) {
                if (typeCourse == 1) {
                    if (UserUtils.getOfficeType(Objects.requireNonNull(getActivity())) == 1) {
                        loadLink(26);
                    } else {
                        loadLink(27);
                    }
                } else {
                    // This branch calls no server and builds the player extras here, with the URL
                    // chosen from ApiUrls by office type.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "备考策略");
                    if (UserUtils.getOfficeType(Objects.requireNonNull(getActivity())) == 1) {
                        bundle.putString("url", ApiUrls.strategyVideoMsUrl);
                    } else {
                        bundle.putString("url", ApiUrls.strategyVideoWpsUrl);
                    }
                    openActivity(PlayVideoActivity.class, bundle);
                }
            } else if (equityList.get(position).getType() == -1) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "课程介绍");
                if (UserUtils.getOfficeType(Objects.requireNonNull(getActivity())) == 1) {
                    bundle.putString("url", ApiUrls.introVideoMsUrl);
                } else {
                    bundle.putString("url", ApiUrls.introVideoWpsUrl);
                }
                openActivity(PlayVideoActivity.class, bundle);

            } else {
                showDetailDialog(equityList.get(position).getName(), equityList.get(position).getDesc(), equityList.get(position).getDetails(), equityList.get(position).getType());
            }
        });


        // One row per entry of teacherList, which loadPageData and updateTeacherList swap between one
        // teacher and all.
        teacherAdapter = new BaseRecyclerAdapter<LiveCourse.TeacherInfoBean>(getActivity(), teacherList, R.layout.item_live_teacher_desc) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int position) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, LiveCourse.TeacherInfoBean teacherInfoBean) {
                // The cast holds because createViewHolder returns a ViewHolder for every teacher
                // row.
                ViewHolder viewHolder = (ViewHolder) holder;

                // The head image is loaded into the circular view, and the remaining getters fill
                // one text view each.
                ImageLoader.loadImage(getActivity(), teacherInfoBean.getPic(), viewHolder.item_head);
                viewHolder.item_name.setText(teacherInfoBean.getName());
                viewHolder.item_signature.setText(teacherInfoBean.getDigest());
                viewHolder.item_score.setText(teacherInfoBean.getScore());
                viewHolder.item_num.setText(teacherInfoBean.getNum());
                viewHolder.item_time.setText(teacherInfoBean.getTeachingTime());
                viewHolder.item_desc.setText(teacherInfoBean.getDesc());
            }
        };

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Teachers are listed top to bottom in the order allTeacherList holds them.
        linearLayoutManager2.setReverseLayout(false);
        recycleTeacher.setLayoutManager(linearLayoutManager2);
        recycleTeacher.setAdapter(teacherAdapter);
    }

    /**
     * true shows every teacher, false only the first. Collapsing an empty allTeacherList leaves
     * the list empty.
     */
    private void updateTeacherList(boolean flag) {
        if (flag) {
            teacherList.clear();
            teacherList.addAll(allTeacherList);
            teacherAdapter.notifyDataSetChanged();
            // tvMore's selected state follows the expanded state, and its label switches between
            // the collapse and expand texts to match.
            tvMore.setSelected(true);
            tvMore.setText("收起");
        } else {
            teacherList.clear();
            teacherList.addAll(allTeacherList.subList(0, Math.min(1, allTeacherList.size())));
            teacherAdapter.notifyDataSetChanged();
            tvMore.setSelected(false);
            tvMore.setText("展开更多");
        }
    }


    /**
     * Loads the bottom images by course type. Type 1 fills five images, picking one set for office
     * type 1 and another set otherwise, and shows introductionBottom1 to introductionBottom4. Type
     * 2 fills three images and shows introductionBottom1 to introductionBottom3. Other types
     * change nothing, and introductionBottom5 and introductionBottom6 are not touched here.
     */
    private void setBottomImages(int typeCourse1) {
        int office = UserUtils.getOfficeType(Objects.requireNonNull(getActivity()));
        if (typeCourse1 == 1) {
            if (office == 1) {
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_1, introductionBottom);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_2, introductionBottom1);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_3, introductionBottom2);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_4, introductionBottom3);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_5, introductionBottom4);
            } else {
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_1_wps, introductionBottom);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_2_wps, introductionBottom1);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_3_wps, introductionBottom2);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_4_wps, introductionBottom3);
                AppUtils.loadImage(getActivity(), R.mipmap.course_total_5_wps, introductionBottom4);
            }
            introductionBottom1.setVisibility(View.VISIBLE);
            introductionBottom2.setVisibility(View.VISIBLE);
            introductionBottom3.setVisibility(View.VISIBLE);
            introductionBottom4.setVisibility(View.VISIBLE);

        } else if (typeCourse1 == 2) {
            AppUtils.loadImage(getActivity(), R.mipmap.topic_1, introductionBottom);
            AppUtils.loadImage(getActivity(), R.mipmap.topic_2, introductionBottom1);
            AppUtils.loadImage(getActivity(), R.mipmap.topic_3, introductionBottom2);
            introductionBottom1.setVisibility(View.VISIBLE);
            introductionBottom2.setVisibility(View.VISIBLE);
            introductionBottom3.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 详情对话框
     */
    private void showDetailDialog(String name, String desc, String details, int type) {
        // Each call replaces the stored dialog; its close button dismisses it.
        detailDialog = new EquityDialog(getActivity(), name, desc, details, type, false);
        // The dialog is shown at once with the clicked row's name, description, details and type.
        detailDialog.show();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout's own layout_* attributes are not applied. Binding must come
        // first because initAdapters and loadPageData use the bound views.
        View view = inflater.inflate(R.layout.live_introduction_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initAdapters();
        loadPageData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed together with the fragment and its reference is dropped, so it
        // does not outlive the screen.
        if (detailDialog != null) {
            detailDialog.dismiss();
            detailDialog.cancel();
            detailDialog = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in createView. The binding's unbind throws on a second call, so
        // this must pair with exactly one bind.
        unbinder.unbind();
    }


    @OnClick({R.id.introduction_play, R.id.click_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.introduction_play:
                // videoUrl stays empty until loadPageData reads a stored course, so a tap before
                // that, or without a course, shows the failure toast.
                if (!videoUrl.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "课程介绍");
                    bundle.putString("url", videoUrl);
                    openActivity(PlayVideoActivity.class, bundle);
                } else {
                    showToast("播放失败");
                }
                break;
            case R.id.click_more:

                // A one-row list counts as collapsed and expands. Any other size, including zero
                // or the full list, goes through the collapse path.
                if (teacherList.size() == 1) {
                    updateTeacherList(true);
                } else {
                    updateTeacherList(false);
                }
                break;
            default:
        }
    }


  /**
   * Holder for one item_equity row. Its constructor binds the four fields from the row view.
   */
  static class ViewHolderEquity extends BaseViewHolder2 {
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_tag)
        TextView itemTag;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_line)
        View itemLine;

        ViewHolderEquity(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

   /**
    * Holder for one item_live_teacher_desc row. Its constructor binds the seven fields from the
    * row view.
    */
   static class ViewHolder extends BaseViewHolder2 {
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveDiscount liveDiscount) {
        // yjLiner is shown when the event's discount flag is true and hidden when it is false.
        if (liveDiscount.getDiscount()) {
            yjLiner.setVisibility(View.VISIBLE);
        } else {
            yjLiner.setVisibility(View.GONE);
        }
    }


}
