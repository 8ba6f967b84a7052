/*
 * Connects a detail row holder's five view fields to views found by id in the row's layout, and
 * clears them again on unbind. The constructor fills the fields once. After that, unbind may be
 * called only once, because a second call finds the target gone and throws.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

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

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not a TextView, so a layout change breaks binding at once instead of leaving a null
    // field.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the guard above instead
    // of nulling fields twice.
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
