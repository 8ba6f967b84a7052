/*
 * Binds the nine comment-row views inside a source view onto the fields of a ViewHolderPinglun and
 * clears them again on unbind. The constructor looks up each view by resource ID and casts it to
 * the field's type. unbind works once: it nulls target first, so a second call finds null and
 * throws IllegalStateException.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonPsVideoPlayActivity$ViewHolderPinglun_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private CommonPsVideoPlayActivity.ViewHolderPinglun target;

  @UiThread
  public CommonPsVideoPlayActivity$ViewHolderPinglun_ViewBinding(
      CommonPsVideoPlayActivity.ViewHolderPinglun target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from source or has another view type, and uses the
    // quoted field name in its message. A layout lacking any of these nine IDs therefore fails
    // here, at construction.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemCreateTime = Utils.findRequiredViewAsType(source, R.id.item_create_time, "field 'itemCreateTime'", TextView.class);
    target.itemLikeNum = Utils.findRequiredViewAsType(source, R.id.item_like_num, "field 'itemLikeNum'", TextView.class);
    target.itemLeaveMessageNum = Utils.findRequiredViewAsType(source, R.id.item_leave_message_num, "field 'itemLeaveMessageNum'", TextView.class);
    target.itemCommentsName = Utils.findRequiredViewAsType(source, R.id.item_comments_name, "field 'itemCommentsName'", TextView.class);
    target.itemCommentsContent = Utils.findRequiredViewAsType(source, R.id.item_comments_content, "field 'itemCommentsContent'", TextView.class);
    target.itemOtherComments = Utils.findRequiredViewAsType(source, R.id.item_other_comments, "field 'itemOtherComments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPsVideoPlayActivity.ViewHolderPinglun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated unbind throws instead of
    // running twice.
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemContent = null;
    target.itemCreateTime = null;
    target.itemLikeNum = null;
    target.itemLeaveMessageNum = null;
    target.itemCommentsName = null;
    target.itemCommentsContent = null;
    target.itemOtherComments = null;
  }
}
