/*
 * Attaches the three views of one chat row to a LivingActivity.ViewHolder and detaches them again.
 * The constructor looks up each view by id in the given row view and casts it, failing if any view
 * is absent. unbind nulls those fields and may run only once per binding.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivingActivity$ViewHolder_ViewBinding implements Unbinder {
  private LivingActivity.ViewHolder target;

  @UiThread
  public LivingActivity$ViewHolder_ViewBinding(LivingActivity.ViewHolder target, View source) {
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingActivity.ViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind finds it already null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemContent = null;
  }
}
