/*
 * Connects ZjlxdetailActivity's four view fields and its four clickable views to the layout for
 * ButterKnife. The one-argument constructor searches the activity window's decor view, so
 * setContentView must have run first. tv_click is both a field and a click source, while back,
 * rl_wenjianjia and tv_video_answer are looked up only to attach listeners. Each listener is a
 * debouncing wrapper that ignores rapid repeat clicks and forwards the clicked view to the same
 * onClick, which tells the views apart by id. unbind nulls the fields and removes each listener.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ZjlxdetailActivity_ViewBinding implements Unbinder {
    private ZjlxdetailActivity target;
    /**
     * Each clickable view is held so that unbind can remove its listener.
     */
    private View viewTvClick;
    private View viewBack;
    private View viewRlWenjianjia;
    private View viewTvVideoAnswer;

    @UiThread
    public ZjlxdetailActivity_ViewBinding(ZjlxdetailActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ZjlxdetailActivity_ViewBinding(ZjlxdetailActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitleDetail'", TextView.class);
        View view;
        // The lookup message names both the field and the method, so a missing view reports both
        // of its uses.
        view = Utils.findRequiredView(source, R.id.tv_click, "field 'tv_click' and method 'onClick'");
        // castView checks that the found view is a TextView before it is assigned to the field.
        target.tv_click = Utils.castView(view, R.id.tv_click, "field 'tv_click'", TextView.class);
        viewTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlAnaly = Utils.findRequiredViewAsType(source, R.id.rl_analy, "field 'rlAnaly'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wenjianjia, "method 'onClick'");
        viewRlWenjianjia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_answer, "method 'onClick'");
        viewTvVideoAnswer = view;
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
        ZjlxdetailActivity target = this.target;
        // target is nulled first on unbind, so this check makes a second call throw instead of
        // dereferencing cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.tvTitleDetail = null;
        target.tv_click = null;
        target.rlAnaly = null;
        viewTvClick.setOnClickListener(null);
        viewTvClick = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRlWenjianjia.setOnClickListener(null);
        viewRlWenjianjia = null;
        viewTvVideoAnswer.setOnClickListener(null);
        viewTvVideoAnswer = null;
    }
}
