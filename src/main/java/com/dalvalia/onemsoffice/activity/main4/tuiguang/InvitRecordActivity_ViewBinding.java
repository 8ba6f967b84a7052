/*
 * Binds InvitRecordActivity's pager, indicator and title fields by id from the window's decor
 * view, and forwards debounced taps on the back button to onViewClicked. It keeps the back view
 * only so that unbind can detach that listener.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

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

public class InvitRecordActivity_ViewBinding implements Unbinder {
  private InvitRecordActivity target;

  private View backView;

  @UiThread
  public InvitRecordActivity_ViewBinding(InvitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitRecordActivity_ViewBinding(final InvitRecordActivity target, View source) {
    this.target = target;

    View view;
    target.psViewPager = Utils.findRequiredViewAsType(source, R.id.psViewPager, "field 'psViewPager'", ViewPager2.class);
    target.psIndicator = Utils.findRequiredViewAsType(source, R.id.psIndicator, "field 'psIndicator'", MagicIndicator.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    backView = view;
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
    InvitRecordActivity target = this.target;
    // A second unbind throws, because the first one nulls target. The first one clears the three
    // fields and detaches the back button's listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psViewPager = null;
    target.psIndicator = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
