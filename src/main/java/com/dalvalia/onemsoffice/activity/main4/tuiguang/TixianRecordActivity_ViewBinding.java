/*
 * Looks up the activity's record-list, refresh, empty-state and title views by id and stores them
 * in its fields. It also forwards taps on the back view to the activity's onViewClicked. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * does every lookup, and each lookup throws if the id is absent or the view has another type.
 * unbind reverses this work and can run only once.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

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

public class TixianRecordActivity_ViewBinding implements Unbinder {
  private TixianRecordActivity target;
  /**
   * Held so unbind can detach the click listener from the back view and drop the reference.
   */
  private View headBackView;

  @UiThread
  public TixianRecordActivity_ViewBinding(TixianRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianRecordActivity_ViewBinding(final TixianRecordActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    headBackView = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    // The debouncing listener suppresses a burst of rapid repeat clicks and forwards a single one
    // to onViewClicked.
    headBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views makes a second unbind hit the exception above
    // rather than clear already-cleared fields.
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo = null;
    target.title = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
