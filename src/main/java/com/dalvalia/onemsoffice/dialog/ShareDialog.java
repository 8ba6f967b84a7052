/*
 * Centered dialog that cannot be cancelled, with a share button and a close button that can be
 * hidden. The constructor only stores the context and the showClose flag. onCreate then inflates,
 * binds, sets visibility and sizes the window. ButterKnife routes both buttons' clicks to
 * onViewClicked. Share posts the app name, a description string and ApiUrls.shareHtmlUrl to the
 * WeChat timeline through ShareHelper and then dismisses. Close only dismisses.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api2.ApiUrls;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.utils.ShareHelper;

import java.util.Objects;

public class ShareDialog extends Dialog {

    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    private Context context;
    private boolean showClose;


    public ShareDialog(@NonNull Context context, boolean showClose) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.showClose = showClose;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        setContentView(mView);
        // Neither the back key nor an outside touch closes it. So with showClose false, the share
        // button is the only control in this class that dismisses it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Binding must run before dialogClose is used just below.
        ButterKnife.bind(this, mView);

        if(!showClose){
            dialogClose.setVisibility(View.GONE);
        }else {
            dialogClose.setVisibility(View.VISIBLE);
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window dialogWindow = getWindow(); // 获取 Dialog 的 Window 对象
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 70% of the screen width in pixels, so 1080 gives 7 * 1080 / 10 = 756.
        // Multiplying first keeps integer division from turning 7/10 into 0.
        lp.width = 7 * dm.widthPixels / 10;//设置宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER; // 设置 Dialog 弹出的位置为屏幕中间
        getWindow().setAttributes(lp); // 将属性设置给窗口
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.dialog_close, R.id.dialog_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                this.dismiss();
                break;
            case R.id.dialog_share:
                //分享
                ShareHelper.shareWebpageToWeChatTimeline(context,context.getString(R.string.app_name),
                        context.getString(R.string.share_desc), ApiUrls.shareHtmlUrl);
                this.dismiss();
                break;
        }
    }
}
