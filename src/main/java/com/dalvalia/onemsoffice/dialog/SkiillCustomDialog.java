/*
 * Centered confirm dialog that cannot be cancelled. It shows a title, HTML content and
 * cancel/confirm buttons, whose labels can be overridden. The constructors store the texts, and
 * onCreate inflates, binds, sizes the window and fills the views. Cancel only dismisses. Confirm
 * calls the listener from setOnConfirmListener and then dismisses. dismissAndUnbind also releases
 * the ButterKnife bindings kept in unbinder.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvalia.onemsoffice.R;

import java.util.Objects;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class SkiillCustomDialog extends Dialog {

    @BindView(R.id.tvCuotikuReturnContent)
    HtmlTextView tvCuotikuReturnContent;
    @BindView(R.id.tvCuotikuReturnCancel)
    TextView tvCuotikuReturnCancel;
    @BindView(R.id.tvCuotikuReturnConfirm)
    TextView tvCuotikuReturnConfirm;
    @BindView(R.id.tv_all_title)
    TextView tvTitle;
    private Context context;
    /**
     * Keeps the result of ButterKnife.bind so dismissAndUnbind can release the bound views. It
     * stays null until onCreate has run.
     */
    private Unbinder unbinder;
    private OnConfirmListener confirmListener;
    private String content;
    private String title;
    private String cancelText;
    private String confirmText;

    /**
     * This constructor leaves cancelText and confirmText null, so both buttons keep their layout
     * labels.
     */
    public SkiillCustomDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.NormalDialogStyle);
        this.title = title;
        this.context = context;
        this.content = content;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.skill_dialog_custom, null);
        setContentView(mView);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, mView);

        Window dialogWindow = getWindow(); // 获取 Dialog 的 Window 对象
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; // 设置 Dialog 弹出的位置为屏幕中间
        getWindow().setAttributes(lp); // 将属性设置给窗口

        // The content goes through HtmlTextView.setHtml, so markup such as line breaks or bold
        // tags is rendered rather than shown as text.
        tvCuotikuReturnContent.setHtml(content);
        tvTitle.setText(title);

        // A null or empty label keeps the layout's default text, so "" behaves the same as not
        // passing a label.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCuotikuReturnCancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tvCuotikuReturnConfirm.setText(confirmText);
        }
    }

    /**
     * Dismisses first, then unbinds. If onCreate never ran, unbinder is null and only the dismiss
     * happens.
     */
    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public SkiillCustomDialog(@NonNull Context context, String title,String content
            ,String cancelText,String confirmText) {
        super(context, R.style.NormalDialogStyle);
        this.title =title;
        this.context=context;
        this.content=content;
        this.cancelText=cancelText;
        this.confirmText=confirmText;
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tvCuotikuReturnCancel, R.id.tvCuotikuReturnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCuotikuReturnCancel:
                // Cancel closes the dialog without notifying any listener.
                dismiss();
                break;
            case R.id.tvCuotikuReturnConfirm:
                // The listener runs before dismiss, and it must be set before confirm is tapped.
                confirmListener.onConfirm();
                dismiss();
                break;
        }
    }
}
