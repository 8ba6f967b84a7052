/*
 * Loads the coupons the server reports as usable for the product id passed in the launching
 * intent, and lets the user tick any number of them. onCreate calls initViews, which reads pid,
 * restores previously saved ids and builds the adapter. It then calls loadCoupons, whose observer
 * refills the shared coupons list and switches between the list, empty and error states. Each tap
 * toggles a string id in selectedIds, and the adapter reads that list to draw its checked state.
 * The confirm button writes the selection back to storage, while the back button leaves the stored
 * selection untouched.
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
import com.dalvalia.onemsoffice.adapter.SelectCouponAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.mycoupon.MyCouponBean;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lets the user pick usable coupons; the selected ids are stored as JSON under "select_coupons".
 */
public class SelectUseableCouponActivity extends BaseActivity {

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
    @BindView(R.id.head_edit)
    TextView head_edit;

    /**
     * Created in initViews over the same coupons list, so new data reaches the screen by refilling
     * coupons and calling notifyDataSetChanged.
     */
    private SelectCouponAdapter adapter;
    private ArrayList<MyCouponBean> coupons;
    /**
     * Sent to the server as "pid". It stays 0 when the intent has no extras, and becomes -1 when
     * the extras lack the key.
     */
    private int pid;
    /**
     * Coupon ids kept as strings and seeded from storage; the adapter is handed this same list.
     */
    private ArrayList<String> selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_select_useable_coupon);
        ButterKnife.bind(this);
        selectedIds=new ArrayList<>();
        coupons = new ArrayList<>();
        // initViews must run before loadCoupons, because it sets pid and creates the adapter that
        // onSuccess uses.
        initViews();
        showLoading(getString(R.string.loading));
        loadCoupons();
    }

    /**
     * Fetches coupons on an IO thread and handles the result on the main thread. Both error paths
     * stop the loading dialog and the refresh animation, then show the retry state. It is used for
     * the first load, for pull-to-refresh and for the retry button.
     */
    private void loadCoupons(){
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", String.valueOf(pid));
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getUsableCoupons(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MyCouponBean>>(this) {
                    @Override
                    public void onCodeError(String s) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        displayError();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) throws Exception {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        displayError();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCouponBean>> baseResponse) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        // Any non-empty result replaces the old rows wholesale. A zero-length
                        // result shows the empty state and keeps the previous coupons, though
                        // hidden.
                        if (baseResponse.getData().size() > 0) {
                            displayList();
                            coupons.clear();
                            coupons.addAll(baseResponse.getData());
                            // Re-sends selectedIds so that restored or toggled choices show as
                            // checked on the new rows.
                            adapter.setSelectedIds(selectedIds);
                            adapter.notifyDataSetChanged();
                        } else {
                            displayEmpty();
                        }
                    }
                });
    }

    private void initViews() {
        title.setText(getString(R.string.useable_coupon_title));
        head_edit.setVisibility(View.VISIBLE);
        head_edit.setText(getString(R.string.useable_coupon_confirm));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pid = bundle.getInt("pid", -1);
        }
        // Restores the ids saved by an earlier confirm; a null or empty result leaves selectedIds
        // empty.
        List<String> filters = JsonUtils.jsonToList(MmkvStore.getString("select_coupons",""), String.class);
        if(filters!=null&&filters.size()>0){
            selectedIds.addAll(filters);
        }
        adapter = new SelectCouponAdapter(this,coupons );
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        // Toggles the tapped coupon's id in the selection
        adapter.setOnItemClickListener(new SelectCouponAdapter.SelectCouponClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                // Ids are compared as strings. For example, a coupon with id 12 adds "12" on the
                // first tap and removes it on the second; remove drops only the first matching
                // entry.
                MyCouponBean bean = coupons.get(position);
                if (selectedIds.contains(String.valueOf(bean.getId()))) {
                    selectedIds.remove(String.valueOf(bean.getId()));
                } else {
                    selectedIds.add(String.valueOf(bean.getId()));
                }
                adapter.setSelectedIds(selectedIds);
                adapter.notifyDataSetChanged();
            }

        });
        refreshLayout.setRefreshHeader(createHeader());
        // Only pull-to-refresh is enabled, because the whole list arrives in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((RefreshLayout refreshEvent) -> onRefresh(refreshEvent));
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // Reloads without the loading dialog; the refresh header shows progress instead.
        loadCoupons();
    }

    private void displayList() {
        refreshLayout.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
    }

    private void displayError() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));
        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.repeat_load));
        // This listener replaces the one set by the view binding, so retry taps come here rather
        // than to onViewClicked.
        noDataGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getString(R.string.loading));
                loadCoupons();
            }
        });
    }

    /**
     * Unlike displayError, this leaves the retry button's visibility as it was.
     */
    private void displayEmpty() {
        refreshLayout.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.bg_collect_no_data);
        noDataDesc.setText(getString(R.string.my_coupon_no_data));
    }

    @OnClick({R.id.head_back,R.id.head_edit, R.id.no_data_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                removeFromActivityStack();
                break;
            case R.id.head_edit:
                // Saves the current selection as a JSON list under the key that initViews reads on
                // the next launch.
                MmkvStore.putString(JsonUtils.toJson(selectedIds),"select_coupons");
                removeFromActivityStack();
               break;
            // no_data_go lands here and does nothing.
            default:
                break;
        }
    }

}
