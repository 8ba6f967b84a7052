/*
 * Shows a non-cancelable dialog whose content is one image loaded from imageUrl, sized to 70% of
 * the screen width and full height. The constructor only stores its arguments; initView, run from
 * onCreate, inflates the layout and binds the views, so the view fields stay null until the dialog
 * is first shown. A click on the close icon dismisses the dialog. A click on the image calls
 * OnAdClickListener.onAdClick and then dismisses, unless keepOnClick is true.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.Objects;

public class AdDialog extends Dialog {

    private Context context;
    private OnAdClickListener listener;
    //广告图片地址
    private String imageUrl;

    /**
     * When false, initView hides the close icon with GONE. Back and outside taps are also
     * disabled, so the dialog can then close only through an image click or a dismiss from the
     * caller.
     */
    private boolean showClose;

    /**
     * When true, an image click reports to the listener but leaves the dialog open.
     */
    private boolean keepOnClick;

    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.iv_click)
    ImageView ivClick;

    public AdDialog(boolean keepOnClick, @NonNull Context context, String imageUrl, OnAdClickListener listener, boolean showClose) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.showClose = showClose;
        this.listener = listener;
        this.imageUrl = imageUrl;
        this.keepOnClick=keepOnClick;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        setContentView(view);
        // Back-press and outside-tap cancellation are both off, so the close icon and the image
        // are the user's only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);

        if (!showClose) {
            dialogClose.setVisibility(View.GONE);
        } else {
            dialogClose.setVisibility(View.VISIBLE);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // For example, a 1080 px wide screen gives 1080 * 7 / 10 = 756 px. Multiplying before
        // dividing keeps the integer result exact.
        lp.width = dm.widthPixels * 7 / 10; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.gravity = Gravity.CENTER;

        getWindow().setAttributes(lp);
        ImageLoader.loadImage(context, imageUrl, ivClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.dialog_close, R.id.iv_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.iv_click:
                if(keepOnClick){
                    //点击广告图片,但弹框不消失
                    listener.onAdClick();
                }else{
                    //点击广告图片,弹框消失
                    listener.onAdClick();
                    dismiss();
                }
                break;
        }
    }

    public interface OnAdClickListener {
        void onAdClick();
    }
}
