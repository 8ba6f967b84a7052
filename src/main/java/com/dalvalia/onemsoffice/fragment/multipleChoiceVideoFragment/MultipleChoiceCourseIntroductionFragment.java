/*
 * Lists a course's chapters, and each chapter expands into a nested list of lessons whose play
 * areas open a video player. createView binds the views, initAdapter builds the outer adapter and
 * layout, then addDatas copies chapters from the "courseBean" argument into the shared courses
 * list and refreshes it. That order matters because addDatas notifies the adapter that initAdapter
 * created. A VIP flag, read once per course type, decides playback: non-VIP users can play only
 * the first three lessons of the first chapter and get a VIP dialog for the rest. Login is checked
 * at click time, and a logged-out user gets the login dialog.
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideoFragment;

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
import com.dalvalia.onemsoffice.model.course.MultipleChoiceVideo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MultipleChoiceCourseIntroductionFragment extends BaseFragment {
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;

    /**
     * courseAdapter renders the courses list below. That list is changed in place, so the adapter
     * sees new chapters once notifyDataSetChanged is called.
     */
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean> courseAdapter;
    /**
     * Reassigned on every chapter bind, so it refers only to the adapter of the chapter bound most
     * recently. Each nested list keeps its own adapter through setAdapter.
     */
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> emphasisAdapter;
    private List<MultipleChoiceVideo.CourseBean> courses = new ArrayList<>();
    private LoginDialog loginDialog;
    /**
     * Read in initAdapter and shared by both adapters. It controls the audition labels and whether
     * tapping a lesson plays it or shows the VIP dialog.
     */
    private boolean isVip = false;
    Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currency, null);
        unbinder = ButterKnife.bind(this, view);
        // initAdapter must come first, because addDatas calls notifyDataSetChanged on
        // courseAdapter.
        initAdapter();
        addDatas();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed and the reference cleared so it does not outlive the fragment.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    private void addDatas() {
        // Without arguments, or without a serialized MultipleChoiceVideo under "courseBean",
        // nothing is loaded and the list stays empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            MultipleChoiceVideo courseBean = (MultipleChoiceVideo) arguments.getSerializable("courseBean");
            if (courseBean != null) {
                courses.clear();
                // Chapters titled "office" are removed from the argument's own list before the
                // remainder is copied into courses.
                for (int i = 0; i < courseBean.getCourse().size(); i++) {
                    if (courseBean.getCourse().get(i).getTitle().equals("office")) {
                        courseBean.getCourse().remove(courseBean.getCourse().get(i));
                    }
                }
                courses.addAll(courseBean.getCourse());
                courseAdapter.notifyDataSetChanged();
                // Once the list is filled, other EventBus subscribers are sent a ViewpagerGo(true)
                // event.
                EventBus.getDefault().post(new ViewpagerGo(true));
            }
        }
    }

    private void initAdapter() {
        // The preference key is "MultipleChoiceVip" followed by the course type, so type "2" reads
        // "MultipleChoiceVip2". If the key is absent the user counts as non-VIP.
        isVip = SpUtils.getBoolean("MultipleChoiceVip" + getCourseType(), false);
        // A single login dialog is created up front and reused by every play tap that finds the
        // user logged out.
        loginDialog = new LoginDialog(requireActivity());
        courseAdapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final MultipleChoiceVideo.CourseBean data) {
                ViewHolder myHolder = (ViewHolder) holder;
                myHolder.title.setText(data.getTitle());
                // Only the first chapter starts expanded with its title checked; every other
                // chapter starts collapsed.
                if (position == 0) {
                    myHolder.courseRecycle.setVisibility(View.VISIBLE);
                    myHolder.title.setChecked(true);
                } else {
                    myHolder.courseRecycle.setVisibility(View.GONE);
                }
                if (!isVip) {
                    if (position == 0) {
                        myHolder.freeAudition.setVisibility(View.GONE);
                    } else {
                        myHolder.freeAudition.setVisibility(View.GONE);
                    }
                }
                // Each chapter's lessons come from its own emphasis list, and a new nested adapter
                // is built every time the chapter row is bound.
                List<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> courseDetails = data.getEmphasisVoList();
                emphasisAdapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean>(getActivity(), courseDetails, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int position1, MultipleChoiceVideo.CourseBean.EmphasisVoListBean data) {
                        DetailViewHolder holder1 = (DetailViewHolder) holder;
                        if (!isVip) {
                            // position is the chapter index from the outer bind and position1 the
                            // lesson index. For a non-VIP user, lessons 0, 1 and 2 of chapter 0
                            // show the audition label, and every other lesson, such as lesson 3,
                            // hides it.
                            if (position == 0 && position1 < 3) {
                                holder1.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                holder1.liveAudition.setVisibility(View.GONE);
                            }
                        }
                        holder1.detailTitle.setText(data.getEmphasis());
                        // Duration is shown as the minute count followed by the Chinese word for
                        // minutes.
                        holder1.detailTime.setText(data.getMinutes() + "分钟");
                        // The lesson's title and url are read from courseDetails at position1 when
                        // the tap happens. VIP users can play any lesson, with isVip passed to the
                        // player. Non-VIP users can play only the same free lessons that get the
                        // audition label, with isLoadAd false, and see the VIP dialog otherwise.
                        holder1.play.setOnClickListener(v -> {
                            if (isLogin()) {
                                if (isVip) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", courseDetails.get(position1).getEmphasis());
                                    bundle.putString("url", courseDetails.get(position1).getVideo());
                                    bundle.putBoolean("isVip", isVip);
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else {
                                    if (position == 0 && position1 < 3) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", courseDetails.get(position1).getEmphasis());
                                        bundle.putString("url", courseDetails.get(position1).getVideo());
                                        bundle.putBoolean("isLoadAd", false);
                                        openActivity(PlayVideoActivity.class, bundle);
                                    } else {
                                        AppUtils.showVipDialog(requireContext(), false);
                                    }
                                }
                            } else {
                                AppUtils.showLoginDialog(loginDialog, getActivity());
                            }
                        });
                    }
                };
                // Vertical scrolling is turned off for the nested list so drags scroll the outer
                // chapter list instead.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setReverseLayout(false);
                myHolder.courseRecycle.setLayoutManager(layoutManager);
                myHolder.courseRecycle.setAdapter(emphasisAdapter);
                // A title tap flips its checked state, then shows the lesson list only when the
                // title is checked. The expanded state lives on the row's view, not in the chapter
                // data.
                myHolder.title.setOnClickListener(view -> {
                    if (myHolder.title.isChecked()) {
                        myHolder.title.setChecked(false);
                    } else {
                        myHolder.title.setChecked(true);
                    }
                    if (myHolder.title.isChecked()) {
                        myHolder.courseRecycle.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.courseRecycle.setVisibility(View.GONE);
                    }
                });
            }
        };
        // Vertical scrolling is also turned off for the outer chapter list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setReverseLayout(false);
        recycleLive.setLayoutManager(layoutManager1);
        recycleLive.setAdapter(courseAdapter);
    }

    /**
     * Holder for one chapter row; its fields are bound from the row view in the constructor.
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
     * Holder for one lesson row inside a chapter's nested list.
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

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in createView.
        unbinder.unbind();
    }
}
