/*
 * Connects a DetailViewHolder's four fields to the views of a video row, and clears them again on
 * unbind. The constructor looks up each view by id and type, and unbind nulls the same fields, so
 * both lists must stay in step with DetailViewHolder's declarations.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComprehensiveProblemFragment$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already released.
   */
  private ComprehensiveProblemFragment.DetailViewHolder target;

  @UiThread
  public ComprehensiveProblemFragment$DetailViewHolder_ViewBinding(
      ComprehensiveProblemFragment.DetailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or maps to another view type, and names
    // the field in the message.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveProblemFragment.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.play = null;
  }
}
