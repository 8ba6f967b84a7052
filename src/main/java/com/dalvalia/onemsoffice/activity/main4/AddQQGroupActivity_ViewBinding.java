/*
 * Binds AddQQGroupActivity's three views by ID and wires the button's click to onViewClicked, then
 * undoes all of it in unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument one accepts any root view. A missing or mistyped view makes the
 * required-view lookups throw, citing the quoted field description.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class AddQQGroupActivity_ViewBinding implements Unbinder {
  private AddQQGroupActivity target;

  private View addGroupBtnView;

  @UiThread
  public AddQQGroupActivity_ViewBinding(AddQQGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQQGroupActivity_ViewBinding(final AddQQGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAddGroupBtn, "field 'tvAddGroupBtn' and method 'onViewClicked'");
    target.tvAddGroupBtn = Utils.castView(view, R.id.tvAddGroupBtn, "field 'tvAddGroupBtn'", TextView.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    addGroupBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQQGroupActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.ivIcon = null;
    target.tvAddGroupBtn = null;

    addGroupBtnView.setOnClickListener(null);
    addGroupBtnView = null;
  }
}
