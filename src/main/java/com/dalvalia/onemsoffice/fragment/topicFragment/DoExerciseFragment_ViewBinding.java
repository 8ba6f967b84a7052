/*
 * Connects DoExerciseFragment to its layout. It looks up every view the fragment declares, stores
 * each one on the matching field, and routes taps on seven views to the fragment's single
 * onClick(View). Each clickable view is also kept in a private field here, so unbind can remove
 * its listener after it nulls the fragment's fields. ButterKnife.bind on the fragment and its view
 * runs the constructor; unbind may run once, and a second call throws.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoExerciseFragment_ViewBinding implements Unbinder {
    private DoExerciseFragment target;

    /**
     * These references are kept only so unbind can remove the click listeners. llAddNoteView is
     * the only one with no matching fragment field.
     */
    private View tvAddNoteView;
    private View tvVideoView;
    private View tvKnowledgeView;
    private View tvDownloadView;
    private View tvConfirmAnswerView;
    private View tvComputerView;
    private View llAddNoteView;

    @UiThread
    public DoExerciseFragment_ViewBinding(DoExerciseFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, which is found as a plain View, then cast for its field,
        // then given its listener.
        View view;
        // findRequiredViewAsType throws if source lacks the id or the view has another type, and
        // the quoted text names the field in that error. tvTitle must be an HtmlTextView from the
        // htmltextview library.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", TextView.class);
        target.linerModel = Utils.findRequiredViewAsType(source, R.id.liner_model, "field 'linerModel'", LinearLayout.class);
        target.tvPratcise = Utils.findRequiredViewAsType(source, R.id.tv_pratcise, "field 'tvPratcise'", TextView.class);
        target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        // Finding and casting in two steps stores the same view object both on the fragment and in
        // tvAddNoteView; a failed cast throws and names tvAddNote.
        view = Utils.findRequiredView(source, R.id.tvAddNote, "field 'tvAddNote' and method 'onClick'");
        target.tvAddNote = Utils.castView(view, R.id.tvAddNote, "field 'tvAddNote'", TextView.class);
        tvAddNoteView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click is re-enabled on the main thread. Otherwise it calls doClick, which passes the
        // tapped view to onClick, so one fragment method gets taps from all seven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llAnswer = Utils.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", RelativeLayout.class);
        target.tvMyAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tvMyAnswerDesc, "field 'tvMyAnswerDesc'", TextView.class);
        target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'mTitleImg'", ImageView.class);
        target.mTitleImg2 = Utils.findRequiredViewAsType(source, R.id.title_img2, "field 'mTitleImg2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'onClick'");
        target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same find, cast and listener steps as tvAddNote; the fragment field and R.id are
        // tvKwnolege, but the reference kept here is named tvKnowledgeView.
        view = Utils.findRequiredView(source, R.id.tvKwnolege, "field 'tvKwnolege' and method 'onClick'");
        target.tvKwnolege = Utils.castView(view, R.id.tvKwnolege, "field 'tvKwnolege'", TextView.class);
        tvKnowledgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDownload, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
        target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
        // The id tv_comfirm_answer maps to the field tvComfrimAnswer and the kept reference
        // tvConfirmAnswerView; the spellings differ, so a rename must update each one separately.
        view = Utils.findRequiredView(source, R.id.tv_comfirm_answer, "field 'tvComfrimAnswer' and method 'onClick'");
        target.tvComfrimAnswer = Utils.castView(view, R.id.tv_comfirm_answer, "field 'tvComfrimAnswer'", TextView.class);
        tvConfirmAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvComputer, "field 'tvComputer' and method 'onClick'");
        target.tvComputer = Utils.castView(view, R.id.tvComputer, "field 'tvComputer'", TextView.class);
        tvComputerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.descImg = Utils.findRequiredViewAsType(source, R.id.desc_img, "field 'descImg'", ImageView.class);
        // llAddNote is only a click target: it gets no fragment field and no cast, but its taps
        // reach the same onClick as those on tvAddNote.
        view = Utils.findRequiredView(source, R.id.llAddNote, "method 'onClick'");
        llAddNoteView = view;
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
        // target is cleared before anything else, so a repeated unbind throws here before it
        // touches the listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recycle = null;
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
        target.mTitleImg = null;
        target.mTitleImg2 = null;
        target.tvVideo = null;
        target.tvKwnolege = null;
        target.tvDownload = null;
        target.llSelect = null;
        target.tvTitleType = null;
        target.tvComfrimAnswer = null;
        target.tvComputer = null;
        target.descImg = null;

        // The listeners are removed after the fragment fields are nulled, using the views kept
        // here; removing each one also drops the listener's reference to the fragment.
        tvAddNoteView.setOnClickListener(null);
        tvAddNoteView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
        tvKnowledgeView.setOnClickListener(null);
        tvKnowledgeView = null;
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        tvConfirmAnswerView.setOnClickListener(null);
        tvConfirmAnswerView = null;
        tvComputerView.setOnClickListener(null);
        tvComputerView = null;
        llAddNoteView.setOnClickListener(null);
        llAddNoteView = null;
    }
}
