/*
 * Shows the user's collected videos in a three-column grid, loaded 18 per page with
 * pull-to-refresh and load-more. The page field is the shared cursor: onCreate, refresh and retry
 * reset it to 1, and each non-empty response moves it forward. The first page replaces the list
 * and sets the panel state. Later pages add to the list and report problems with a toast. Tapping
 * an item opens the video player with every loaded record as JSON, and a matching refresh event
 * reloads from the start.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.mainPs.CommonPsVideoPlayActivity;
import com.dalvalia.onemsoffice.adapter.GridSpacingDecoration;
import com.dalvalia.onemsoffice.adapter.CollectAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.eventbus.GoToPs;
import com.dalvalia.onemsoffice.model.eventbus.RefreshPsMyCollectData;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.head_title)
    TextView title;

    //数据
    private ArrayList<TiktokBean.DataBean> records = new ArrayList<>();
    /**
     * Last successful response, stored by onSuccess.
     */
    private BaseResponse<TiktokBean> response;
    /**
     * Next page to request, starting at 1. It only moves forward after a non-empty result, so
     * after a failure or an empty page the next load asks for the same page again.
     */
    private int page = 1;
    private CollectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initView();
        showLoading("加载中...");
        page = 1;
        loadData();
    }

    private void initView() {
        title.setText(getString(R.string.main4_my_collect));

        adapter = new CollectAdapter(this, records);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        // Adds 1 dp of white spacing between grid cells.
        recycleView.addItemDecoration(new GridSpacingDecoration((int) BannerUtils.dp2px(1f), getResources().getColor(R.color.White)));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View inItemView, Integer inPosition) {
                // The player gets flag 22, the tapped position, the next page number and all
                // loaded records, so it can keep paging from where this grid stopped. Flag 22 is
                // also the value onRefreshPsMyCollectData responds to.
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 22);
                bundle.putInt("position", inPosition);
                bundle.putInt("page", page);
                bundle.putString("data", JsonUtils.toJson(records));
                startActivityWithBundle(CommonPsVideoPlayActivity.class, bundle);
            }
        });

        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setOnRefreshListener(refreshEvent -> onRefresh(refreshEvent));
        refreshLayout.setOnLoadMoreListener(refreshEvent -> onLoadMore(refreshEvent));
    }

    private void onRefresh(RefreshLayout data) {
        page = 1;
        loadData();
    }

    /**
     * Leaves page as it is, because after each success it already points at the next unfetched
     * page.
     */
    private void onLoadMore(RefreshLayout data) {
        loadData();
    }

    /**
     * The same page value decides which branch each callback takes, so page must not change while
     * a request is running.
     */
    private void loadData() {
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getSelfTiktoks(page, 18)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TiktokBean>(this) {
                    @Override
                    public void onCodeError(String inErrorMsg) {
                        // page 1 means the first load failed, so the whole screen switches to the
                        // error panel. On a later page the loaded items stay and only a toast
                        // shows the message.
                        if (page == 1) {
                            dismissLoading();
                            refreshLayout.finishRefresh();
                            showError();
                        } else {
                            refreshLayout.finishLoadMore();
                            showToast(inErrorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable inE, String inErrorMsg) throws Exception {
                        if (page == 1) {
                            dismissLoading();
                            refreshLayout.finishRefresh();
                            showError();
                        } else {
                            refreshLayout.finishLoadMore();
                            showToast(inErrorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<TiktokBean> response) {
                        MyCollectActivity.this.response = response;
                        if (page == 1) {
                            dismissLoading();
                            refreshLayout.finishRefresh();
                            // Example: 18 items on page 1 replace the list and set page to 2. An
                            // empty first page shows the empty panel and leaves the old records
                            // hidden behind it.
                            if (response.getData().getData().size() > 0) {
                                showList();
                                records.clear();
                                records.addAll(response.getData().getData());
                                adapter.notifyDataSetChanged();
                                page++;
                            } else {
                                showEmpty();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            if (response.getData().getData().size() > 0) {
                                List<TiktokBean.DataBean> recordses = response.getData().getData();
                                records.addAll(recordses);
                                adapter.notifyDataSetChanged();
                                page++;
                            } else {
                                // page is not moved forward, so the next load-more asks for this
                                // same page again.
                                showToast(getString(R.string.no_more_data));
                            }
                        }
                        // Load-more turns off once the loaded count reaches the total from
                        // getItems. Example: with a total of 40 it stays on after 18 and 36
                        // records and turns off at 40.
                        if (response != null && records.size() >= response.getData().getItems()) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    }
                });
    }

    private void showList() {
        refreshLayout.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    private void showError() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));
        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.repeat_load));
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View inView) {
                // Retry starts again from page 1 so onSuccess takes the first-page branch and
                // shows the list again.
                showLoading("加载中...");
                page = 1;
                loadData();
            }
        });
    }

    private void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.no_collect_tip));
        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.go_to_see));
        // Posts GoToPs for another screen to handle, then closes this activity.
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View inView) {
                EventBus.getDefault().post(new GoToPs());
                removeFromActivityStack();
            }
        });
    }

    /**
     * Only head_back has an action. Once showError or showEmpty replaces the no_data_go listener,
     * those taps no longer reach this method.
     */
    @OnClick({R.id.head_back, R.id.no_data_go})
    public void onViewClicked(View inView) {
        switch (inView.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it touches refreshLayout. autoRefresh starts the refresh
     * listener, which resets page to 1 and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPsMyCollectData(RefreshPsMyCollectData data) {
        if (data.getFlag() == 22) {
            refreshLayout.autoRefresh();
        }
    }
}
