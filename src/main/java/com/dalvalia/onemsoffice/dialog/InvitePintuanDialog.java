/*
 * Shows a bottom sheet that invites others to join a group purchase, with the number of people
 * still needed and a countdown to the group's stop time. initView, run from onCreate, colors the
 * wait count inside a localized sentence. It then computes the remaining milliseconds from the
 * server times, corrected by a stored offset, and starts the StyleCountDownTime view. Either share
 * button hands the same GroupPurchaseBean to the listener and then dismisses. stopCountDown lets
 * the caller zero the countdown.
 */
package com.dalvalia.onemsoffice.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.dalvalia.onemsoffice.model.course.LiveCourse;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.MmkvStore;
import com.dalvalia.onemsoffice.view.StyleCountDownTime;

import java.util.Objects;

public class InvitePintuanDialog extends Dialog {
    private Context context;
    private OnInviteShareListener listener;
    private LiveCourse.GroupPurchaseBean groupPurchase;

    /**
     * Milliseconds between now and the value stored under joinCousetotalTime. Subtracting it moves
     * the server's "now" forward by the time that has passed since that value was saved.
     */
    private long timeOffset;
    @BindView(R.id.dialogInvitePintuanRemainNumber)
    TextView dialogInvitePintuanRemainNumber;
    @BindView(R.id.dialogInvitePintuanDownTime)
    StyleCountDownTime dialogInvitePintuanDownTime;

    public InvitePintuanDialog(@NonNull Context context, LiveCourse.GroupPurchaseBean groupPurchase, OnInviteShareListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.listener = listener;
        this.groupPurchase = groupPurchase;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_pintuan, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);

        // If nothing is stored, the default is the current time, which makes the offset about
        // zero.
        long cTime=MmkvStore.getLong("joinCousetotalTime", System.currentTimeMillis());
        timeOffset = System.currentTimeMillis() - cTime;

        String number = String.valueOf(groupPurchase.getWaitNum());
        String remain = context.getString(R.string.join_success_wait_pintuan_remain_number).replace("##", number);
        // lastIndexOf finds where the inserted count sits. For waitNum 2, the span covers that
        // single character "2".
        int index = remain.lastIndexOf(number);
        SpannableStringBuilder builder = new SpannableStringBuilder(remain);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#ED4F3E"));
        builder.setSpan(blueSpan, index, index + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogInvitePintuanRemainNumber.setText(builder);

        long endTime = CommonUtils.parseDateToMillis(groupPurchase.getStopTime(), "");

        long startTime = CommonUtils.parseDateToMillis(groupPurchase.getNow(),"");
        // Example: stop time 10:30, server now 10:00 and an offset of 60,000 ms give 1,800,000 -
        // 60,000 = 1,740,000 ms remaining. A stop time already passed gives a negative value.
        long all=endTime-(startTime+timeOffset);
        //设置拼团剩余时间
        if (dialogInvitePintuanDownTime != null) {
            dialogInvitePintuanDownTime.setRemainingTime(all);
        }
        //设置倒计时时间
        dialogInvitePintuanDownTime.setAllTime(all);
        dialogInvitePintuanDownTime.startCountDown(dialogInvitePintuanDownTime);

        dialogInvitePintuanDownTime.setOnFinishListener(new StyleCountDownTime.CountDownFinishListener() {
            @Override
            public void onFinish() {
            }
        });

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        // Full width and anchored to the bottom of the screen.
        lp.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(lp);
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        // The view is null until onCreate has bound it, so a call before show does nothing.
        if (dialogInvitePintuanDownTime != null) {
            dialogInvitePintuanDownTime.setRemainingTime(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.dialogInvitePintuanWechat, R.id.dialogInvitePintuanErweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialogInvitePintuanWechat:
                // The listener is used without a null check, so the constructor must receive one.
                listener.onShareWechat(groupPurchase);
                dismiss();
                break;
            case R.id.dialogInvitePintuanErweima:
                listener.onShareQrCode(groupPurchase);
                dismiss();
                break;
        }
    }

    public interface OnInviteShareListener {
        void onShareWechat(LiveCourse.GroupPurchaseBean groupPurchase);

        void onShareQrCode(LiveCourse.GroupPurchaseBean groupPurchase);
    }
}
