/*
 * Connects a RecommendActivity to its layout: the constructor finds ten views by ID and stores
 * them in the activity's fields. It also attaches debounced click listeners to four views, all of
 * which call the activity's onViewClicked. Two of those views, the rating frame and the share
 * button, serve as both fields and click targets, so each is found once and then cast. unbind
 * undoes this exactly once, clearing the fields and the listeners.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any later unbind call throw.
     */
    private RecommendActivity target;

    /**
     * These four references exist only so unbind can detach the click listeners it attached.
     */
    private View viewRecommendBtn;
    private View viewDianzan;
    private View viewHeadBack;
    private View viewStep2;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
        this.target = target;

        View view;
        target.tvRecommendTopBtn = Utils.findRequiredViewAsType(source, R.id.tvRecommendTopBtn, "field 'tvRecommendTopBtn'", TextView.class);
        // One lookup serves both the field and the click binding; the description names both in
        // any missing-view error.
        view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'flDianzan' and method 'onViewClicked'");
        // castView throws if the view found for this ID is not a FrameLayout, so the field type
        // has to match the layout.
        target.flDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'flDianzan'", FrameLayout.class);
        viewDianzan = view;
        // The debouncing listener drops clicks that arrive before the next frame after another
        // debounced click was handled, which keeps a double tap from opening the store or the
        // dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvRecommendBottomMiddleStep1Info1 = Utils.findRequiredViewAsType(source, R.id.tvRecommendBottomMiddleStep1Info1, "field 'tvRecommendBottomMiddleStep1Info1'", TextView.class);
        target.tvRecommendBottomMiddleStep3Info1 = Utils.findRequiredViewAsType(source, R.id.tvRecommendBottomMiddleStep3Info1, "field 'tvRecommendBottomMiddleStep3Info1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRecommendBtn, "field 'ivRecommendBtn' and method 'onViewClicked'");
        target.ivRecommendBtn = Utils.castView(view, R.id.ivRecommendBtn, "field 'ivRecommendBtn'", ImageView.class);
        viewRecommendBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlRecommendData = Utils.findRequiredViewAsType(source, R.id.rlRecommendData, "field 'rlRecommendData'", RelativeLayout.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
        target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
        // The back button and the second step text have no field in the activity; they are looked
        // up only to receive the shared click handler.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        viewHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRecommendBottomMiddleStep2, "method 'onViewClicked'");
        viewStep2 = view;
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
        RecommendActivity target = this.target;
        // Because target is cleared before the fields, a repeated unbind fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecommendTopBtn = null;
        target.flDianzan = null;
        target.tvRecommendBottomMiddleStep1Info1 = null;
        target.tvRecommendBottomMiddleStep3Info1 = null;
        target.ivRecommendBtn = null;
        target.rlRecommendData = null;
        target.noDataImage = null;
        target.noDataDesc = null;
        target.noData = null;
        target.noDataGo = null;

        // Removing each listener drops the anonymous class that captures the activity, so these
        // views stop referencing the activity after unbind.
        viewDianzan.setOnClickListener(null);
        viewDianzan = null;
        viewRecommendBtn.setOnClickListener(null);
        viewRecommendBtn = null;
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
        viewStep2.setOnClickListener(null);
        viewStep2 = null;
    }
}
