/*
 * Asks the user to rate the app. The dialog is centered and full width, and the user cannot cancel
 * it. onCreate inflates and binds the layout and sizes the window. ButterKnife routes two buttons
 * to onViewClicked. The rate button opens the app-market page for this package, stores the
 * "isClick" flag and dismisses. If no app can open the page, it shows a toast and stays open. The
 * refuse button only dismisses.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.utils.MmkvStore;

public class ShowCommentsDialog extends Dialog {

    private Context context;


    public ShowCommentsDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    private void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_comments, null);
        setContentView(mView);
        // Back and outside touches are disabled, so the two buttons are the way out.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, mView);

        Window dialogWindow = getWindow(); // 获取 Dialog 的 Window 对象
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; // 设置 Dialog 弹出的位置为屏幕中间
        dialogWindow.setAttributes(lp); // 将属性设置给窗口
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.give_good_comments, R.id.cruel_refused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.give_good_comments:
                //给好评
                try {
                    String host = "market://details?id=com.dalvalia.onemsoffice";
                    Uri uri = Uri.parse(host);
                    Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets startActivity work even when context is not an Activity.
                    gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(gotoMarket);
                    // The flag is written only after startActivity returns. When no handler
                    // exists, startActivity throws first, and the catch below shows the toast
                    // without storing anything.
                    MmkvStore.putBoolean(true,"isClick");
                    this.dismiss();
                } catch (Exception e) {
                    ToastUtils.show(context.getString(R.string.no_application_market));
                    e.printStackTrace();
                }
                break;
            case R.id.cruel_refused:
                this.dismiss();
                break;
        }
    }
}
