/*
 * A bottom-anchored dialog that collects a star rating and a text comment. RatingBars reports each
 * change through setRating, which stores it as an int; publish passes the trimmed text and the
 * stored rating to the EvaluateListener and leaves the dialog open, while cancel dismisses it. The
 * view is built in onCreate on the first show, and setListener must be called before publish is
 * tapped.
 */
package com.dalvalia.onemsoffice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.RatingBars;

import java.util.Objects;

public class EvaluationDialog extends Dialog {

    private Context context;
    /**
     * Stays 5 if the user never touches the stars.
     */
    private int rating = 5;
    private EditText contentInput;
    private EvaluateListener listener;

    public EvaluationDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_evaluation, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView published = view.findViewById(R.id.published);
        contentInput = view.findViewById(R.id.content);
        RatingBars ratingBars = view.findViewById(R.id.star);
        ratingBars.setOnRatingChangeListener(rating -> setRating(rating));
        cancel.setOnClickListener(view1 -> onCancelClicked(view1));
        published.setOnClickListener(view12 -> onPublishClicked(view12));
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    private void setRating(float rating) {
        // The cast drops the fraction: 3.5 becomes 3 and 0.5 becomes 0.
        this.rating = (int) rating;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Does not dismiss; the listener decides when the dialog closes. Text made only of spaces
     * arrives as an empty string.
     */
    private void onPublishClicked(View view) {
        listener.onEvaluate(contentInput.getText().toString().trim(), rating);
    }

    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface EvaluateListener {
        void onEvaluate(String content, int rating);
    }

}
