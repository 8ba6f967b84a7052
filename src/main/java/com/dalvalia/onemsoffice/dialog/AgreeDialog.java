/*
 * Shows the user-agreement prompt as a centered, wrap-sized dialog that back and outside taps
 * cannot cancel. The two text links open BaseWebActivity through the calling BaseActivity, with a
 * bundle holding "url" and "title", and leave the dialog open. The agree and disagree buttons only
 * notify the listener passed to setListener. The dialog never dismisses itself, so the caller
 * decides what happens next.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.base.BaseWebActivity;

import java.util.Objects;

public class AgreeDialog extends Dialog {
    //调用界面Context
    private BaseActivity activity;
    //确认按钮点击回传
    private OnAgreeListener listener;

    /**
     * Takes a BaseActivity rather than a plain Context, because the link clicks need its
     * startActivityWithBundle and its string resources.
     */
    public AgreeDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.NormalDialogStyle);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_agreement, null);
        setContentView(view);
        // With cancellation off, the user must pick agree or disagree unless the caller dismisses
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;

        getWindow().setAttributes(lp);
    }

    /**
     * Can be called before or after show. If no listener is set, agree and disagree clicks do
     * nothing.
     */
    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.user_agree, R.id.privacy_policy, R.id.agree, R.id.disagree})
    public void onViewClicked(View view) {
        // A fresh bundle is made on every click; the agree and disagree branches leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.user_agree:
                //点击用户协议
                bundle.putString("url", "file:///android_asset/agreement.html");
                bundle.putString("title", activity.getString(R.string.user_agree));
                activity.startActivityWithBundle(BaseWebActivity.class, bundle);
                break;
            case R.id.privacy_policy:
                //点击隐私政策
                bundle.putString("url", "https://cdn.vendor.example/dkbd_yszcV4.html");
                bundle.putString("title", activity.getString(R.string.privacy_policy));
                activity.startActivityWithBundle(BaseWebActivity.class, bundle);
                break;
            case R.id.agree:
                //点击确认
                if (null != listener) {
                    listener.onAgree();
                }
                break;
            case R.id.disagree:
                //点击退出
                if (null != listener) {
                    listener.onDisagree();
                }
                break;
        }
    }

    public interface OnAgreeListener {
        void onAgree();

        void onDisagree();
    }
}
