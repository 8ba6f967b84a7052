/*
 * onCreate pins the dialog full width to the bottom, makes it closable only through its buttons
 * and gives it a QR bitmap of shareUrl. All six buttons share one onClick, which calls exactly one
 * listener method and then always dismisses. The card view is kept so that each share tap can
 * capture it at that moment.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.utils.CommonUtils;

/**
 * Promotion poster: a card with the QR code of the share url. Each share button captures the card
 * and hands the picture to the listener, then the dialog closes.
 */
public class TuiguangErweimaDialog extends Dialog implements View.OnClickListener {
    private final String shareUrl;
    private final ShareListener listener;
    private View card;

    public TuiguangErweimaDialog(@NonNull Context context, String shareUrl, ShareListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.shareUrl = shareUrl;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tuiguang_erweima);
        // With both cancel options off, back press and taps outside do nothing, so every close
        // goes through onClick and reaches the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        card = findViewById(R.id.dialogTuiguangErweimaView);
        ImageView code = findViewById(R.id.dialogTuiguangErweimaCode);
        try {
            // The code is square, 120 dp per side converted to pixels, and is drawn from shareUrl
            // exactly as given.
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(shareUrl, BarcodeFormat.QR_CODE,
                    CommonUtils.dp2px(120.0F), CommonUtils.dp2px(120.0F));
            code.setImageBitmap(bitmap);
        } catch (Exception e) {
            // No url or no code: the card shows without it.
        }
        // Every id here is routed to onClick; an id added here but not matched there falls through
        // to onDownload.
        int[] ids = {R.id.dialogTuiguangErweimaClose, R.id.dialogTuiguangErweimaShareqq,
                R.id.dialogTuiguangErweimaShareqqZone, R.id.dialogTuiguangErweimaShareWechat,
                R.id.dialogTuiguangErweimaShareWechatFriend, R.id.dialogTuiguangErweimaShareDownload};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialogTuiguangErweimaClose) {
            listener.onClose();
        } else {
            // Captured on each tap, after layout, so the picture includes the QR code; the close
            // button never captures.
            Bitmap bitmap = CommonUtils.captureViewRgb565(card);
            if (id == R.id.dialogTuiguangErweimaShareqq) {
                listener.onShareQq(bitmap);
            } else if (id == R.id.dialogTuiguangErweimaShareqqZone) {
                listener.onShareQqZone(bitmap);
            } else if (id == R.id.dialogTuiguangErweimaShareWechat) {
                listener.onShareWechat(bitmap);
            } else if (id == R.id.dialogTuiguangErweimaShareWechatFriend) {
                listener.onShareWechatFriend(bitmap);
            } else {
                listener.onDownload(bitmap);
            }
        }
        // Dismissal follows the callback, so the listener gets its bitmap while the dialog is
        // still on screen.
        dismiss();
    }

    /**
     * Each share method receives the captured card; onClose gets nothing.
     */
    public interface ShareListener {
        void onClose();

        void onShareQq(Bitmap bitmap);

        void onShareQqZone(Bitmap bitmap);

        void onShareWechat(Bitmap bitmap);

        void onShareWechatFriend(Bitmap bitmap);

        void onDownload(Bitmap bitmap);
    }
}
