/*
 * Binds the seven views of one teacher row into a ViewHolder and clears them again. The
 * constructor finds each id inside source and fails when a view is missing or has a type other
 * than the field's, such as the circular head image. unbind checks the target, then sets every
 * field back to null, so each binding object can be unbound once.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private LiveIntroductionFragment.ViewHolder target;

  @UiThread
  public LiveIntroductionFragment$ViewHolder_ViewBinding(LiveIntroductionFragment.ViewHolder target,
      View source) {
    this.target = target;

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
    LiveIntroductionFragment.ViewHolder target = this.target;
    // Throwing on a cleared target stops a repeated unbind from passing silently. The target is
    // dropped before the fields are nulled, so the binding keeps no reference to the views
    // afterwards.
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
