/*
 * Connects a DetailViewHolder's five view fields to the views with matching ids inside one video
 * row, and clears them again on unbind. The constructor fills every field from the given row view.
 * unbind may then be called once only.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.DetailViewHolder target;

  @UiThread
  public BaseVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.DetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, and the error message names the field.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.liveStateLimit = Utils.findRequiredViewAsType(source, R.id.live_state_limit, "field 'liveStateLimit'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment.DetailViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind finds null here and
    // throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
