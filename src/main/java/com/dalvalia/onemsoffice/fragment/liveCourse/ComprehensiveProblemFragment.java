/*
 * Shows a list of comprehensive-problem groups fetched from the server, with login and purchase
 * checks before any video plays. Each row holds a collapsible nested list of that group's videos.
 * createView binds the views, initViews reads the arguments and builds the outer adapter over the
 * shared problems list, and loadProblems then fills that list asynchronously and switches between
 * the list and the no-network view. onDestroyView cancels a pending request and releases the view
 * bindings and the login dialog. When courseType is 2 and isVip is true, each request outcome
 * posts ViewpagerGo(true) on EventBus.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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
import com.dalvalia.onemsoffice.base.BaseFragment2;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.model.course.ComprehensiveProblem;
import com.dalvalia.onemsoffice.model.eventbus.ViewpagerGo;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 综合题
 */
public class ComprehensiveProblemFragment extends BaseFragment2 {
    /**
     * Bound in createView and nulled by unbinder.unbind() in onDestroyView, so both fields are
     * usable only while the view exists.
     */
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Returned by ButterKnife.bind in createView; onDestroyView calls unbind on it, which throws
     * if it is called twice.
     */
    Unbinder unbinder;
    private BaseRecyclerAdapter<ComprehensiveProblem> problemAdapter;
    private BaseRecyclerAdapter<ComprehensiveProblem.VideoListBean> videoAdapter;
    /**
     * problemAdapter receives this same list instance, so the list must be updated in place with
     * clear then addAll. If it were reassigned instead, the adapter would keep showing the old
     * list.
     */
    private List<ComprehensiveProblem> problems = new ArrayList<>();
    /**
     * Read from the "isVip" argument and stays false when the fragment has no arguments. It
     * controls the trial badges, playback of locked videos and the EventBus post.
     */
    private boolean isVip = false;
    private LoginDialog loginDialog;
    /**
     * Read from the "typeCourse" argument, and 0 when there are no arguments; only the value 2 has
     * an effect here.
     */
    private int courseType;
    /**
     * Held so onDestroyView can cancel a request that is still in flight.
     */
    private Subscription subscription;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.currency_fragment, null);
        // initViews must run before loadProblems, because the response callbacks use
        // problemAdapter and recycleLive and read the isVip and courseType values that initViews
        // sets.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        loadProblems();
        return view;
    }


    /**
     * Requests the groups for the current user. The call runs on an IO thread and the callbacks
     * arrive on the main thread, so they may change views directly.
     */
    private void loadProblems() {
        subscription = BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getComprehensiveProblems("1", String.valueOf(UserUtils.getUserId
                        (Objects.requireNonNull(getActivity()))),
                        "1", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ComprehensiveProblem>>(getActivity()) {
                    // On a server-reported error, shows the message and swaps the list for the
                    // no-network view.
                    @Override
                    public void onCodeError(String msg) {
                        showToast(msg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                        if (courseType==2&&isVip){
                            EventBus.getDefault().post(new ViewpagerGo
                                    (true));
                        }
                    }

                    // A request failure gets the same handling as a server error.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                        if (courseType==2&&isVip){
                            EventBus.getDefault().post(new ViewpagerGo
                                    (true));
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ComprehensiveProblem>> baseResponse) {
                        // A null payload shows the no-network view, while a non-null empty list
                        // shows an empty list instead.
                        if (baseResponse.getData() != null) {
                            problems.clear();
                            problems.addAll(baseResponse.getData());
                            problemAdapter.notifyDataSetChanged();
                            recycleLive.setVisibility(View.VISIBLE);
                            noNetwork.setVisibility(View.GONE);
                        } else {
                            recycleLive.setVisibility(View.GONE);
                            noNetwork.setVisibility(View.VISIBLE);
                        }
                        // Posted whatever the payload, so the event goes out once the load has
                        // finished either way.
                        if (courseType==2&&isVip){
                            EventBus.getDefault().post(new ViewpagerGo
                                    (true));
                        }
                    }
                });


    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isVip = bundle.getBoolean("isVip");
            courseType=bundle.getInt("typeCourse");
        }
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));
        // The outer adapter binds one row per group from the shared problems list.
        problemAdapter = new BaseRecyclerAdapter<ComprehensiveProblem>(getActivity(), problems,
                R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ComprehensiveProblem
                    model) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(model.getTitle());
                // Only the first group starts expanded with its title checked; other rows are
                // bound collapsed.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }
                List<ComprehensiveProblem.VideoListBean> videos = model.getVideoList();
                // A new inner adapter is built on every bind, so the videoAdapter field ends up
                // holding the adapter of whichever row was bound last.
                videoAdapter = new BaseRecyclerAdapter<ComprehensiveProblem.VideoListBean>(getActivity(),
                        videos, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, int index,
                                                ComprehensiveProblem.VideoListBean videoListBean) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        // The trial badge is shown only to non-VIP users, and only on the first
                        // two videos of the first group. For example, position 0 with index 1
                        // shows it, while position 1 with index 0 hides it. For VIP users its
                        // visibility is left untouched.
                        if (!isVip) {
                            if (position == 0 && index == 0 || position == 0 && index == 1) {
                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                            }
                        }
                        // The duration is shown as the minute value followed by the 分钟 suffix.
                        detailViewHolder.detailTime.setText(videoListBean.getMinute() + "分钟");
                        detailViewHolder.detailTitle.setText(videoListBean.getContent());
                        // A logged-out user gets the login dialog. A logged-in user may play the
                        // first two videos of group 0 freely, and any other video only if isVip;
                        // otherwise a purchase prompt is shown. The player receives the title, the
                        // url and type 2, taken from this group's videos list at the tapped index.
                        detailViewHolder.play.setOnClickListener(v -> {
                            if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                                if (position == 0 && index == 0 || position == 0 && index == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", videos.get(index)
                                            .getContent());
                                    bundle.putString("url", videos.get(index)
                                            .getUrl());
                                    bundle.putInt("type", 2);
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else {
                                    if (isVip) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", videos.get(index)
                                                .getContent());
                                        bundle.putString("url", videos.get(index)
                                                .getUrl());
                                        bundle.putInt("type", 2);
                                        openActivity(PlayVideoActivity.class, bundle);
                                    } else {
                                        showToast("请先购买后观看学习");
                                    }
                                }
                            } else {
                                DialogUtils.showLoginDialog(loginDialog, getActivity());
                            }
                        });
                    }
                };
                // Vertical scrolling is turned off for the nested list, so it does not scroll on
                // its own inside its row.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(manager);
                viewHolder.courseRecycle.setAdapter(videoAdapter);
                // Tapping the title flips its checked state and shows or hides the video list to
                // match. The state lives on the view, so rebinding position 0 forces that row back
                // to expanded.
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
        // The outer list also refuses vertical scrolling.
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLinearLayout.setReverseLayout(false);
        recycleLive.setLayoutManager(mLinearLayout);
        recycleLive.setAdapter(problemAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops a late response from touching views that unbind is about to null.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        unbinder.unbind();
        // Dismissed and dropped along with the view.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Outer row: the group title as a checkable header above the group's nested video list.
     * ButterKnife.bind fills the fields in the constructor.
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

    /**
     * Inner row for one video: title, duration in minutes, trial badge and the tappable play area.
     */
    static class DetailViewHolder extends BaseViewHolder2 {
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
}
