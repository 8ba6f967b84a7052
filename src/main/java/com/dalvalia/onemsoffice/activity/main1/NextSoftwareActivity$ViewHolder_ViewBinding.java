/*
 * Binds the five text views of one NextSoftwareActivity list row into a ViewHolder's fields, and
 * clears them again on unbind.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class NextSoftwareActivity$ViewHolder_ViewBinding implements Unbinder {
  private NextSoftwareActivity.ViewHolder holder;

  @UiThread
  public NextSoftwareActivity$ViewHolder_ViewBinding(NextSoftwareActivity.ViewHolder holder,
      View source) {
    // Kept so unbind can reach the holder; a null here later means the bindings were already
    // cleared.
    this.holder = holder;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    holder.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    holder.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    holder.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    holder.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", TextView.class);
    holder.itemLink = Utils.findRequiredViewAsType(source, R.id.item_link, "field 'itemLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextSoftwareActivity.ViewHolder holder = this.holder;
    // A repeated unbind throws rather than succeeding silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.itemName = null;
    holder.itemDesc = null;
    holder.itemCode = null;
    holder.itemCopy = null;
    holder.itemLink = null;
  }
}
