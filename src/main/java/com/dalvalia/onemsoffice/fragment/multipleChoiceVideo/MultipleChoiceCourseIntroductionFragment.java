/*
 * Shows a course outline as a non-scrolling list of chapters, each holding a collapsible list of
 * lessons whose play buttons open PlayVideoActivity. createView inflates the layout, binds its
 * views, and builds the chapter adapter over the courses list. It then fills that list from the
 * MultipleChoiceVideo passed under the argument key "courseBean" and posts a ViewpagerGo(true)
 * event. Binding a chapter builds a fresh lesson adapter for that row. A lesson click checks login
 * first and purchase second, and the first four lessons of the first chapter stay playable without
 * a purchase. onDestroyView releases the view binding, and onDestroy unregisters from EventBus and
 * disposes of the login dialog.
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideo;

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
import com.dalvalia.onemsoffice.model.course.MultipleChoiceVideo;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Suppresses Android lint's ValidFragment check for this class.
 */
@SuppressLint("ValidFragment")
public class MultipleChoiceCourseIntroductionFragment extends BaseFragment {
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Chapter adapter built over courses; createView changes that same list in place and then
     * calls notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean> adapter;
    /**
     * Overwritten on every chapter bind, so it refers only to the lesson adapter of the most
     * recently bound row; each row's RecyclerView keeps its own adapter.
     */
    private BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> detailAdapter;
    Unbinder unbinder;
    /**
     * Chapter data; it starts empty and is filled only from the fragment arguments in createView.
     */
    private List<MultipleChoiceVideo.CourseBean> courses = new ArrayList<>();
    /**
     * Created in createView with the host activity and shown when a lesson is tapped while nobody
     * is logged in; onDestroy dismisses it and drops the reference.
     */
    private LoginDialog loginDialog;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // requireNonNull makes this fail at once if the fragment is not attached to an activity.
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
        adapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean>(getActivity(), courses, R.layout.item_course_introduction_fragment) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int position) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(final RecyclerView.ViewHolder holder, final int position, MultipleChoiceVideo.CourseBean item) {
                // The cast relies on createViewHolder above returning this ViewHolder for every
                // row.
                final ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder.title.setText(item.getTitle());
                // The first chapter starts expanded with its title checked; every other row starts
                // collapsed.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }
                // When the course is not purchased, only the chapter at position 3, the fourth
                // one, shows the free-audition badge.
                if (!UserUtils.isCoursePurchased(getActivity())) {
                    if (position == 3) {
                        viewHolder.freeAudition.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.freeAudition.setVisibility(View.GONE);
                    }
                }
                // Each bind hands this chapter's lessons to a new adapter; the click lambdas below
                // capture lives so they can read the lesson at index.
                List<MultipleChoiceVideo.CourseBean.EmphasisVoListBean> lives = item.getEmphasisVoList();
                detailAdapter = new BaseRecyclerAdapter<MultipleChoiceVideo.CourseBean.EmphasisVoListBean>(getActivity(), lives, R.layout.item_detail_live) {

                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int position) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, final int index, MultipleChoiceVideo.CourseBean.EmphasisVoListBean item) {
                        DetailViewHolder viewHolder = (DetailViewHolder) holder;
                        // For users who have not bought the video, the audition label marks
                        // lessons 0 to 3 of chapter 0. This is the same rule the click handler
                        // uses to allow free playback, and position here is the enclosing
                        // chapter's.
                        if (!UserUtils.isVideoPurchased(getActivity())) {
                            if (position == 0 && index < 4) {
                                viewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.liveAudition.setVisibility(View.GONE);
                            }

                        }
                        viewHolder.detailTitle.setText(item.getEmphasis());
                        // Appends the unit 分钟 (minutes) to the count, so 15 is shown as "15分钟".
                        viewHolder.detailTime.setText(item.getMinutes() + "分钟");
                        // The checks run in this order. A user who is not logged in gets the login
                        // dialog. A logged-in user who has bought the video can play any lesson.
                        // Otherwise only chapter 0 lessons with index below 4 play: chapter 0
                        // lesson 3 plays, but lesson 4 shows the purchase toast.
                        viewHolder.play.setOnClickListener(v -> {
                            if (UserUtils.isLoggedIn(Objects.requireNonNull(getActivity()))) {
                                if (UserUtils.isVideoPurchased(getActivity())) {
                                    // PlayVideoActivity receives the lesson title and video URL
                                    // under the keys "title" and "url".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", lives.get(index).getEmphasis());
                                    bundle.putString("url", lives.get(index).getVideo());
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else if (position == 0 && index < 4) {
                                    // the first four lessons of the first chapter can be watched for free
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", lives.get(index).getEmphasis());
                                    bundle.putString("url", lives.get(index).getVideo());
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else {
                                    showToast("请先购买后观看学习");
                                }
                            } else {
                                DialogUtils.showLoginDialog(loginDialog, getActivity());
                            }
                        });
                    }
                };
                // Vertical scrolling is turned off in the nested lesson list, so it does not take
                // scroll gestures inside its chapter row.
                LinearLayoutManager managers = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                managers.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(managers);
                viewHolder.courseRecycle.setAdapter(detailAdapter);
                // Each tap flips the title's checked state and then shows the lesson list if the
                // title is checked and hides it if not, so a tap expands or collapses only this
                // chapter.
                viewHolder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                    }
                });
            }
        };
        // The chapter list also refuses vertical scrolling, so recycleLive itself never scrolls
        // vertically.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycleLive.setLayoutManager(manager);
        recycleLive.setAdapter(adapter);
        // Without arguments, or with no "courseBean" entry, the list stays empty and no
        // ViewpagerGo event is posted.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MultipleChoiceVideo mSkinListConfigBean = (MultipleChoiceVideo) bundle.getSerializable("courseBean");
            if (mSkinListConfigBean != null) {
                courses.clear();
                // The result of getCourse() goes straight into addAll, so a null course list here
                // throws NullPointerException.
                courses.addAll(mSkinListConfigBean.getCourse());
                adapter.notifyDataSetChanged();
                // Posted on the default EventBus only after a non-null course bean has been loaded
                // and the adapter refreshed.
                EventBus.getDefault().post(new ViewpagerGo(true));
            }
        }

        return view;
    }

    /**
     * Holder for one chapter row; ButterKnife binds its annotated views in the constructor.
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
     * Holder for one lesson row inside a chapter's nested list; its views are bound the same way.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
        @BindView(R.id.item_detail_live_title)
        TextView detailTitle;
        @BindView(R.id.item_detail_live_time)
        TextView detailTime;
        @BindView(R.id.play)
        LinearLayout play;
        @BindView(R.id.live_audition)
        TextView liveAudition;


        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Dismisses the login dialog and drops the reference so the dialog does not outlive the
     * fragment; the null check lets this run even when createView never did.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the binding made in createView. Calling unbind() a second time throws.
        unbinder.unbind();
    }

}
