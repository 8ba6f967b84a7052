/*
 * Wires the five views of one live-lesson row into a CourseIntroductionFragment.DetailViewHolder
 * and later releases them. The constructor looks up each id in the row view and assigns the typed
 * result to the holder's field. unbind drops the holder reference first and then nulls those
 * fields, so it works only once per binding.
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

public class CourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private CourseIntroductionFragment.DetailViewHolder target;

  @UiThread
  public CourseIntroductionFragment$DetailViewHolder_ViewBinding(
      CourseIntroductionFragment.DetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source, so a row layout missing any of these ids fails here rather than later
    // with a null field.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.liveStateLimit = Utils.findRequiredViewAsType(source, R.id.live_state_limit, "field 'liveStateLimit'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroductionFragment.DetailViewHolder target = this.target;
    // A cleared target means unbind was already called, and a second call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
