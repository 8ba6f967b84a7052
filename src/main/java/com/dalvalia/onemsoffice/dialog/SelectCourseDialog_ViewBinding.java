/*
 * Binds SelectCourseDialog's seven course TextViews and their clicks to views found under a given
 * root, plus a click-only close button, and sends each click to onViewClicked. Each course view is
 * both assigned to a dialog field and kept here, so unbind can clear the dialog's references and
 * detach all eight listeners. unbind may run once; a second call throws.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SelectCourseDialog_ViewBinding implements Unbinder {
    private SelectCourseDialog target;

    /**
     * Holds the views that carry listeners, separately from the dialog's fields; the close button
     * appears only here because the dialog keeps no field for it.
     */
    private View viewLevelOneMs;
    private View viewLevelOneWps;
    private View viewLevelOnePs;
    private View viewLevelTwoMs;
    private View viewLevelTwoC;
    private View viewLevelTwoWps;
    private View viewLevelTwoPython;
    private View viewCloseDialog;

    @UiThread
    public SelectCourseDialog_ViewBinding(SelectCourseDialog target) {
        // The default root is the window's decor view, which contains the course views only after
        // setContentView; the dialog itself binds with its inflated layout instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCourseDialog_ViewBinding(final SelectCourseDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. findRequiredView fails with a message
        // naming the field and method when the id is absent from the layout, and castView fails if
        // the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.level_one_ms, "field 'levelOneMs' and method 'onViewClicked'");
        target.levelOneMs = Utils.castView(view, R.id.level_one_ms, "field 'levelOneMs'", TextView.class);
        viewLevelOneMs = view;
        // The debounced listener ignores clicks that arrive in quick succession, which keeps a
        // fast double tap from calling selectLevel and dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_one_wps, "field 'levelOneWps' and method 'onViewClicked'");
        target.levelOneWps = Utils.castView(view, R.id.level_one_wps, "field 'levelOneWps'", TextView.class);
        viewLevelOneWps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_one_ps, "field 'levelOnePs' and method 'onViewClicked'");
        target.levelOnePs = Utils.castView(view, R.id.level_one_ps, "field 'levelOnePs'", TextView.class);
        viewLevelOnePs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_two_ms, "field 'levelTwoMs' and method 'onViewClicked'");
        target.levelTwoMs = Utils.castView(view, R.id.level_two_ms, "field 'levelTwoMs'", TextView.class);
        viewLevelTwoMs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_two_c, "field 'levelTwoC' and method 'onViewClicked'");
        target.levelTwoC = Utils.castView(view, R.id.level_two_c, "field 'levelTwoC'", TextView.class);
        viewLevelTwoC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_two_wps, "field 'levelTwoWps' and method 'onViewClicked'");
        target.levelTwoWps = Utils.castView(view, R.id.level_two_wps, "field 'levelTwoWps'", TextView.class);
        viewLevelTwoWps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.level_two_python, "field 'levelTwoPython' and method 'onViewClicked'");
        target.levelTwoPython = Utils.castView(view, R.id.level_two_python, "field 'levelTwoPython'", TextView.class);
        viewLevelTwoPython = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Close has no field, so only its view is stored for listener removal.
        view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onViewClicked'");
        viewCloseDialog = view;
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
        SelectCourseDialog target = this.target;
        // Nulling target before the other fields makes a repeated unbind fail with a clear
        // message, rather than a null-pointer error on the view fields cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.levelOneMs = null;
        target.levelOneWps = null;
        target.levelOnePs = null;
        target.levelTwoMs = null;
        target.levelTwoC = null;
        target.levelTwoWps = null;
        target.levelTwoPython = null;

        // Removing the listeners drops the views' references to the anonymous listener objects,
        // and through them to the dialog.
        viewLevelOneMs.setOnClickListener(null);
        viewLevelOneMs = null;
        viewLevelOneWps.setOnClickListener(null);
        viewLevelOneWps = null;
        viewLevelOnePs.setOnClickListener(null);
        viewLevelOnePs = null;
        viewLevelTwoMs.setOnClickListener(null);
        viewLevelTwoMs = null;
        viewLevelTwoC.setOnClickListener(null);
        viewLevelTwoC = null;
        viewLevelTwoWps.setOnClickListener(null);
        viewLevelTwoWps = null;
        viewLevelTwoPython.setOnClickListener(null);
        viewLevelTwoPython = null;
        viewCloseDialog.setOnClickListener(null);
        viewCloseDialog = null;
    }
}
