/*
 * Fills SelectUseableCouponActivity's annotated view fields by looking each id up in a root view.
 * It routes clicks on the back, confirm and retry views to the activity's onViewClicked. The
 * constructor runs on the UI thread after the layout is set. unbind reverses it once, clearing the
 * fields and removing the listeners added here.
 */
package com.dalvalia.onemsoffice.activity.main4;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class SelectUseableCouponActivity_ViewBinding implements Unbinder {

    private SelectUseableCouponActivity activity;

    /**
     * Views whose listeners were set here, kept so that unbind can detach them.
     */
    private View headBackView;

    private View headEditView;

    private View noDataGoView;

    @UiThread
    public SelectUseableCouponActivity_ViewBinding(SelectUseableCouponActivity activity) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelectUseableCouponActivity_ViewBinding(SelectUseableCouponActivity activity, View source) {
        this.activity = activity;
        // Each required lookup throws when the id is missing from the layout or the view has
        // another type, so a layout mismatch fails at bind time.
        activity.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
        activity.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
        activity.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
        activity.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
        noDataGoView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
        // handled, then forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_edit, "field 'head_edit' and method 'onViewClicked'");
        activity.head_edit = Utils.castView(view, R.id.head_edit, "field 'head_edit'", TextView.class);
        headEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // head_back has no field; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectUseableCouponActivity target = activity;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.recycleView = null;
        target.refreshLayout = null;
        target.noDataImage = null;
        target.noDataDesc = null;
        target.noData = null;
        target.noDataGo = null;
        target.title = null;
        target.head_edit = null;

        noDataGoView.setOnClickListener(null);
        noDataGoView = null;
        headEditView.setOnClickListener(null);
        headEditView = null;
        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
