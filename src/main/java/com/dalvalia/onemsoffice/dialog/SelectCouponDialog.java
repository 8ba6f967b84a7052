/*
 * A full-screen, bottom-anchored dialog that lists the user's coupons fetched from the server and
 * reports the tapped coupon to a listener. onCreate runs initView, which inflates the layout,
 * builds the adapter over the shared coupons list and starts the request. The Rx response arrives
 * on the main thread and either refills that list or shows the empty-state panel. A tap passes the
 * row's id and sum, both as strings, to the listener given through setOnCouponSelectedListener.
 * That listener must be set before any row is tapped, and the dialog stays open after a pick.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.model.main1.MyCoupon;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SelectCouponDialog extends Dialog {

    public interface OnCouponSelectedListener {
        void onCouponSelected(String couponId, String couponSum);
    }

    private OnCouponSelectedListener couponListener;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * This is the adapter's backing list. onSuccess changes it in place and never replaces it, so
     * the adapter keeps seeing the same instance.
     */
    private List<MyCoupon> coupons = new ArrayList<>();
    private BaseRecyclerAdapter<MyCoupon> adapter;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataDesc;


    public SelectCouponDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    /**
     * position indexes the same list the adapter draws, so tapping the third row reports
     * coupons.get(2)'s id and sum.
     */
    private void onCouponClicked(int position, View view) {
        couponListener.onCouponSelected(String.valueOf(coupons.get(position).getId()), String.valueOf(coupons.get(position).getSum()));
    }

    private void initRecyclerView() {
        adapter = new BaseRecyclerAdapter<MyCoupon>(context, coupons, R.layout.item_coupon) {
            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, MyCoupon coupon) {
                ViewHolder rHolder = (ViewHolder) holder;

                // Only types 1 and 6 set a background. Because RecyclerView reuses holders, a row
                // of any other type keeps the layout's background or whichever one its holder last
                // got.
                if(coupon.getType()==1) {
                    rHolder.itemLiner.setBackgroundResource(R.mipmap.item_coupon_video_bg);
                }else if(coupon.getType()==6){
                    rHolder.itemLiner.setBackgroundResource(R.mipmap.item_coupon_system_bg);
                }

                // Every row gets the same state badge, whatever the coupon's type.
                rHolder.itemState.setBackgroundResource(R.mipmap.coupon_go_use);

                if(coupon.getType()==1){
                    rHolder.itemHead.setImageResource(R.mipmap.coupon_icon_video);
                }else if(coupon.getType()==6){
                    rHolder.itemHead.setImageResource(R.mipmap.coupon_icon_live);
                }

                rHolder.itemTitle.setText(coupon.getName());//标题
                // The sum is shown after a yuan sign, so a sum of 20 reads "¥20".
                rHolder.itemPrice.setText("¥"+coupon.getSum());//可抵金额
                rHolder.itemExpirationTime.setText(coupon.getStopTime());//有效期
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, view) -> onCouponClicked(position,view));
    }

    private void loadCoupons() {
        // applyType comes from MMKV storage and is "1" when nothing is stored there. status is
        // always sent as "1".
        String applyType = MmkvStore.getString("applyType","1");
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", applyType);
        params.put("status", "1");
        // The request runs on the io scheduler and its callbacks run on the main thread, which
        // lets them touch views directly.
        BaseRequest.getInstance(context).
                getApiService(ApiUrls.discountUrl).
                getMyCoupons(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ArrayList<MyCoupon>>(context) {
                    @Override
                    public void onCodeError(String msg) {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_coupon);
                        noDataDesc.setText("你还没有领取优惠券哦~");
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) throws Exception {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.mipmap.no_coupon);
                        noDataDesc.setText("你还没有领取优惠券哦~");
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArrayList<MyCoupon>> t) {
                        // When data is null, the views stay as they were. Clearing the list before
                        // addAll stops a reload from duplicating rows.
                        if (t.getData() != null) {
                            if (t.getData().size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                coupons.clear();
                                coupons.addAll(t.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.no_coupon);
                                noDataDesc.setText("你还没有领取优惠券哦~");
                            }
                        }
                    }
                });
    }

    private void initView() {

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_coupon, null);
        RelativeLayout layout = inflate.findViewById(R.id.back);
        recyclerView = inflate.findViewById(R.id.recycle);

        noDataImage = inflate.findViewById(R.id.no_data_image);
        noDataDesc = inflate.findViewById(R.id.no_data_desc);
        noDataLayout = inflate.findViewById(R.id.no_data);

        // Tapping the back view only dismisses the dialog, with no callback to the listener.
        layout.setOnClickListener(v -> onBackClicked(v));
        initRecyclerView();
        // The load starts before setContentView. This works because the response is delivered
        // later and uses only view fields that are already assigned above.
        loadCoupons();

        setContentView(inflate);
        setCanceledOnTouchOutside(true); // 允许点击外部关闭 Dialog

        Window dialogWindow = getWindow(); // 获取 Dialog 的 Window 对象
        // This throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both dimensions match the parent, so the bottom gravity matters only if the content is
        // smaller than the window.
        lp.gravity = Gravity.BOTTOM; // 设置 Dialog 弹出的位置为屏幕底部
        getWindow().setAttributes(lp); // 将属性设置给窗口
    }

    private void onBackClicked(View v) {
        dismiss();
    }

    public void setOnCouponSelectedListener(OnCouponSelectedListener couponListener) {
        this.couponListener = couponListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Row holder that the adapter creates in createViewHolder and casts back in bindViewHolder.
     * ButterKnife.bind fills the annotated fields from the row view.
     */
    static class ViewHolder extends BaseViewHolder2{

        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_expiration_time)
        TextView itemExpirationTime;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
