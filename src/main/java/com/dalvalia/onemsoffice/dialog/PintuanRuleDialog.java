/*
 * Shows the group-purchase rules in a centered, content-sized dialog that only its close button
 * can close. The layout is inflated and bound in onCreate, and a click on the close button
 * dismisses the dialog before telling the optional RuleCloseListener.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;

/**
 * 拼团规则弹窗
 */
public class PintuanRuleDialog extends Dialog {

    private Context context;

    /**
     * May be null and is checked before each use.
     */
    private RuleCloseListener listener;

    /**
     * Stores arguments only. Inflation waits for onCreate.
     */
    public PintuanRuleDialog(@NonNull Context context, RuleCloseListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pintuan_rule, null);
        setContentView(root);
        // Back key and outside touches are ignored, so the close button is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, root);
        // Window size follows the content and is centered, unlike the bottom-anchored poster
        // dialog.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.dialogPintuanRuleClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialogPintuanRuleClose:
                // Dismisses first, so the listener runs after the dialog has begun closing.
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
                break;
        }
    }

    /**
     * Called at most once per close click, and only when a listener was supplied.
     */
    public interface RuleCloseListener{
        void onClose();
    }
}
