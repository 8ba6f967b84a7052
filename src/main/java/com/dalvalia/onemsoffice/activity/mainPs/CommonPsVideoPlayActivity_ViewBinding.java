/*
 * Binds the seven views that CommonPsVideoPlayActivity uses and forwards head_back clicks to its
 * onViewClicked. unbind reverses this once: it nulls the seven fields, detaches the one listener,
 * and throws if called again.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

/**
 * ps视频播放页面
 */
public class CommonPsVideoPlayActivity_ViewBinding implements Unbinder {
  private CommonPsVideoPlayActivity activity;

  private View headBackView;

  @UiThread
  public CommonPsVideoPlayActivity_ViewBinding(CommonPsVideoPlayActivity activity) {
    // Defaults the lookup root to the window's decor view, which requires the content view to be
    // set first.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommonPsVideoPlayActivity_ViewBinding(final CommonPsVideoPlayActivity activity,
      View source) {
    this.activity = activity;
    // The head_title view goes into the field named title; each lookup throws if its id is missing
    // or has another type.
    activity.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager'", ViewPager2.class);
    activity.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    activity.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    activity.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    activity.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    // head_back has no activity field, so it is kept here only to clear its listener in unbind.
    View view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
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
    CommonPsVideoPlayActivity target = activity;
    // Clearing activity on the next line makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.title = null;
    target.refreshLayout = null;
    target.mViewPager = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo = null;

    // Detaching the listener stops clicks reaching the activity after unbind.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
