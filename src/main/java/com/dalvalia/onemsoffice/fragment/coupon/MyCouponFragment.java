/*
 * Lists the user's coupons for one status, taken from the "key" argument, in a pull-to-refresh
 * list, and switches to an empty or error panel when there is nothing to show. createView binds
 * views, registers with EventBus and calls initViews. onResume then shows a loading indicator and
 * requests coupons. Each observer callback hides the indicator and ends any refresh before it
 * picks a panel. Tapping a coupon whose status type is 1 posts GoToPublicNew and asks the hosting
 * activity to remove itself. onDestroyView unregisters and cancels any pending request.
 */
package com.dalvalia.onemsoffice.fragment.coupon;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.MyCouponActivity;
import com.dalvalia.onemsoffice.adapter.MyCouponAdapter;
import com.dalvalia.onemsoffice.base.BaseFragment;
import com.dalvalia.onemsoffice.model.eventbus.GoToPublicNew;
import com.dalvalia.onemsoffice.model.mycoupon.MyCouponBean;
import com.dalvalia.onemsoffice.model.pay.PaySuccess;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCouponFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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

    /**
     * Given to the adapter once in initViews, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private ArrayList<MyCouponBean> coupons = new ArrayList<>();
    private MyCouponAdapter adapter;
    /**
     * Stays 0 when no arguments bundle is set; it is sent both as the statusType request field and
     * to the adapter.
     */
    private int statusType;
    private boolean hasLoaded = false;
    private Subscription couponSubscription;

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent.
            statusType = bundle.getInt("key");
        }
        adapter = new MyCouponAdapter(getActivity(), coupons,statusType);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCouponAdapter.CouponClickListener() {
            @Override
            public void onItemClick(View view, Integer id) {
                if (getActivity() != null){
                    // The clicked id is used as an index into coupons, so it must be a position
                    // within the current list.
                    MyCouponBean bean = coupons.get(id);
                    if (bean != null && bean.getStatusType() == 1 ){
                        // The cast on the next line means this fragment must be hosted by
                        // MyCouponActivity, or the tap throws ClassCastException.
                        EventBus.getDefault().post(new GoToPublicNew());
                        ((MyCouponActivity) getActivity()).removeFromActivityStack();
                    }
                }
            }
        });

        refreshLayout.setRefreshHeader(getRefreshHeader());
        // Only pull-down refresh is enabled. Each load requests the whole list for statusType,
        // with no paging field in the request map.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        loadCoupons();
    }

    private void loadCoupons() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("statusType", String.valueOf(statusType));
        // Kept so that onDestroyView can cancel it; each load overwrites the previous reference.
        couponSubscription = BaseRequest.getInstance(getActivity()).getApiService(ApiUrls.baseUrl)
                .getHouseDiscountCoupons(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<MyCouponBean>>(getActivity()) {
                    @Override
                    public void onCodeError(String errorMsg) {
                        // Both failure callbacks do the same thing: hide loading, end the refresh,
                        // and show the retry panel.
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        showErrorView();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        showErrorView();
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCouponBean>> response) {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        // A non-empty result replaces the list contents. An empty one leaves
                        // coupons as it was and only switches to the empty panel.
                        if (response.getData().size() > 0) {
                            showListView();
                            coupons.clear();
                            coupons.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showEmptyView();
                        }
                    }
                });
    }

    private void showListView() {
        refreshLayout.setVisibility(View.VISIBLE);
        llNoDataContainer.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
    }

    private void showErrorView() {
        refreshLayout.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.icon_coupon_no_data);
        noDataDesc.setText(getString(R.string.load_error_tip));
        noDataGo.setVisibility(View.VISIBLE);
        noDataGo.setText(getString(R.string.repeat_load));
        // Retry shows the loading indicator again; the observer callbacks of the new request hide
        // it.
        noDataGo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading(getString(R.string.loading));
                loadCoupons();
            }
        });
    }

    private void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        llNoDataContainer.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.mipmap.icon_coupon_no_data);
        noDataDesc.setText(getString(R.string.my_coupon_no_data));
        noDataGo.setVisibility(View.GONE);
    }

    @Override
    public View createView(LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (couponSubscription != null) {
            couponSubscription.unsubscribe();
            couponSubscription = null;
            // Only reached when a request reference exists, that is, after at least one load was
            // started.
            dismissLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PaySuccess info) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasLoaded) {
            // The indicator shown here is hidden by whichever observer callback runs for this
            // request.
            showLoading(getString(R.string.loading));
            loadCoupons();
        }
    }
}
