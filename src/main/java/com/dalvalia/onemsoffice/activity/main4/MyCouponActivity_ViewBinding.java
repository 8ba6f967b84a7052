/*
 * Binds MyCouponActivity's views and its back-button click with Butter Knife. The one-argument
 * constructor searches the activity's decor view. It assigns the pager, indicator and title
 * fields, and routes head_back clicks through a debouncing listener to onViewClicked. unbind nulls
 * those fields and removes the listener.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("ALL")
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View headBackView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or of another type, so the layout must
    // contain all three views.
    target.psViewPager = Utils.findRequiredViewAsType(source, R.id.psViewPager, "field 'psViewPager'", ViewPager2.class);
    target.psIndicator = Utils.findRequiredViewAsType(source, R.id.psIndicator, "field 'psIndicator'", MagicIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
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
    MyCouponActivity target = this.target;
    // Unbinding is one-shot: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psViewPager = null;
    target.psIndicator = null;
    target.title = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
