/*
 * Binds the five TextViews of one ComputerTopicFragment list row to the holder's fields by view
 * id, and clears those fields again in unbind. The constructor is marked for the UI thread, and
 * unbind works only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComputerTopicFragment$ViewHolder_ViewBinding implements Unbinder {
  private ComputerTopicFragment.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not a TextView; the quoted
   * field name is only used in that error message.
   */
  @UiThread
  public ComputerTopicFragment$ViewHolder_ViewBinding(ComputerTopicFragment.ViewHolder target,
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
    // Reading and nulling target before clearing fields makes a second unbind call hit the
    // exception instead of clearing again.
    ComputerTopicFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDesc = null;
    target.itemCode = null;
    target.itemCopy = null;
    target.itemLink = null;
  }
}
