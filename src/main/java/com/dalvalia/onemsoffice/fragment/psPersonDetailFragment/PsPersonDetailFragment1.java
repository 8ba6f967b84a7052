/*
 * Shows one user's videos for one category in a three-column grid, fetched from a remote call 18
 * at a time, and opens a player screen when a cell is tapped. createView binds the views,
 * registers with EventBus and builds the grid from the arguments. onResume starts the first fetch
 * until some response has arrived, and refresh and loadMore start later fetches. The shared page
 * counter is advanced only after a non-empty result, so a failed or empty page is requested again
 * with the same number. Every callback assumes the host activity is PsPersonDetailActivity and
 * drives its refreshLayout and user header.
 */
package com.dalvalia.onemsoffice.fragment.psPersonDetailFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.mainPs.CommonPsVideoPlayActivity;
import com.dalvalia.onemsoffice.activity.mainPs.PsPersonDetailActivity;
import com.dalvalia.onemsoffice.adapter.GridSpacingDecoration;
import com.dalvalia.onemsoffice.adapter.CollectAdapter;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.model.ps.DetailTiktokBean;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class PsPersonDetailFragment1 extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.llNoDataContainer)
    LinearLayout llNoDataContainer;
    private CollectAdapter adapter;
    /**
     * The same list instance is held by the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<TiktokBean.DataBean> dataList = new ArrayList<>();
    /**
     * Read from the "key" argument and treated as 1-based: it indexes the title array and is sent
     * to the server as a string.
     */
    private int category;
    private String title;
    /**
     * Number of the next page to request; reset to 1 by refresh, retry and onResume.
     */
    private int page = 1;
    private String userId;
    private BaseResponse<DetailTiktokBean> response;
    /**
     * Kept only so onDestroyView can cancel a request that is still running.
     */
    private Subscription subscription;
    private boolean loaded = false;//标记当前页面是否已获取数据

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            category = bundle.getInt("key");
            userId = bundle.getString("userId");
        }
        // With key 2 this picks the second entry of my_ps_persondetail. Without arguments,
        // category stays 0 and the index -1 throws.
        title = getResources().getStringArray(R.array.my_ps_persondetail)[category - 1];
        adapter = new CollectAdapter(getActivity(), dataList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleView.setLayoutManager(gridLayoutManager);
        // Adds 1dp of white spacing between grid cells.
        recycleView.addItemDecoration(new GridSpacingDecoration((int) BannerUtils.dp2px(1), getResources().getColor(R.color.White)));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, Integer position) {
                Bundle bundle = new Bundle();
                bundle.putInt("key", category);
                bundle.putString("userId",userId);
                bundle.putInt("flag", 33);
                bundle.putInt("position", position);
                bundle.putInt("page", page);
                bundle.putString("title", title);
                // The whole loaded list goes along as JSON with the tapped position and current
                // page, so the opened activity receives the same items the grid shows.
                String data = JsonUtils.toJson(dataList);
                bundle.putString("data", data);
                openActivity(CommonPsVideoPlayActivity.class, bundle);
            }
        });
    }

    private void fetchVideos() {
        // Requests page size 18 on an IO thread and delivers results on the main thread, so the
        // callbacks below may touch views directly.
        subscription = BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getUserTiktoks(page, 18, String.valueOf(category), userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DetailTiktokBean>(getActivity()) {
                    @Override
                    public void onCodeError(String msg) {
                        // Setting loaded here stops onResume from refetching even after an error.
                        // A failed first page swaps the grid for the error layout, while a failed
                        // later page keeps the list and only stops the host's load-more spinner.
                        loaded = true;//标记为已获取数据
                        if (page == 1) {
                            dismissLoading();
                            showErrorView();
                        } else {
                            // The host activity may already be gone or finishing when the response
                            // arrives, so it is checked before each use.
                            if (getActivity() != null && !getActivity().isFinishing())
                                ((PsPersonDetailActivity) getActivity()).refreshLayout.finishLoadMore();
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable ex, String code) throws Exception {
                        loaded = true;//标记为已获取数据
                        if (page == 1) {
                            dismissLoading();
                            showErrorView();
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing())
                                ((PsPersonDetailActivity) getActivity()).refreshLayout.finishLoadMore();
                            showToast(code);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<DetailTiktokBean> dataBaseResponse) {
                        loaded = true;//标记为已获取数据
                        response = dataBaseResponse;
                        if (page == 1) {
                            dismissLoading();
                            // An empty first page shows the empty layout and leaves page at 1.
                            if (dataBaseResponse.getData().getData().getVideoVos().size() > 0) {
                                showRecyclerView();
                                dataList.clear();
                                ArrayList<TiktokBean.DataBean> list = CommonUtils.convertTiktokList(dataBaseResponse.getData().getData().getVideoVos());
                                dataList.addAll(list);
                                adapter.notifyDataSetChanged();
                                if (getActivity() != null && !getActivity().isFinishing())
                                    ((PsPersonDetailActivity) getActivity()).updateUserInfo(dataBaseResponse.getData().getData());
                                // After a non-empty first page of 18 items, page becomes 2, so the
                                // next loadMore asks for page 2.
                                page++;
                            } else {
                                showEmptyView();
                            }
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing())
                                ((PsPersonDetailActivity) getActivity()).refreshLayout.finishLoadMore();
                            if (dataBaseResponse.getData().getData().getVideoVos().size() > 0) {
                                ArrayList<TiktokBean.DataBean> list = CommonUtils.convertTiktokList(dataBaseResponse.getData().getData().getVideoVos());
                                dataList.addAll(list);
                                adapter.notifyDataSetChanged();
                                if (getActivity() != null && !getActivity().isFinishing())
                                    ((PsPersonDetailActivity) getActivity()).updateUserInfo(dataBaseResponse.getData().getData());
                                page++;
                            } else {
                                // An empty later page leaves page unchanged, so another load-more
                                // asks for the same number again.
                                showToast(getString(R.string.no_more_data));
                            }
                        }
                        // Load-more is turned off once the loaded count reaches the server's item
                        // total. With a total of 40: pages 1 and 2 give 36, so it stays on, and
                        // page 3 adds 4 to reach 40, which turns it off.
                        if (response != null && dataList.size() >= response.getData().getItems()) {
                            if (getActivity() != null && !getActivity().isFinishing())
                                ((PsPersonDetailActivity) getActivity()).refreshLayout.setEnableLoadMore(false);
                        } else {
                            if (getActivity() != null && !getActivity().isFinishing())
                                ((PsPersonDetailActivity) getActivity()).refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }

    //显示recycleView，隐藏无网和没内容布局
    private void showRecyclerView() {
        recycleView.setVisibility(View.VISIBLE);
        llNoDataContainer.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
    }

    //显示加载失败的布局
    private void showErrorView() {
        recycleView.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));
        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.repeat_load));
        // This replaces whatever listener the button had before, including the one attached
        // through view binding, so a tap here runs this retry.
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("加载中...");
                //页码重置为1，重新获取数据
                page = 1;
                fetchVideos();
            }
        });
    }

    //显示无视频的布局
    private void showEmptyView() {
        recycleView.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.no_video_tip));
        // The button is hidden and given an empty listener, so a retry listener left by
        // showErrorView cannot fire from this state.
        noDataGo.setVisibility(View.GONE);
        noDataGo.setText(getString(R.string.go_to_see));
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void loadMore() {
        // Requests whatever page follows the last non-empty result, without a loading dialog; the
        // host's spinner is stopped in the callbacks.
        fetchVideos();
    }

    public void refresh() {
        // Resetting page to 1 makes the success path clear and replace the list rather than append
        // to it.
        showLoading("加载中...");
        page = 1;
        fetchVideos();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ps_persondetail_module, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending request keeps its callbacks from running against views that are
        // being released.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //尚未获取过数据时加载第一页
        if (!loaded) {
            showLoading("加载中...");
            page = 1;
            fetchVideos();
        }
    }

    @OnClick(R.id.no_data_go)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess event) {
    }
}
