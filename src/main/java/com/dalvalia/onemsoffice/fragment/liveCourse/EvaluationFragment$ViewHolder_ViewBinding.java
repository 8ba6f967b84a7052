/*
 * Fills the five view fields of an EvaluationFragment comment row from its item view and clears
 * them on unbind. The adapter then writes the avatar, name, time, rating and text into these
 * fields.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.RatingBars;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluationFragment$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationFragment.ViewHolder target;

  @UiThread
  public EvaluationFragment$ViewHolder_ViewBinding(EvaluationFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type there.
    target.item_head = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'item_head'", CircleImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.item_star = Utils.findRequiredViewAsType(source, R.id.item_star, "field 'item_star'", RatingBars.class);
    target.item_content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'item_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target and this check detects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_head = null;
    target.item_name = null;
    target.item_time = null;
    target.item_star = null;
    target.item_content = null;
  }
}
