/*
 * Assigns SexDialog's two option TextViews from a source view and nulls them on unbind, which
 * throws if called a second time.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  @UiThread
  public SexDialog_ViewBinding(SexDialog target) {
    // When no source view is given, lookups search the dialog window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexDialog_ViewBinding(SexDialog target, View source) {
    this.target = target;

    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tvMan, "field 'tvMan'", TextView.class);
    target.tvWMan = Utils.findRequiredViewAsType(source, R.id.tvWMan, "field 'tvWMan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.tvWMan = null;
  }
}
