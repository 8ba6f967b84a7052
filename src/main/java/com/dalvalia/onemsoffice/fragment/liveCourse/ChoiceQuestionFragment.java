/*
 * Shows a list of choice-question groups, each a checkable title over a nested list of sub-items
 * with a title and a length in minutes, and opens a video player when a sub-item's play area is
 * tapped. createView binds the views, then initViews builds the adapters before loadQuestions
 * requests the groups. The response fills allList, which the outer adapter reads directly.
 * Logged-in users may play the first two sub-items of the first group; every other sub-item also
 * needs the vip flag. onDestroyView stops the request and releases bindings and the dialog.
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
import com.dalvalia.onemsoffice.util.DialogUtils;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.model.course.ChoiceQuestion;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.dialog.LoginDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChoiceQuestionFragment extends BaseFragment2 {

    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;
    /**
     * Set in createView and released in onDestroyView, which must not run twice against the same
     * binding.
     */
    Unbinder unbinder;

    private BaseRecyclerAdapter<ChoiceQuestion> questionAdapter;
    /**
     * Reassigned each time an outer row is bound, so it only ever refers to the most recently
     * bound group's inner adapter.
     */
    private BaseRecyclerAdapter<ChoiceQuestion.EmphasisVoListBean> detailAdapter;
    /**
     * Shared with questionAdapter by reference, so updates must clear and refill this same list
     * rather than assign a new one.
     */
    private List<ChoiceQuestion> allList = new ArrayList<>();
    private LoginDialog loginDialog;
    private Subscription questionSubscription;
    /**
     * Stays false unless the arguments carry true under "isVip"; it decides the audition label and
     * access to paid sub-items.
     */
    private boolean vip = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root layout's own layout parameters are not applied against
        // container.
        View view = inflater.inflate(R.layout.currency_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // initViews must come first, because the response handler calls notifyDataSetChanged on
        // questionAdapter.
        initViews();
        loadQuestions();
        return view;
    }

    private void loadQuestions() {
        // Kept so onDestroyView can unsubscribe; otherwise a late response would touch views
        // already nulled by unbind.
        questionSubscription = BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.baseUrl)
                .getChoiceQuestions("1", UserUtils.getUserId(Objects.requireNonNull(getActivity())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChoiceQuestion>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ChoiceQuestion>> response) {
                        // Only null data counts as missing; an empty list still shows the list,
                        // which then has no rows.
                        if (response.getData() != null) {
                            allList.clear();
                            allList.addAll(response.getData());
                            questionAdapter.notifyDataSetChanged();
                            recycleLive.setVisibility(View.VISIBLE);
                            noNetwork.setVisibility(View.GONE);
                        } else {
                            recycleLive.setVisibility(View.GONE);
                            noNetwork.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCodeError(String msg) {
                        // For a server-side error code and for a transport failure, the message is
                        // shown and the no-network panel replaces the list.
                        showToast(msg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        showToast(errorMsg);
                        recycleLive.setVisibility(View.GONE);
                        noNetwork.setVisibility(View.VISIBLE);
                    }
                });
    }


    private void initViews() {
        Bundle args = getArguments();
        // Without arguments vip keeps its default of false.
        if (args != null) {
            vip = args.getBoolean("isVip");
        }
        /** 登录弹窗 */
        loginDialog = new LoginDialog(Objects.requireNonNull(getActivity()));

        /** Item选择题响应 */
        questionAdapter = new BaseRecyclerAdapter<ChoiceQuestion>(getActivity(), allList, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final ChoiceQuestion bean) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(bean.getTitle());

                // The first group starts expanded and checked; every other group starts collapsed.
                if (position == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }

                // Captured by the click listener below, which reads the title and video URL by
                // position2.
                final List<ChoiceQuestion.EmphasisVoListBean> eightList = bean.getEmphasisVoList();
                /** 选择题的子目录列表 */
                detailAdapter = new BaseRecyclerAdapter<ChoiceQuestion.EmphasisVoListBean>(getActivity(), eightList, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                        return new DetailViewHolder(itemView);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder2, final int position2, final ChoiceQuestion.EmphasisVoListBean bean2) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder2;
                        // For non-VIP users the audition label shows only for the first group's
                        // first two sub-items, e.g. position 0/position2 1 shows it, position
                        // 1/position2 0 hides it; for VIP users its visibility is left unchanged.
                        if (!vip) {
                            if (position == 0 && position2 == 0) {
                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else if (position == 0 && position2 == 1) {
                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                            }
                        }

                        // Appends the minutes unit to the number, e.g. 12 becomes "12分钟".
                        detailViewHolder.detailTime.setText(bean2.getMinutes() + "分钟");
                        detailViewHolder.detailTitle.setText(bean2.getEmphasis());

                        detailViewHolder.play.setOnClickListener(view -> {
                            // Logged-out users get the login dialog whatever the item.
                            if (UserUtils.isLogin(Objects.requireNonNull(getActivity()))) {
                                // The first two sub-items of group 0 play for any logged-in user;
                                // the branches build the same bundle and differ only in the access
                                // check.
                                if (position == 0 && position2 == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", eightList.get(position2).getEmphasis());
                                    bundle.putString("url", eightList.get(position2).getVideo());
                                    bundle.putInt("type", 2);
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else if (position == 0 && position2 == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", eightList.get(position2).getEmphasis());
                                    bundle.putString("url", eightList.get(position2).getVideo());
                                    bundle.putInt("type", 2);
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else {
                                    // Any other sub-item plays only for VIP users; the rest see a
                                    // toast asking them to buy first.
                                    if (vip) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", eightList.get(position2).getEmphasis());
                                        bundle.putString("url", eightList.get(position2).getVideo());
                                        bundle.putInt("type", 2);
                                        openActivity(PlayVideoActivity.class, bundle);
                                    } else {
                                        showToast("请先购买后观看学习");
                                    }
                                }
                            } else {
                                DialogUtils.showLoginDialog(loginDialog,getActivity());
                            }
                        });
                    }
                };

                // Scrolling is disabled, so the nested list does not scroll on its own inside the
                // group row.
                LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayout.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(linearLayout);
                viewHolder.courseRecycle.setAdapter(detailAdapter);

                // Each tap flips the title's checked state, then shows the nested list when
                // checked and hides it when not.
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

        // The outer list also refuses vertical scrolling, so it does not scroll on its own either.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayout.setReverseLayout(false);
        recycleLive.setLayoutManager(linearLayout);
        recycleLive.setAdapter(questionAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind ensures no response callback reaches the soon-nulled views.
        if (questionSubscription != null) {
            questionSubscription.unsubscribe();
            questionSubscription = null;
        }
        unbinder.unbind();
        if (loginDialog != null) {
            // Both dismiss and cancel are called, and the field is then nulled so the dialog and
            // its activity are not held.
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }

    /**
     * Group row: the checkable title toggles the visibility of courseRecycle.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View itemview) {
            super(itemview);
            // Binds title and courseRecycle from the row view; this holder never calls unbind.
            ButterKnife.bind(this, itemview);
        }
    }

    /**
     * Sub-item row: title, duration, audition label and the play area that receives the click.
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

        DetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
