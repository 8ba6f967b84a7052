/*
 * Wires DynamicFragment's list, refresh layout and empty-state views, finding each by id under the
 * given root. Taps on the empty-state button go to the fragment's onViewClicked(), which takes no
 * view argument. unbind() reverses this and may run once.
 */
package com.dalvalia.onemsoffice.fragment.community;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binder for DynamicFragment's views and clicks, in the form ButterKnife generates.
 */
public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  /**
   * Holds the button for unbind; the fragment also gets the same button through its noDataGo
   * field.
   */
  private View viewNoDataGo;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws at once, instead of leaving a field null.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.community_refresh, "field 'communityRefresh'", SmartRefreshLayout.class);
    // no_data_go is looked up a second time for its click. Both lookups return the same view, so
    // the field and the listener refer to one button.
    view = Utils.findRequiredView(source, R.id.no_data_go, "method 'onViewClicked'");
    viewNoDataGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noDataGo = null;
    target.noData = null;
    target.communityRefresh = null;

    // Detaching the listener ends its capture of target.
    viewNoDataGo.setOnClickListener(null);
    viewNoDataGo = null;
  }
}
