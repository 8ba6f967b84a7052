/*
 * Binds the nine view fields of the comment view holder to views found by id inside the given
 * source view, then clears them again in unbind. The constructor fills every field at once, and
 * unbind may run only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.psFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPsVideoFragment$ViewHolderPinglun_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the holder's fields; it is null once unbinding has run.
   */
  private MyPsVideoFragment.ViewHolderPinglun target;

  @UiThread
  public MyPsVideoFragment$ViewHolderPinglun_ViewBinding(MyPsVideoFragment.ViewHolderPinglun target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the source view or the view has the wrong
    // type, and the field name is given in the message.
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
    MyPsVideoFragment.ViewHolderPinglun target = this.target;
    // A second unbind call fails here, because the reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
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
