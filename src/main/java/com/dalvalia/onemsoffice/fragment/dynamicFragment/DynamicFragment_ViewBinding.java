/*
 * Wires this package's DynamicFragment to its layout. The list, refresh layout and empty-state
 * views are found by id under the given root and stored in the fragment. The empty-state button
 * sends taps to the no-argument onViewClicked(). unbind() reverses this and may run once.
 */
package com.dalvalia.onemsoffice.fragment.dynamicFragment;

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

/**
 * Binder for DynamicFragment's view fields and its no-data button, in the form ButterKnife generates.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  private View noDataGoView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    // Lookups throw on a missing id or a view of another type, so a layout mismatch surfaces at
    // binding time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    // The button is found once and serves both as the noDataGo field, through castView, and as the
    // click source.
    View view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    noDataGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.community_refresh, "field 'communityRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // Clearing target right after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noDataGo = null;
    target.noData = null;
    target.communityRefresh = null;

    // Detaching the listener ends its hold on the fragment.
    noDataGoView.setOnClickListener(null);
    noDataGoView = null;
  }
}
