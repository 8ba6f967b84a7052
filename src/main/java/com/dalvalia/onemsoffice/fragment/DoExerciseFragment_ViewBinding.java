/*
 * Fills DoExerciseFragment's annotated view fields from the inflated layout, and sends clicks on
 * the add-note label, the add-note row and the video button to its onClick. Every lookup is a
 * required lookup, so a missing id fails when binding happens instead of leaving a field null.
 * unbind undoes all of it and can run only once.
 */
package com.dalvalia.onemsoffice.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class DoExerciseFragment_ViewBinding implements Unbinder {
    private DoExerciseFragment target;

    /**
     * These keep the three click sources so that unbind can remove their listeners; llAddNote and
     * video_play have no field in the fragment.
     */
    private View tvAddNoteView;
    private View llAddNoteView;
    private View videoPlayView;

    @UiThread
    public DoExerciseFragment_ViewBinding(final DoExerciseFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
        target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
        target.linerModel = Utils.findRequiredViewAsType(source, R.id.liner_model, "field 'linerModel'", LinearLayout.class);
        target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
        target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        // tvAddNote is both a field and a click source, so it is looked up once, cast for the
        // field, and given the listener on the same view.
        View view = Utils.findRequiredView(source, R.id.tvAddNote, "field 'tvAddNote' and method 'onClick'");
        target.tvAddNote = Utils.castView(view, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
        tvAddNoteView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, then calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", LinearLayout.class);
        target.tvMyAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerDesc, "field 'tvMyAnswerDesc'", TextView.class);

        view = Utils.findRequiredView(source, R.id.llAddNote, "method 'onClick'");
        llAddNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_play, "method 'onClick'");
        videoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoExerciseFragment target = this.target;
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyview = null;
        target.tvJixie = null;
        target.linerModel = null;
        target.tvPratcise = null;
        target.tvCorrect = null;
        target.tvAnswer = null;
        target.tvMyAnswer = null;
        target.tvNote = null;
        target.tvAddNote = null;
        target.llAnswer = null;
        target.tvMyAnswerDesc = null;

        // Removing the listeners keeps these views from calling back into a fragment whose view
        // fields are now null.
        tvAddNoteView.setOnClickListener(null);
        tvAddNoteView = null;
        llAddNoteView.setOnClickListener(null);
        llAddNoteView = null;
        videoPlayView.setOnClickListener(null);
        videoPlayView = null;
    }
}
