/*
 * Connects TranscriptActivity's annotated fields and its onViewClicked handler to the inflated
 * layout, and unbind detaches them. The one-argument constructor searches from the window's decor
 * view. The two-argument one looks up each id, fails if a view is missing, and installs a listener
 * that forwards to onViewClicked for tab_computer, tab_phone, no_data_go and back. The four view
 * fields keep those clickable views so unbind can remove their listeners.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TranscriptActivity_ViewBinding implements Unbinder {
    private TranscriptActivity target;

    /**
     * These clickable views are kept only so unbind can clear their listeners. back has no field
     * on the activity, so viewBack is its only reference here.
     */
    private View viewTabComputer;

    private View viewTabPhone;

    private View viewNoDataGo;

    private View viewBack;

    @UiThread
    public TranscriptActivity_ViewBinding(TranscriptActivity target) {
        // The decor view is the window's root, so every id in activity_transcript is found under
        // it once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TranscriptActivity_ViewBinding(TranscriptActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, and castView throws
        // if the view is not a TextView, so a layout mismatch fails at bind time rather than
        // later.
        view = Utils.findRequiredView(source, R.id.tab_computer, "field 'tabComputer' and method 'onViewClicked'");
        target.tabComputer = Utils.castView(view, R.id.tab_computer, "field 'tabComputer'", TextView.class);
        viewTabComputer = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // being dispatched, which limits duplicate setData calls from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_phone, "field 'tabPhone' and method 'onViewClicked'");
        target.tabPhone = Utils.castView(view, R.id.tab_phone, "field 'tabPhone'", TextView.class);
        viewTabPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
        target.examTimes = Utils.findRequiredViewAsType(source, R.id.exam_times, "field 'examTimes'", TextView.class);
        target.examAverage = Utils.findRequiredViewAsType(source, R.id.exam_average, "field 'examAverage'", TextView.class);
        target.examHighest = Utils.findRequiredViewAsType(source, R.id.exam_highest, "field 'examHighest'", TextView.class);
        target.recycleExam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycleExam'", RecyclerView.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
        target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
        target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
        viewNoDataGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.linerDesc = Utils.findRequiredViewAsType(source, R.id.liner_desc, "field 'linerDesc'", LinearLayout.class);
        // back is needed only for its click, so no activity field is assigned; the view still goes
        // into viewBack for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TranscriptActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabComputer = null;
        target.tabPhone = null;
        target.percentage = null;
        target.examTimes = null;
        target.examAverage = null;
        target.examHighest = null;
        target.recycleExam = null;
        target.noDataImage = null;
        target.noDataDesc = null;
        target.noDataGo = null;
        target.noData = null;
        target.linerDesc = null;

        // Each listener captures target, so removing the listeners stops the views from holding
        // the activity after unbind.
        viewTabComputer.setOnClickListener(null);
        viewTabComputer = null;
        viewTabPhone.setOnClickListener(null);
        viewTabPhone = null;
        viewNoDataGo.setOnClickListener(null);
        viewNoDataGo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
