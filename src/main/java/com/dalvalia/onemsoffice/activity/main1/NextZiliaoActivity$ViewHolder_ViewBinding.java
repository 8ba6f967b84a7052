/*
 * Attaches the five TextView fields of NextZiliaoActivity.ViewHolder to views found under one
 * row's root view, and detaches them in unbind, so a holder can be cleared and later bound again.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class NextZiliaoActivity$ViewHolder_ViewBinding implements Unbinder {
  private NextZiliaoActivity.ViewHolder target;

  /**
   * Each lookup searches source by id and casts the view to TextView, so a missing or wrongly
   * typed view fails here, when the row is created, and not later in bindViewHolder.
   */
  @UiThread
  public NextZiliaoActivity$ViewHolder_ViewBinding(NextZiliaoActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", TextView.class);
    target.itemLink = Utils.findRequiredViewAsType(source, R.id.item_link, "field 'itemLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null first makes a second unbind throw instead of quietly clearing the
    // fields twice.
    NextZiliaoActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDesc = null;
    target.itemCode = null;
    target.itemCopy = null;
    target.itemLink = null;
  }
}
