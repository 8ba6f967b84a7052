/*
 * Shows a centered, wrap-content dialog with a coupon's title and amount, and lets the user close
 * it or claim the coupon. Claiming first checks a stored login flag. If the user is logged in, the
 * coupon id is sent to the server on an IO thread, and the server's reply or error text is shown
 * as a toast on the main thread. The two text fields are filled by the ButterKnife binding in
 * initView, so they are null until onCreate has run.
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
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import api2.ApiUrls;
import com.dalvalia.onemsoffice.okhttputils.BaseObserver;
import com.dalvalia.onemsoffice.okhttputils.BaseRequest;
import com.dalvalia.onemsoffice.okhttputils.BaseResponse;
import com.dalvalia.onemsoffice.util.SpUtils;

import com.hjq.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 优惠券
 */
public class CouponDialog extends Dialog {

    /**
     * Kept from the constructor and used to inflate the layout, look up the login tip string, and
     * create the request and its observer.
     */
    private Context context;
    private String title;
    private String money;
    /**
     * Sent to the server as the string form of this int under the key id, so 42 is sent as "42".
     */
    private int couponId;

    @BindView(R.id.coupon_title)
    TextView couponTitle;
    @BindView(R.id.coupon_money)
    TextView couponMoney;

    public CouponDialog(@NonNull Context context, String title, String money, int couponId) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.title = title;
        this.money = money;
        this.couponId = couponId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding must come before the setText calls below, because couponTitle and couponMoney
        // stay null until it runs; it also wires both buttons to onViewClicked.
        ButterKnife.bind(this, view);

        couponTitle.setText(title);
        couponMoney.setText(money);
        // The window size is set after setContentView; requireNonNull throws if the dialog has no
        // window.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    /**
     * 获取优惠券
     */
    private void requestCoupon() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", String.valueOf(couponId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request runs on an IO thread and its callbacks arrive on the main thread, where
        // toasts can be shown. The dialog stays open whether the claim succeeds or fails.
        BaseRequest.getInstance(context).getApiService(ApiUrls.baseUrl)
                .receiveCoupon(java.util.Collections.singletonMap("id", String.valueOf(couponId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // Shows the info text from the server's response instead of a fixed
                        // message.
                        ToastUtils.show(baseResponse.getInfo());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) throws Exception {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onCodeError(String msg) {
                        ToastUtils.show(msg);
                    }
                });

    }

    @OnClick({R.id.coupon_close, R.id.coupon_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coupon_close:
                //关闭弹窗
                dismiss();
                break;
            // A missing loginState value counts as logged out, so only the tip toast is shown and
            // no request is sent.
            case R.id.coupon_receive:
                //领取优惠券
                if (!SpUtils.getBoolean("loginState", false)) {
                    ToastUtils.show(context.getString(R.string.coupon_tips));
                } else {
                    requestCoupon();
                }
                break;
        }
    }
}
