/*
 * Shows a full-width confirmation dialog with a delete button; back or a tap outside cancels it.
 * Pressing delete calls OnDeleteListener.onDelete if a listener has been set. The dialog stays
 * open after that, so closing it is up to the caller.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;

import java.util.Objects;

public class DeleteDynamicDialog extends Dialog {
    //调用界面Context
    private Context context;
    //删除按钮点击回传
    private OnDeleteListener listener;

    public DeleteDynamicDialog(@NonNull Context context) {
        // Uses MyDialogStyle, while the other dialogs in this package use NormalDialogStyle.
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Outside taps and back both cancel the dialog, so it can close without onDelete ever
        // being called.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;

        getWindow().setAttributes(lp);
    }

    /**
     * Without a listener, a delete click is ignored.
     */
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        //点击删除按钮，回调给调用页面
        if (null != listener) {
            listener.onDelete();
        }
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
