/*
 * Shows the user's invite records in one pull-to-refresh list with no paging. onCreate binds the
 * views and builds the adapter over the shared records list. It then shows a loading dialog and
 * calls loadRecords, which pull-to-refresh and the retry button also call. Every response closes
 * the dialog and stops the refresh animation. It then either refills the list in place or swaps
 * the list for the no-data panel with an error or empty message.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.InviteFriendAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.invitefriend.InviteFriendRecordBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推广记录
 */
public class InviteFriendRecordListActivity extends BaseActivity {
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
    private ArrayList<InviteFriendRecordBean> records = new ArrayList<>();
    /**
     * Created once in initView over the records list, so every later update must change that list
     * and then notify this adapter.
     */
    private InviteFriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置透明状态栏
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_invite_friend_record_list);
        //绑定
        ButterKnife.bind(this);
        initView();
        showLoading(getString(R.string.loading));
        loadRecords();
    }

    private void initView() {
        title.setText(getString(R.string.invite_friend3_title));
        // The adapter keeps this same list instance. onSuccess clears and refills it, so assigning
        // a new list to records would leave the adapter showing the old one.
        adapter = new InviteFriendAdapter(this, records);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new InviteFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View inItemView, Integer inPosition) {
            }
        });
        refreshLayout.setRefreshHeader(createHeader());
        // Load-more is off because loadRecords sends an empty parameter map and gets the whole set
        // in one call.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshEvent -> onRefresh(refreshEvent));
    }

    private void onRefresh(RefreshLayout data) {
        loadRecords();
    }

    /**
     * The request runs on an IO thread and its result is delivered on the main thread, so the
     * callbacks below can touch views directly. Both the error-code path and the network-failure
     * path end in the same error panel.
     */
    private void loadRecords() {
        HashMap<String, String> map = new HashMap<>();
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl).getInviteRecords(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<InviteFriendRecordBean>>(this) {
                    @Override
                    public void onCodeError(String inErrorMsg) {
                        dismissLoading();
                        // finishRefresh runs on every path so a pull-to-refresh spinner stops
                        // whatever the outcome.
                        refreshLayout.finishRefresh();
                        showError();
                    }

                    @Override
                    public void onFailure(Throwable inE, String inErrorMsg) throws Exception {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        showError();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<InviteFriendRecordBean>> response) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        // Example: 3 records returned means the list is shown and replaced by
                        // those 3. With 0 records the empty panel appears, and the earlier records
                        // stay in the list behind the hidden layout.
                        if (response.getData().size() > 0) {
                            showList();
                            records.clear();
                            records.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmpty();
                        }
                    }
                });
    }

    private void showList() {
        refreshLayout.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    /**
     * Hiding refreshLayout also removes pull-to-refresh, so the retry button is the only way to
     * reload. Its listener replaces the one the view binding set, so a tap reloads with a loading
     * dialog instead of reaching onViewClicked.
     */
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
                showLoading(getString(R.string.loading));
                loadRecords();
            }
        });
    }

    /**
     * Swaps the list for the no-data panel with the empty-records text. The image is the same one
     * the error panel uses.
     */
    private void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.tuiguang_bottom_tip1));
    }

    /**
     * Only the back button has an action here. A no_data_go click that still reaches this method
     * falls into the default branch and does nothing.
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
}
