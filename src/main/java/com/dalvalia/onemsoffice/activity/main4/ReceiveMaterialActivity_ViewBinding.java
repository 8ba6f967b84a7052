/*
 * Connects a ReceiveMaterialActivity to its laid-out views: the constructor looks up fifteen views
 * by resource ID and stores them in the activity's fields. It also attaches debounced click
 * listeners to three more views, and all three forward to the activity's onViewClicked. Those
 * three clickable views are kept in this object so unbind can detach their listeners later.
 * Construction must happen after the activity's content view is set, and unbind clears the fields
 * and listeners once, refusing a second call.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ReceiveMaterialActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; unbind sets it to null, which also marks the
     * bindings as already released.
     */
    private ReceiveMaterialActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View viewHeadBack;
    private View viewRlClick;
    private View viewLlClick;

    @UiThread
    public ReceiveMaterialActivity_ViewBinding(ReceiveMaterialActivity target) {
        // Uses the window's decor view as the search root, so every ID looked up below must exist
        // in the activity's current view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveMaterialActivity_ViewBinding(final ReceiveMaterialActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the ID is missing or the view is not of the given class; the
        // quoted text names the field in that error message.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
        target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
        target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tvTab5'", TextView.class);
        target.tvTab6 = Utils.findRequiredViewAsType(source, R.id.tv_tab6, "field 'tvTab6'", TextView.class);
        target.mTvGoWe = Utils.findRequiredViewAsType(source, R.id.go_we, "field 'mTvGoWe'", TextView.class);
        target.mTvFutitle = Utils.findRequiredViewAsType(source, R.id.tv_fu_title, "field 'mTvFutitle'", TextView.class);
        target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
        target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
        // These three views have no field in the activity and are found only to take a click
        // handler; the same onViewClicked receives all of them, so the activity tells them apart
        // by the clicked view.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        viewHeadBack = view;
        // The debouncing listener drops a click that arrives before the next frame after another
        // debounced click was handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click, "method 'onViewClicked'");
        viewRlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click, "method 'onViewClicked'");
        viewLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveMaterialActivity target = this.target;
        // Because target is cleared before the fields, a second unbind call hits this check and
        // throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvTab4 = null;
        target.tvTab5 = null;
        target.tvTab6 = null;
        target.mTvGoWe = null;
        target.mTvFutitle = null;
        target.llTab1 = null;
        target.llTab2 = null;
        target.ivWechat = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views stop referencing it.
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
        viewRlClick.setOnClickListener(null);
        viewRlClick = null;
        viewLlClick.setOnClickListener(null);
        viewLlClick = null;
    }
}
