/*
 * Bottom-aligned dialog with two options. It reports the tapped option to a listener as the
 * option's displayed text plus the code 1 or 2. All setup runs in the constructor: inflate, bind,
 * set content, size the window and wire the clicks. The dialog never dismisses itself after a
 * choice, so the caller decides when to close it.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.dalvalia.onemsoffice.R;

import java.util.Objects;

public class SexDialog extends Dialog {
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvWMan)
    TextView tvWMan;
    private OnSexSelectedListener listener;

    public interface OnSexSelectedListener {
        void onSexSelected(String sexText, int sexValue);
    }

    public SexDialog(@NonNull Context context) {
        super(context);
        View cView = LayoutInflater.from(context).inflate(R.layout.dialog_sex, null);
        // Binding runs against the inflated view before it becomes the content, so tvMan and
        // tvWMan are ready for the listeners below.
        ButterKnife.bind(this,cView);
        setContentView(cView);

        Window dialogWindow = getWindow(); // 获取 Dialog 的 Window 对象
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM; // 设置 Dialog 弹出的位置为屏幕底部
        getWindow().setAttributes(lp); // 将属性设置给窗口

        tvMan.setOnClickListener(v -> onManClicked(v));
        tvWMan.setOnClickListener(v -> onWomanClicked(v));
    }

    private void onManClicked(View v) {
        // Taps are ignored until a listener is set. The label is trimmed, so tapping tvMan reports
        // (its text, 1).
        if(listener!=null) {
            listener.onSexSelected(tvMan.getText().toString().trim(), 1);
        }
    }

    private void onWomanClicked(View v) {
        if(listener!=null) {
            listener.onSexSelected(tvWMan.getText().toString().trim(), 2);
        }
    }

    public void setOnSexSelectedListener(OnSexSelectedListener listener) {
        this.listener = listener;
    }

}
