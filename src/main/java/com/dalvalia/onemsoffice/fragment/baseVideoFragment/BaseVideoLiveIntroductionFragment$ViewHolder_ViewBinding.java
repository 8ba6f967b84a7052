/*
 * Connects a teacher row holder to its row view. The constructor finds one CircleImageView and six
 * TextViews in the row and assigns them to the holder's fields, and unbind clears the same seven
 * fields. The holder is kept in a field only so that unbind can reach it, and nulling that field
 * first makes a second unbind fail.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoLiveIntroductionFragment.ViewHolder target;

  @UiThread
  public BaseVideoLiveIntroductionFragment$ViewHolder_ViewBinding(
      BaseVideoLiveIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // If the row is missing any of these ids, or one of them has the wrong view type, the
    // constructor throws, so the row layout must contain all seven views.
    target.item_head = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'item_head'", CircleImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_signature = Utils.findRequiredViewAsType(source, R.id.item_signature, "field 'item_signature'", TextView.class);
    target.item_score = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'item_score'", TextView.class);
    target.item_num = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'item_num'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_desc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'item_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoLiveIntroductionFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_head = null;
    target.item_name = null;
    target.item_signature = null;
    target.item_score = null;
    target.item_num = null;
    target.item_time = null;
    target.item_desc = null;
  }
}
