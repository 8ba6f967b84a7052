/*
 * Shows the user's orders in a pull-to-refresh list. onCreate wires the list, adapter and header
 * around one shared orders list, then loads once; each pull loads again. Every successful response
 * replaces the whole list and switches between the list and the empty view. The adapter keeps a
 * reference to orders, so the contents are changed in place and then announced with
 * notifyDataSetChanged.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.model.main4.Order;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api2.ApiUrls;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "My orders" of the me tab: the user's orders, newest first, with course, amount, time and
 * whether each is paid.
 */
public class OrderActivity extends BaseActivity {

    private SmartRefreshLayout refresh;
    private RecyclerView recycleOrder;
    private LinearLayout noData;
    /**
     * Shared with the adapter. It is final so that it stays the object the adapter holds, with its
     * contents replaced on each load.
     */
    private final List<Order.DataBean> orders = new ArrayList<>();
    private BaseRecyclerAdapter<Order.DataBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_order);
        ((TextView) findViewById(R.id.head_title)).setText("我的订单");
        findViewById(R.id.head_back).setOnClickListener(v -> removeFromActivityStack());
        refresh = findViewById(R.id.refresh);
        recycleOrder = findViewById(R.id.recycle_order);
        noData = findViewById(R.id.no_data);
        ((TextView) findViewById(R.id.no_data_desc)).setText("暂无订单~");
        adapter = new BaseRecyclerAdapter<Order.DataBean>(this, orders, R.layout.item_order) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new BaseViewHolder2(itemView);
            }

            // Only the exact status "paid" shows 已支付; any other value, null included, shows 待支付.
            // The price is "¥" followed by the amount as given, so 19.9 shows as ¥19.9.
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Order.DataBean item) {
                ((TextView) holder.itemView.findViewById(R.id.item_order_name)).setText(item.getProductName());
                ((TextView) holder.itemView.findViewById(R.id.item_order_price)).setText("¥" + item.getAmount());
                ((TextView) holder.itemView.findViewById(R.id.item_order_time)).setText(item.getCreateTime());
                ((TextView) holder.itemView.findViewById(R.id.item_order_status))
                        .setText("paid".equals(item.getPayStatus()) ? "已支付" : "待支付");
            }
        };
        recycleOrder.setLayoutManager(new LinearLayoutManager(this));
        recycleOrder.setAdapter(adapter);
        refresh.setRefreshHeader(createHeader());
        // Each pull calls loadOrders again. Every callback calls finishRefresh, so the header
        // never stays spinning.
        refresh.setOnRefreshListener(layout -> loadOrders());
        // The first load runs without the pull gesture; the same callbacks handle it.
        loadOrders();
    }

    private void loadOrders() {
        BaseRequest.getInstance(this).getApiService(ApiUrls.baseUrl)
                .getOrder(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Order>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Order> response) {
                        refresh.finishRefresh();
                        // Cleared before adding, so a reload replaces the orders instead of
                        // appending. If the data is missing, the list ends up empty and the
                        // no-data view shows.
                        orders.clear();
                        // Both the response data and its inner list may be null.
                        if (response.getData() != null && response.getData().getData() != null) {
                            orders.addAll(response.getData().getData());
                        }
                        adapter.notifyDataSetChanged();
                        showList(!orders.isEmpty());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMessage) {
                        refresh.finishRefresh();
                        // Failures hide the list even if orders were loaded before, though orders
                        // keeps them until the next success.
                        showList(false);
                    }

                    @Override
                    public void onCodeError(String errorMessage) {
                        refresh.finishRefresh();
                        showList(false);
                    }
                });
    }

    /**
     * Exactly one of the list and the empty view is visible after this call.
     */
    private void showList(boolean hasOrders) {
        recycleOrder.setVisibility(hasOrders ? View.VISIBLE : View.GONE);
        noData.setVisibility(hasOrders ? View.GONE : View.VISIBLE);
    }
}
