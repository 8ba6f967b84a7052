/*
 * Fills and clears the five TextView fields of MultiplePop for ButterKnife: the constructor looks
 * each one up by id in the inflated view, and unbind sets them back to null.
 */
package com.dalvalia.onemsoffice.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MultiplePop_ViewBinding implements Unbinder {
  private MultiplePop target;

  @UiThread
  public MultiplePop_ViewBinding(MultiplePop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field by the given description.
    target.tvMultipleFun1 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun1, "field 'tvMultipleFun1'", TextView.class);
    target.tvMultipleFun2 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun2, "field 'tvMultipleFun2'", TextView.class);
    target.tvMultipleFun3 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun3, "field 'tvMultipleFun3'", TextView.class);
    target.tvMultipleFun4 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun4, "field 'tvMultipleFun4'", TextView.class);
    target.tvMultipleFun5 = Utils.findRequiredViewAsType(source, R.id.tvMultipleFun5, "field 'tvMultipleFun5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiplePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    this.target = null;

    target.tvMultipleFun1 = null;
    target.tvMultipleFun2 = null;
    target.tvMultipleFun3 = null;
    target.tvMultipleFun4 = null;
    target.tvMultipleFun5 = null;
  }
}
