/*
 * Assigns the fragment's seven view fields from the inflated layout by resource ID and clears them
 * again on unbind. ButterKnife.bind in MyCouponFragment.createView creates one of these for each
 * bind. unbind may run only once per instance, because it nulls target to detect a repeated call.
 */
package com.dalvalia.onemsoffice.fragment.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class MyCouponFragment_ViewBinding implements Unbinder {
    private MyCouponFragment target;

    @UiThread
    public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
        target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
        target.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
        target.llNoDataContainer = Utils.findRequiredViewAsType(source, R.id.llNoDataContainer, "field 'llNoDataContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCouponFragment target = this.target;
        // A repeated unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its references to the destroyed views.
        target.refreshLayout = null;
        target.recycleView = null;
        target.noDataImage = null;
        target.noDataDesc = null;
        target.noData = null;
        target.noDataGo = null;
        target.llNoDataContainer = null;
    }
}
