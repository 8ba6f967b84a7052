/*
 * Lists user reviews of a course and swaps in a placeholder panel when there are none or the
 * request fails. createView binds the views and calls setupRecycler, which reads the course type
 * from the arguments and builds the adapter and layout manager. Only then does loadComments
 * request the reviews for that type and the user's software type. The response arrives on the main
 * thread and either refills the list or shows the placeholder with an image and message that fit
 * the case. An UpdateEvaluation event with its refresh flag set runs the same request again.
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

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.util.UserUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.model.course.Comment;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class EvaluationFragment extends BaseFragment {

    @BindView(R.id.recycle_evaluation)
    RecyclerView recycleEvaluation;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * This is the same list object given to the adapter, so results are copied into it in place
     * rather than replacing it.
     */
    private List<Comment.DataBean> comments = new ArrayList<>();
    /**
     * Receives a copy of each non-empty result alongside comments.
     */
    private List<Comment.DataBean> cachedComments = new ArrayList<>();
    private BaseRecyclerAdapter<Comment.DataBean> commentAdapter;
    /**
     * A value of -1 means no arguments were supplied, and loadComments skips the request in that
     * case.
     */
    private int type = -1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evaluation_fragment, null);
        ButterKnife.bind(this, view);
        // Must come before loadComments, which reads type and the adapter that setupRecycler
        // creates.
        setupRecycler();
        loadComments();

        return view;
    }

    private void loadComments() {
        // Only a missing arguments bundle leaves -1; arguments without a type key make getInt
        // return 0, and the request is then sent with type 0.
        if (type == -1) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "1");
        params.put("softwareType", String.valueOf(UserUtils.getSoftwareType(Objects.requireNonNull(getActivity()))));
        params.put("type", String.valueOf(type));

        // The call runs on an IO thread and its callbacks run on the main thread, so the callbacks
        // may update views.
        BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getComments(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comment>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        recycleEvaluation.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_comments);
                        noDataDesc.setText("暂无相关评论");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        recycleEvaluation.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.no_net);
                        noDataDesc.setText("暂无网络或网络较差");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Comment> model) {

                        if (model.getData() != null ) {

                            // Both lists are cleared before adding, so a repeat load replaces the
                            // old rows rather than appending to them; for example, 3 old and 5 new
                            // comments leave 5.
                            if(model.getData().getData().size() > 0) {
                                cachedComments.clear();
                                cachedComments.addAll(model.getData().getData());

                                comments.clear();
                                comments.addAll(model.getData().getData());
                                commentAdapter.notifyDataSetChanged();

                                recycleEvaluation.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                            } else {
                                recycleEvaluation.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_comments);
                                noDataDesc.setText("暂无相关评论");
                            }
                        } else {

                            recycleEvaluation.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.no_comments);
                            noDataDesc.setText("暂无相关评论");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventU(UpdateEvaluation updateEvaluation) {

        if (updateEvaluation.isRefreshEvaluation()) {
            loadComments();
        }
    }

    private void setupRecycler() {

        // Reading type here, before the adapter exists, is what lets loadComments decide whether
        // to run.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }

        // The adapter inflates item_evaluation for each row and fills a ViewHolder from the
        // matching Comment.DataBean.
        commentAdapter = new BaseRecyclerAdapter<Comment.DataBean>(getActivity(), comments, R.layout.item_evaluation) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Comment.DataBean model) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // ImageLoader puts the user's picture into the round avatar view, and the other
                // fields are copied as they are.
                ImageLoader.loadImage(getActivity(), model.getUserPic(), viewHolder.item_head);
                viewHolder.item_name.setText(model.getUserName());
                viewHolder.item_time.setText(model.getCreateTime());
                viewHolder.item_star.setStar(model.getEvaluate());
                viewHolder.item_content.setText(model.getContent());
            }
        };

        // The list is shown inside a scrolling parent, so it does not scroll itself
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Items are laid out from the top, with the first comment first.
        layoutManager.setReverseLayout(false);

        recycleEvaluation.setLayoutManager(layoutManager);
        recycleEvaluation.setAdapter(commentAdapter);
    }

    /**
     * Row holder whose fields ButterKnife fills in the constructor, so they are set before
     * bindViewHolder uses them.
     */
    static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.item_head)
        CircleImageView item_head;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_time)
        TextView item_time;
        @BindView(R.id.item_star)
        RatingBars item_star;
        @BindView(R.id.item_content)
        TextView item_content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
