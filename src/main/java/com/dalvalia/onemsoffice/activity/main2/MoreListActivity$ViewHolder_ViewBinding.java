/*
 * Binds the three views of one MoreListActivity list row into its ViewHolder fields by id, and
 * clears them again on unbind. The constructor searches the given row view for item_cover,
 * item_title and item_num. Unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.dalvalia.onemsoffice.activity.main2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.OvalImageView;

public class MoreListActivity$ViewHolder_ViewBinding implements Unbinder {
  private MoreListActivity.ViewHolder target;

  @UiThread
  public MoreListActivity$ViewHolder_ViewBinding(MoreListActivity.ViewHolder target, View source) {
    this.target = target;

    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", OvalImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind call fail fast.
    this.target = null;

    target.itemCover = null;
    target.itemTitle = null;
    target.itemNum = null;
  }
}
