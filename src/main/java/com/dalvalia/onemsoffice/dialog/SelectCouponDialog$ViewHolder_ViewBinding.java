/*
 * Binds the six views of one coupon row onto a SelectCouponDialog.ViewHolder, and later clears
 * them. ButterKnife.bind(this, view) in the ViewHolder constructor creates this binding, and the
 * constructor looks up each view by id inside that row. unbind nulls the same fields and can run
 * only once, because a second call finds no target and throws.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SelectCouponDialog$ViewHolder_ViewBinding implements Unbinder {
  private SelectCouponDialog.ViewHolder target;

  @UiThread
  public SelectCouponDialog$ViewHolder_ViewBinding(SelectCouponDialog.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view is not of the given
    // class; the quoted text names the field in that error.
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemExpirationTime = Utils.findRequiredViewAsType(source, R.id.item_expiration_time, "field 'itemExpirationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.itemLiner = null;
    target.itemHead = null;
    target.itemTitle = null;
    target.itemPrice = null;
    target.itemState = null;
    target.itemExpirationTime = null;
  }
}
