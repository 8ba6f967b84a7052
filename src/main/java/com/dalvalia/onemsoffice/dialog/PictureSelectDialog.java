/*
 * Builds the sheet in onCreate and stretches it to full width at the bottom of the screen. Every
 * button calls its listener method first and dismisses afterwards, so the listener runs while the
 * dialog is still showing.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalvalia.onemsoffice.R;

/**
 * Bottom sheet to take a photo, pick one from the gallery, or cancel; each choice reports to the
 * listener and closes the sheet.
 */
public class PictureSelectDialog extends Dialog {
    /**
     * Must not be null, because every button calls it without a check.
     */
    private final PictureSelectListener listener;

    public PictureSelectDialog(@NonNull Context context, PictureSelectListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_select);
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            listener.onTakePhotoClick();
            dismiss();
        });
        findViewById(R.id.tv_select_photo).setOnClickListener(v -> {
            listener.onSelectPhotoClick();
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // onCancel comes only from this button; closing by back press or an outside touch
            // dismisses without telling the listener.
            listener.onCancel();
            dismiss();
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    /**
     * Exactly one of these methods is called per button tap.
     */
    public interface PictureSelectListener {
        void onTakePhotoClick();

        void onSelectPhotoClick();

        void onCancel();
    }
}
