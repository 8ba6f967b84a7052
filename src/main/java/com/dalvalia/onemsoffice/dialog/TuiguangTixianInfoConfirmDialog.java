/*
 * A centered dialog that asks the user to check a withdrawal amount and the zhifubao string before
 * going on. money is formatted by CommonUtils.formatYuanPrice, and both texts are placed into
 * views that ButterKnife binds in initView. The error button only dismisses; the go button calls
 * ConfirmListener.onConfirm and then dismisses. The back key and outside touches are ignored.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.Objects;

/**
 * 提现到账信息确认
 *
 */

public class TuiguangTixianInfoConfirmDialog extends Dialog {

    /**
     * Both buttons share this handler; the view's id picks the branch.
     */
    @OnClick({R.id.tvTuiguangTixianInfoConfirmErrorBtn, R.id.tvTuiguangTixianInfoConfirmGoBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTuiguangTixianInfoConfirmErrorBtn:
                dismiss();
                break;
            case R.id.tvTuiguangTixianInfoConfirmGoBtn:
                // The listener runs before the dialog closes, so it still sees the dialog showing.
                listener.onConfirm();
                dismiss();
                break;
        }
    }
    private Context context;
    private ConfirmListener listener;
    private String money;
    private String zhifubao;
    /**
     * Package-private so the ButterKnife binding class can assign these fields directly.
     */
    @BindView(R.id.tvTuiguangTixianInfoConfirmMoney)
    TextView tvTuiguangTixianInfoConfirmMoney;
    @BindView(R.id.tvTuiguangTixianInfoConfirmZhifubao)
    TextView tvTuiguangTixianInfoConfirmZhifubao;

    public TuiguangTixianInfoConfirmDialog(@NonNull Context context, String money, String zhifubao, ConfirmListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.listener = listener;
        this.money = money;
        this.zhifubao = zhifubao;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tuiguang_tixian_info_confirm, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must come before the setText calls at the end of this method, because these fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height both follow the content, centered on screen.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);

        // The raw money string goes through CommonUtils.formatYuanPrice; the zhifubao string is
        // shown unchanged.
        tvTuiguangTixianInfoConfirmMoney.setText(CommonUtils.formatYuanPrice(money));
        tvTuiguangTixianInfoConfirmZhifubao.setText(zhifubao);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    public interface ConfirmListener {
        void onConfirm();
    }

}
