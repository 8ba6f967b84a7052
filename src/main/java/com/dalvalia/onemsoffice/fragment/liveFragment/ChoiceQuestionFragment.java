/*
 * Shows a two-level list of choice-question chapters. createView binds the views, initViews builds
 * the outer adapter over the shared questions list, and loadQuestions fetches the chapters for the
 * current user and VIP type and refills that list. Each bound chapter row gets its own inner
 * adapter over its emphasis items, whose play buttons open PlayVideoActivity or prompt for login
 * or VIP. The first chapter starts expanded, and its first three items are a free preview for
 * non-VIP users. onDestroyView cancels the request, releases the bindings and closes the login
 * dialog.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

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

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.PlayVideoActivity;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.dialog.LoginDialog;
import com.dalvalia.onemsoffice.model.course.ChoiceQuestion;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoiceQuestionFragment extends BaseFragment {
    @BindView(R.id.recycle_live)
    RecyclerView recycleLive;
    @BindView(R.id.no_network)
    RelativeLayout noNetwork;

    Unbinder unbinder;
    private boolean isNewest;
    private LoginDialog loginDialog;
    /**
     * This backing list is shared with questionAdapter; loadQuestions clears and refills it in
     * place, so the adapter keeps seeing the same list object.
     */
    private List<ChoiceQuestion> questions = new ArrayList<>();
    private BaseRecyclerAdapter<ChoiceQuestion> questionAdapter;
    private BaseRecyclerAdapter<ChoiceQuestion.EmphasisVoListBean> emphasisAdapter;

    /**
     * Set once in initViews from the user's VIP type; it drives both the preview badge and whether
     * items outside the preview can be played.
     */
    private boolean isVip = false;
    /**
     * Held so that onDestroyView can cancel an in-flight request before the bound views are
     * cleared.
     */
    private Subscription questionsSubscription;


    /**
     * Row for one emphasis item inside a chapter, holding its title, duration, preview badge and
     * play button, bound by ButterKnife from the item view.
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

    /**
     * Row for one chapter: a checkable title that shows or hides the nested list of its emphasis
     * items.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.title)
        CheckedTextView title;
        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before loadQuestions, because the success callback calls
        // notifyDataSetChanged on questionAdapter, which initViews creates.
        View view = inflater.inflate(R.layout.fragment_currency, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        loadQuestions();
        return view;
    }

    private void loadQuestions() {
        // The call runs on an io thread and its callbacks run on the main thread, so they may
        // touch views; both error callbacks hide the list and show the no-network layout.
        questionsSubscription = BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.subjectUrl)
                .getChoiceQuestions(getUserId(), getVipType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChoiceQuestion>>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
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

                    @Override
                    public void onSuccess(BaseResponse<List<ChoiceQuestion>> response) {
                        // A null payload is treated like a failure, whereas an empty list leaves
                        // an empty but visible recycler.
                        if (response.getData() != null) {
                            questions.clear();
                            questions.addAll(response.getData());
                            questionAdapter.notifyDataSetChanged();
                            recycleLive.setVisibility(View.VISIBLE);
                            noNetwork.setVisibility(View.GONE);
                        } else {
                            recycleLive.setVisibility(View.GONE);
                            noNetwork.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initViews() {
        Bundle bundle = getArguments();
        // Any of these five type codes sets isVip; otherwise it keeps its false default.
        if (AppUtils.isEqual(1, getVipType()) || AppUtils.isEqual(5, getVipType()) || AppUtils.isEqual(7, getVipType())
                || AppUtils.isEqual(8, getVipType()) || AppUtils.isEqual(9, getVipType())) {
            isVip = true;
        }
        if (bundle != null) {
            // isNewest is read only when arguments are present, and otherwise stays false.
            isNewest = bundle.getBoolean("isNewest");
        }
        loginDialog = new LoginDialog(requireActivity());
        // The outer adapter over questions inflates item_course_introduction_fragment rows, and on
        // each bind it also builds the inner list for that chapter.
        questionAdapter = new BaseRecyclerAdapter<ChoiceQuestion>(getActivity(), questions, R.layout.item_course_introduction_fragment) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int ii) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int i,
                                         ChoiceQuestion choiceQuestion) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.title.setText(choiceQuestion.getTitle());
                // Position 0 is bound expanded and checked; every other position is bound
                // collapsed.
                if (i == 0) {
                    viewHolder.courseRecycle.setVisibility(View.VISIBLE);
                    viewHolder.title.setChecked(true);
                } else {
                    viewHolder.courseRecycle.setVisibility(View.GONE);
                }

                final List<ChoiceQuestion.EmphasisVoListBean> list = choiceQuestion.getEmphasisVoList();
                // A new inner adapter is built on each bind over this chapter's list, so the
                // emphasisAdapter field ends up holding the one for the most recently bound row.
                emphasisAdapter = new BaseRecyclerAdapter<ChoiceQuestion.EmphasisVoListBean>(getActivity(), list, R.layout.item_detail_live) {
                    @Override
                    protected BaseViewHolder2 createViewHolder(View view, int ii) {
                        return new DetailViewHolder(view);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindViewHolder(RecyclerView.ViewHolder holder, final int j,
                                                 ChoiceQuestion.EmphasisVoListBean emphasisVoListBean) {
                        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                        // non-VIP users may preview the first three videos of the first chapter
                        if (!isVip) {
                            // For a non-VIP user, chapter i=0 shows the preview badge on items
                            // j=0, 1 and 2 and hides it from j=3 on; VIP users never see it.
                            if (i == 0 && j < 3) {
                                detailViewHolder.liveAudition.setVisibility(View.VISIBLE);
                            } else {
                                detailViewHolder.liveAudition.setVisibility(View.GONE);
                            }
                        } else {
                            detailViewHolder.liveAudition.setVisibility(View.GONE);
                        }
                        detailViewHolder.detailTime.setText(emphasisVoListBean.getMinutes() + "分钟");
                        detailViewHolder.detailTitle.setText(emphasisVoListBean.getEmphasis());
                        detailViewHolder.play.setOnClickListener(v -> {
                            // Login is checked first, so a logged-out user gets the login dialog
                            // whatever the item.
                            if (isLogin()) {
                                // The same i == 0 && j < 3 rule as the badge, applied to VIP and
                                // non-VIP users alike, opens the video with isLoadAd set to false.
                                if (i == 0 && j < 3) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", list.get(j).getEmphasis());
                                    bundle.putString("url", list.get(j).getVideo());
                                    bundle.putBoolean("isLoadAd",false);
                                    openActivity(PlayVideoActivity.class, bundle);
                                } else {
                                    // Outside the preview range only VIP users play the video,
                                    // with isVip passed along; everyone else gets the VIP prompt.
                                    if (isVip) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", list.get(j).getEmphasis());
                                        bundle.putString("url", list.get(j).getVideo());
                                        bundle.putBoolean("isVip", isVip);
                                        openActivity(PlayVideoActivity.class, bundle);
                                    } else {
                                        AppUtils.showVipPrompt(requireContext());
                                    }
                                }
                            } else {
                                AppUtils.showLoginDialog(loginDialog, getActivity());
                            }

                        });
                    }
                };
                // Vertical scrolling is disabled so that the nested list lays out its items inside
                // the outer row rather than scrolling on its own.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                viewHolder.courseRecycle.setLayoutManager(manager);
                viewHolder.courseRecycle.setAdapter(emphasisAdapter);

                // Clicking the title flips its checked state, then shows the nested list when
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
        // The outer manager likewise reports that it cannot scroll vertically.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycleLive.setLayoutManager(manager);
        recycleLive.setAdapter(questionAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the subscription first keeps a late response from touching recycleLive or
        // noNetwork after unbind has set them to null.
        if (questionsSubscription != null) {
            questionsSubscription.unsubscribe();
            questionsSubscription = null;
        }
        unbinder.unbind();
        // The dialog is dismissed and dropped so that it does not outlive the fragment's view.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
            loginDialog = null;
        }
    }
}
