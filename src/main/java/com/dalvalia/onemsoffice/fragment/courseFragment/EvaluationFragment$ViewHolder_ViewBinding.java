/*
 * Fills an EvaluationFragment.ViewHolder's five row views (avatar, name, time, rating and content)
 * from one inflated item layout, and clears them again. Each lookup throws if its id is missing or
 * the view has another type. unbind nulls the target on its first call, so any later call throws.
 */
package com.dalvalia.onemsoffice.fragment.courseFragment;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder's fields are null, so the holder cannot be filled with data again.
    target.item_head = null;
    target.item_name = null;
    target.item_time = null;
    target.item_star = null;
    target.item_content = null;
  }
}
