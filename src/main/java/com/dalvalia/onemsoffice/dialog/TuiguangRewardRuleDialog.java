/*
 * Shows a centered notice whose content comes entirely from the dialog_tuiguang_reward_rule
 * layout. It cannot be closed by the back key or an outside touch; the only way out is its one
 * button, whose click ButterKnife wires to onViewClicked, which dismisses. The view and the
 * binding are set up in onCreate, on the first show.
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

/**
 * 奖励规则通知弹窗
 *
 */

public class TuiguangRewardRuleDialog extends Dialog {

    /**
     * ButterKnife sends clicks on btnDialogTuiguangRewardRule here; the switch handles only that
     * id, so other views do nothing.
     */
    @OnClick(R.id.btnDialogTuiguangRewardRule)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDialogTuiguangRewardRule:
                dismiss();
                break;
        }
    }
    private Context context;
    private RewardRuleListener listener;

    public TuiguangRewardRuleDialog(@NonNull Context context, RewardRuleListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tuiguang_reward_rule, null);
        setContentView(view);
        // Both are disabled, so the button is the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding must come after the view is inflated, since ButterKnife looks up the button in
        // the view passed here.
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width and height both follow the content, and the window is centered.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    public interface RewardRuleListener {
        void onConfirm();
    }

}
