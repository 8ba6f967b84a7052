/*
 * A bottom-anchored payment dialog that shows one price row chosen by a type code, lets the user
 * pick one of two pay methods, and hands the order to AppUtils.startPay. Each constructor stores
 * its arguments and then calls init. init inflates the layout, binds views, configures rows for
 * the type, preselects method 1 and wires clicks, so any field those steps read must be set before
 * init. The coupon link opens a coupon-picking screen with the product ID. The host later calls
 * refreshCouponTip to show how many coupons are stored under "select_coupons". setProductPrice can
 * change the product and price text after construction and locks the dialog open.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.activity.main4.SelectUseableCouponActivity;
import com.dalvalia.onemsoffice.utils.AppUtils;
import com.dalvalia.onemsoffice.utils.JsonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;

import java.util.List;
import java.util.Objects;

public class PayDialog extends Dialog {
    private TextView nameView;
    private TextView liveTagView;
    private TextView wechatButton;
    private TextView alipayButton;
    private TextView payButton;
    private TextView titleView;
    private TextView type1PriceView;
    private TextView type2PriceView;
    private TextView type3PriceView;
    private TextView type4PriceView;
    private TextView couponView;
    private LinearLayout couponLayout;
    private LinearLayout closeLayout;
    private LinearLayout type1Layout;
    private LinearLayout type2Layout;
    private LinearLayout type3Layout;
    private LinearLayout type4Layout;

    private TextView type5DescView;
    private TextView type5PriceView;
    private LinearLayout type5Layout;

    /**
     * Used as the dialog's context, to start the coupon screen and apply its transition, and to
     * read string resources.
     */
    private Activity activity;// 上下文
    /**
     * Switched on as a String, so it must not be null; a null type throws NullPointerException
     * inside init.
     */
    private String type;
    private String subject;
    /**
     * Only shown as text. startPay receives productId, not this value.
     */
    private String price;
    /**
     * sourceName and remark are never assigned after their initializers, so startPay always
     * receives empty strings for them.
     */
    private String sourceName = "";
    private int productId;// 产品ID
    private String remark = "";
    private int selectedPayMethod = 1;// 选择的支付方式，1微信 2支付宝
    private PayDialogListener listener;
    private String payDesc = "";
    /**
     * count and extraInfo keep these defaults unless the eight-argument constructor is used; both
     * are forwarded to startPay.
     */
    private int count = 1;
    private String extraInfo = "";

    /**
     * The three constructors differ only in which optional fields they fill before init. Here
     * payDesc stays "", so types "100" and "90" show an empty name.
     */
    public PayDialog(@NonNull Activity activity, String type, String subject, int productId, String price) {
        super(activity, R.style.NormalDialogStyle);
        this.activity = activity;
        this.type = type;
        this.subject = subject;
        this.productId = productId;
        this.price = price;
        init();
    }

    public PayDialog(@NonNull Activity activity, String type, String subject, int productId, String price, String payDesc) {
        super(activity, R.style.NormalDialogStyle);
        this.activity = activity;
        this.type = type;
        this.subject = subject;
        this.productId = productId;
        this.price = price;
        this.payDesc = payDesc;
        init();
    }
    public PayDialog(@NonNull Activity activity, String type, String subject, int productId, String price, String payDesc,int count,String extraInfo) {
        super(activity, R.style.NormalDialogStyle);
        this.activity = activity;
        this.type = type;
        this.subject = subject;
        this.productId = productId;
        this.price = price;
        this.payDesc = payDesc;
        this.count = count;
        this.extraInfo = extraInfo;
        init();
    }

    private void bindViews(View contentView) {
        nameView = contentView.findViewById(R.id.pay_name);
        liveTagView = contentView.findViewById(R.id.pay_live_tag);
        wechatButton = contentView.findViewById(R.id.pay_wechat);
        alipayButton = contentView.findViewById(R.id.pay_alipay);
        payButton = contentView.findViewById(R.id.pay_go);
        titleView = contentView.findViewById(R.id.pay_title);
        type1PriceView = contentView.findViewById(R.id.pay_type1_price);
        type2PriceView = contentView.findViewById(R.id.pay_type2_price);
        type3PriceView = contentView.findViewById(R.id.pay_type3_price);
        type4PriceView = contentView.findViewById(R.id.pay_type4_price);
        couponView = contentView.findViewById(R.id.pay_coupon);
        couponLayout = contentView.findViewById(R.id.liner_coupon);
        closeLayout = contentView.findViewById(R.id.pay_close);
        type1Layout = contentView.findViewById(R.id.pay_type1);
        type2Layout = contentView.findViewById(R.id.pay_type2);
        type3Layout = contentView.findViewById(R.id.pay_type3);
        type4Layout = contentView.findViewById(R.id.pay_type4);

        type5Layout =contentView.findViewById(R.id.llPay5);
        type5DescView =contentView.findViewById(R.id.tvPayType5Desc);
        type5PriceView = contentView.findViewById(R.id.pay_type5_price);
    }

    private void init() {
        View pay = View.inflate(activity, R.layout.dialog_pay, null);
        bindViews(pay);
        // Must follow bindViews, because it writes to the bound views.
        applyPayTypeLayout();
        // Sets method 1 as the default so that the button state and selectedPayMethod agree from
        // the start.
        selectPayMethod(1);
        bindClickListeners();
        setContentView(pay);
        // requireNonNull turns a missing window into an immediate exception rather than a later
        // null dereference.
        Window dialogWindow = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Full width and content height, pinned to the bottom edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams); // 设置生效
        MmkvStore.putString("", "select_coupons");
    }

    private void onWechatClick(View view) {
        selectPayMethod(1);
    }

    private void onAlipayClick(View view) {
        selectPayMethod(2);
    }

    private void onPayClick(View view) {
        // The optional listener is notified first and then payment starts. The dialog stays open
        // here, so closing it is left to the caller.
        if (listener != null) {
            listener.onPay();
        }
        AppUtils.startPay(activity, type,sourceName, subject, remark, productId, selectedPayMethod,count,extraInfo);
    }

    private void onCloseClick(View view) {
        // Notifies the optional listener before dismissing.
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

    private void onCouponClick(View view) {
        Bundle bundle = new Bundle();
        // Only the product ID is sent. The chosen coupons come back through storage and are read
        // by refreshCouponTip.
        bundle.putInt("pid", productId);
        Intent intent = new Intent(activity, SelectUseableCouponActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @SuppressLint("SetTextI18n")
    private void bindClickListeners() {
        wechatButton.setOnClickListener(this::onWechatClick);
        alipayButton.setOnClickListener(this::onAlipayClick);
        payButton.setOnClickListener(this::onPayClick);
        closeLayout.setOnClickListener(this::onCloseClick);
        couponView.setOnClickListener(this::onCouponClick);
    }

    @SuppressLint("SetTextI18n")
    private void applyPayTypeLayout() {
        switch (this.type) {
            case "100":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.VISIBLE);
                type4Layout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.GONE);
                type3PriceView.setText("¥" + price);
                nameView.setText(payDesc);
                break;
            case "90":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.VISIBLE);
                type4Layout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.GONE);
                type3PriceView.setText("¥" + price);
                // Only "90" hides liveTagView; otherwise it configures the same views as "100".
                liveTagView.setVisibility(View.GONE);
                nameView.setText(payDesc);
                break;
            case "1":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.VISIBLE);
                type4PriceView.setText("¥" + price);
                couponLayout.setVisibility(View.GONE);
                break;
            case "2":
                type1Layout.setVisibility(View.VISIBLE);
                type2Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.GONE);
                type1PriceView.setText("¥" + price);
                break;
            case "4":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleView.setText("综合题Word考点视频");
                type2PriceView.setText("¥" + price);
                couponLayout.setVisibility(View.GONE);
                break;
            case "5":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleView.setText("综合题Excel考点视频");
                type2PriceView.setText("¥" + price);
                couponLayout.setVisibility(View.GONE);
                break;
            case "6":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleView.setText("综合题PPT考点视频");
                type2PriceView.setText("¥" + price);
                couponLayout.setVisibility(View.GONE);
                break;
            case "7":
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type4Layout.setVisibility(View.GONE);
                titleView.setText("选择题精讲考点视频");
                type2PriceView.setText("¥" + price);
                couponLayout.setVisibility(View.GONE);
                break;
            case "8":
                 type5Layout.setVisibility(View.VISIBLE);
                 type5DescView.setText(  activity.getResources().getString(R.string.pay_type5,price));
                 type5PriceView.setText(  activity.getResources().getString(R.string.pay_money,price));
                couponLayout.setVisibility(View.GONE);
                 break;
            default:
                break;
        }
    }

    /**
     * Any value other than 1 highlights alipayButton, but the raw value is still stored and later
     * forwarded to startPay.
     */
    private void selectPayMethod(int selectedPayMethod) {
        this.selectedPayMethod = selectedPayMethod;
        if (selectedPayMethod == 1) {
            wechatButton.setSelected(true);
            alipayButton.setSelected(false);
        } else {
            wechatButton.setSelected(false);
            alipayButton.setSelected(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Optional callbacks for the host: onPay fires just before payment starts, and close fires
     * just before the close area dismisses the dialog.
     */
    public interface PayDialogListener {
        void onPay();

        void close();
    }

    /***
     * 刷新优惠券提醒去语
     */
    public void refreshCouponTip() {
        if (couponView != null) {
            // Parses the JSON list stored under "select_coupons" and puts its size in place of
            // "##" in the tip; three entries give "3". A null or empty list clears the text
            // instead.
            List<String> couponList = JsonUtils.jsonToList(MmkvStore.getString("select_coupons", ""), String.class);
            if (couponList != null && couponList.size() > 0) {
                String tip = activity.getResources().getString(R.string.select_useable_coupon_number_tip);
                tip = tip.replace("##", couponList.size() + "");
                couponView.setText(tip);
            } else {
                couponView.setText("");
            }
        }
    }

    /***
     * 设置产品ID及价格，并禁止取消弹窗
     */
    public void setProductPrice(int id,String price) {
        setCanceledOnTouchOutside(false); // 点击外部不能消失
        setCancelable(false); // 点击返回键不能消失
        // Later pay and coupon clicks send this new ID. The price argument only refreshes the two
        // type5 texts and leaves the price field unchanged.
        this.productId = id;
        if ( type5DescView != null){
            type5DescView.setText(  activity.getResources().getString(R.string.pay_type5,price));
        }
        if ( type5PriceView != null){
            type5PriceView.setText(  activity.getResources().getString(R.string.pay_money,price));
        }
    }

    public void setListener(PayDialogListener listener) {
        this.listener = listener;
    }
}
