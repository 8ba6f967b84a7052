/*
 * Shows a non-cancelable confirmation dialog after joining a group purchase; its button label
 * counts down in seconds. setupView, run from onCreate, starts a CountDownTimer that rewrites the
 * label on each tick and calls onConfirm when time runs out. Tapping the button or the close icon
 * also calls onConfirm and then dismisses. cancelCountDown lets the caller stop the timer.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import java.util.Objects;

public class JoinPintuanFinishDialog extends Dialog {
    private Context context;
    private OnJoinFinishListener listener;

    /**
     * Created and started in setupView, so it stays null until the dialog is first shown.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.dialogJoinPingtuanFinishBtn)
    TextView dialogJoinPingtuanFinishBtn;

    public JoinPintuanFinishDialog(@NonNull Context context, String message, OnJoinFinishListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void setupView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_join_pintuan_finish, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);

        // Runs 4000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(3 * 1000 + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 3500 ms left shows as "3s".
                long second = millisUntilFinished / 1000;
                dialogJoinPingtuanFinishBtn.setText(context.getString(R.string.join_success_finish_btn_tip).replace("##", second + "s"));
            }

            @Override
            public void onFinish() {
                // At the end the label is set to "0s", and then the listener is told.
                dialogJoinPingtuanFinishBtn.setText(context.getString(R.string.join_success_finish_btn_tip).replace("##", "0s"));
                listener.onConfirm();
            }
        }.start();

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;

        getWindow().setAttributes(lp);
    }

    /**
     * Does nothing before onCreate has created the timer.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    @OnClick({R.id.dialogJoinPingtuanFinishBtn, R.id.dialogJoinPingtuanFinishClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialogJoinPingtuanFinishBtn:
                // The button and the close icon take the same path: notify the listener, then
                // dismiss.
                listener.onConfirm();
                dismiss();
                break;
            case R.id.dialogJoinPingtuanFinishClose:
                listener.onConfirm();
                dismiss();
                break;
        }
    }

    public interface OnJoinFinishListener {
        void onConfirm();
    }
}
