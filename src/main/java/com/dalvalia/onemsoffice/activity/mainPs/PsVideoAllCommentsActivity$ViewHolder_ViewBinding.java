/*
 * Fills the avatar, name and text views of one reply row in PsVideoAllCommentsActivity.ViewHolder
 * from the row's item view, and clears them again on unbind, which may be called only once.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PsVideoAllCommentsActivity$ViewHolder_ViewBinding implements Unbinder {
  private PsVideoAllCommentsActivity.ViewHolder target;

  @UiThread
  public PsVideoAllCommentsActivity$ViewHolder_ViewBinding(PsVideoAllCommentsActivity.ViewHolder target,
      View source) {
    // Every lookup is required, so a row layout missing any of these ids fails when the holder is
    // created, not later during binding.
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsVideoAllCommentsActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemContent = null;
  }
}
