/*
 * Finds the tab indicator and the pager in a MainFragment2T's inflated layout and stores them in
 * the fragment's fields; unbind sets them back to null. Each lookup throws if its id is missing or
 * the view has a different type.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment2T_ViewBinding implements Unbinder {
  private MainFragment2T target;

  @UiThread
  public MainFragment2T_ViewBinding(MainFragment2T target, View source) {
    this.target = target;

    target.courseIndicator = Utils.findRequiredViewAsType(source, R.id.course_indicator, "field 'courseIndicator'", MagicIndicator.class);
    target.courseViewPager = Utils.findRequiredViewAsType(source, R.id.course_view_pager, "field 'courseViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment2T target = this.target;
    // A second unbind throws instead of doing nothing. The target reference is dropped before the
    // fields are cleared, so this binding no longer keeps the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseIndicator = null;
    target.courseViewPager = null;
  }
}
