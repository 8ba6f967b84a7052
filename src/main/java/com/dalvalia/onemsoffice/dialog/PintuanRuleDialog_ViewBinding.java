/*
 * Connects PintuanRuleDialog's close button to onViewClicked through a debouncing listener. unbind
 * removes it again and throws if called a second time.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class PintuanRuleDialog_ViewBinding implements Unbinder {
  private PintuanRuleDialog target;

  private View viewClose;

  @UiThread
  public PintuanRuleDialog_ViewBinding(PintuanRuleDialog target) {
    // Uses the decor view as the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanRuleDialog_ViewBinding(final PintuanRuleDialog target, View source) {
    this.target = target;

    View view;
    // A missing close button makes this required lookup fail immediately.
    view = Utils.findRequiredView(source, R.id.dialogPintuanRuleClose, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanRuleDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
