/*
 * Connects a MineDynamicActivity's view fields to views found by id under a root view. It also
 * sends clicks on the empty-state action and the back button to the activity's onViewClicked, and
 * unbind undoes both. It must be built after the layout exists, because every lookup is required,
 * and unbind may run only once.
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

public class MineDynamicActivity_ViewBinding implements Unbinder {
  private MineDynamicActivity target;

  private View noDataGoView;

  private View headBackView;

  @UiThread
  public MineDynamicActivity_ViewBinding(MineDynamicActivity target) {
    // With only the activity given, lookups run against the window's decor view, so the content
    // view must already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDynamicActivity_ViewBinding(final MineDynamicActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.community_refresh, "field 'communityRefresh'", SmartRefreshLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // One lookup serves both the field and the click handler; the view is also kept in
    // noDataGoView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    noDataGoView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    // The back button has no field on the activity; only its listener is bound, so headBackView is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind throw instead of acting on a
    // detached activity.
    MineDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.communityRefresh = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo = null;
    target.title = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    noDataGoView.setOnClickListener(null);
    noDataGoView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
