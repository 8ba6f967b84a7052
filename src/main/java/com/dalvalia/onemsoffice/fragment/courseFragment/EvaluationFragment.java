/*
 * Loads course comments for one apply type, software type and comment type from the API, and lists
 * them or shows a placeholder. createView binds the views, registers for EventBus, reads the
 * arguments, builds the adapter and then starts the request. The request runs on the IO scheduler
 * and its callbacks run on the main thread. There they either refill the list the adapter was
 * built on, or show a no-comments or no-network placeholder instead. An UpdateEvaluation event
 * with its refresh flag set repeats the request with the same parameters.
 */
package com.dalvalia.onemsoffice.fragment.courseFragment;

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

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.model.course.Comment;
import com.dalvalia.onemsoffice.model.eventbus.UpdateEvaluation;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluationFragment extends BaseFragment {
    @BindView(R.id.recycle_evaluation)
    RecyclerView recycleEvaluation;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;

    private int applyType, softwareType;
    /**
     * The adapter holds this exact list, so it is only cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private List<Comment.DataBean> comments = new ArrayList<>();
    private List<Comment.DataBean> allComments = new ArrayList<>();
    private BaseRecyclerAdapter<Comment.DataBean> adapter;
    /**
     * Stays -1 only when there are no arguments; a bundle without the "type" key yields 0, because
     * Bundle.getInt defaults to 0.
     */
    private int commentType = -1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_evaluation, null);
        ButterKnife.bind(this, rootView);
        // Registration is what lets onEventU receive refresh events.
        EventBus.getDefault().register(this);
        // Must run before loadComments, because it sets the three request parameters and creates
        // the adapter that onSuccess notifies.
        setupRecyclerView();
        loadComments();
        return rootView;
    }

    // 加载评论数据
    private void loadComments() {
        // Every value is sent as a string. For example, type 2, applyType 1 and softwareType 3
        // become the entries type=2, applyType=1 and softwareType=3.
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", String.valueOf(applyType));
        map.put("softwareType", String.valueOf(softwareType));
        map.put("type", String.valueOf(commentType));
        BaseRequest.getInstance(getActivity())
                .getApiService(ApiUrls.baseUrl)
                .getComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Comment>(getActivity()) {
                    // A non-success code from the server is shown the same way as an empty result,
                    // with the no-comments image.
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
                        noDataImage.setImageResource(R.mipmap.no_net);
                        noDataDesc.setText("暂无网络或网络较差");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<Comment> response) {
                        // There are three outcomes. A non-empty list replaces both lists and shows
                        // the RecyclerView. An empty list shows the no-comments placeholder, and
                        // so does a null data body.
                        if (response.getData() != null) {
                            if (response.getData().getData().size() > 0) {
                                allComments.clear();
                                allComments.addAll(response.getData().getData());
                                comments.clear();
                                comments.addAll(response.getData().getData());
                                adapter.notifyDataSetChanged();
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

    // 设置RecyclerView的适配器和布局管理器
    private void setupRecyclerView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            commentType = bundle.getInt("type");
            applyType = bundle.getInt("applyType");
            softwareType = bundle.getInt("softwareType");
        }
        // Rows use the item_evaluation layout. Each new row gets a ViewHolder, and each bind fills
        // that holder from one Comment.DataBean.
        adapter = new BaseRecyclerAdapter<Comment.DataBean>(getActivity(), comments, R.layout.item_evaluation) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Comment.DataBean dataBean) {
                ViewHolder holder = (ViewHolder) viewHolder;
                // The avatar goes through ImageLoader, with the fragment's activity as the
                // context.
                ImageLoader.load(EvaluationFragment.this.getActivity(), dataBean.getUserPic(), holder.item_head);
                holder.item_name.setText(dataBean.getUserName()); // 显示用户名
                holder.item_time.setText(dataBean.getCreateTime()); // 显示日期
                holder.item_star.setStar(dataBean.getEvaluate()); // 显示评分
                holder.item_content.setText(dataBean.getContent()); // 显示评论内容
            }
        };

        // This layout manager never reports vertical scrolling, so the RecyclerView handles no
        // vertical drag by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用垂直滚动
            }
        };
        // Normal order, so the first comment in the list is drawn at the top.
        linearLayoutManager.setReverseLayout(false);
        recycleEvaluation.setLayoutManager(linearLayoutManager);
        recycleEvaluation.setAdapter(adapter);
    }

    // ViewHolder类，用于管理列表项中的视图
    static class ViewHolder extends BaseViewHolder2 {
        /**
         * Filled by EvaluationFragment$ViewHolder_ViewBinding, so each of these ids must exist in
         * item_evaluation.
         */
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
            // Binds the row's views once when the holder is created, so bindViewHolder can use the
            // fields each time the holder is reused.
            ButterKnife.bind(this, view);
        }
    }

    // 处理事件更新评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventU(UpdateEvaluation user) {
        // Only events with the refresh flag set trigger a reload, and the request reuses the
        // parameters read at creation.
        if (user.isRefreshEvaluation()) {
            loadComments();
        }
    }
}
