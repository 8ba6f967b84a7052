/*
 * Connects a ComputerQuestionActivity.ViewHolder to its row views with ButterKnife: the
 * constructor looks up five text views under the source view by id and stores them in the holder's
 * fields, and unbind clears those fields and the stored target again.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComputerQuestionActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private ComputerQuestionActivity.ViewHolder target;

  @UiThread
  public ComputerQuestionActivity$ViewHolder_ViewBinding(ComputerQuestionActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
    target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", TextView.class);
    target.itemLink = Utils.findRequiredViewAsType(source, R.id.item_link, "field 'itemLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerQuestionActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDesc = null;
    target.itemCode = null;
    target.itemCopy = null;
    target.itemLink = null;
  }
}
