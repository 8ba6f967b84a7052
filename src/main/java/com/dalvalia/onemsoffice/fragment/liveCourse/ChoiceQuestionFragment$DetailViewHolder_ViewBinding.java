/*
 * Connects a DetailViewHolder's four view fields to the views with matching ids inside a sub-item
 * row, and releases them later. The constructor looks up each id under the source view and casts
 * it to the field's type; a view that is missing or of the wrong type makes it throw. unbind
 * clears the fields, and it must be called only once per binding.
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

public class ChoiceQuestionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment.DetailViewHolder target;

  @UiThread
  public ChoiceQuestionFragment$DetailViewHolder_ViewBinding(ChoiceQuestionFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the exception message if lookup or cast fails.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment.DetailViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.play = null;
  }
}
