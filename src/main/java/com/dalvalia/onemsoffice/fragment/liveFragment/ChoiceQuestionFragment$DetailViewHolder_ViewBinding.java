/*
 * Fills the title, time, preview-badge and play-button fields of a
 * ChoiceQuestionFragment.DetailViewHolder from views found by id in the row's view, and nulls them
 * again on unbind.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ChoiceQuestionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment.DetailViewHolder target;

  @UiThread
  public ChoiceQuestionFragment$DetailViewHolder_ViewBinding(ChoiceQuestionFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; otherwise it raises an error
    // that names the field with the quoted string.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment.DetailViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.play = null;
  }
}
