/*
 * Binds the six view fields of MyPsVideoFragment to views looked up by id in the given root view,
 * and sets them back to null on unbind. Each lookup throws if the id is absent or the view has
 * another type. Unbind works only once, because it clears the stored target first.
 */
package com.dalvalia.onemsoffice.fragment.psFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class MyPsVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MyPsVideoFragment target;

  @UiThread
  public MyPsVideoFragment_ViewBinding(MyPsVideoFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'mViewPager'", ViewPager2.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPsVideoFragment target = this.target;
    // A second unbind call reaches this check with a null target and fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mViewPager = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo = null;
  }
}
