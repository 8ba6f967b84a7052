/*
 * Binds the seven view fields of one teacher row holder to views found by id in that row's layout,
 * and clears them again on unbind. The constructor looks up each view and assigns it into the
 * holder. unbind nulls the same fields and the stored target, so each binding instance can be
 * released only once.
 */
package com.dalvalia.onemsoffice.fragment.skillsFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SkillsIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private SkillsIntroductionFragment.ViewHolder target;

  @UiThread
  public SkillsIntroductionFragment$ViewHolder_ViewBinding(
      SkillsIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and of that type to exist in the row. The quoted
    // text names the field in the error thrown when it does not.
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
    SkillsIntroductionFragment.ViewHolder target = this.target;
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
