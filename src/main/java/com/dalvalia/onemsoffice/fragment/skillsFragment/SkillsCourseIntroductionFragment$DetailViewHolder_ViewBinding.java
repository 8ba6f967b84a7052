/*
 * Binds the five views of one video row held by SkillsCourseIntroductionFragment.DetailViewHolder,
 * looking each up by id under the row view, and clears them again in unbind. One instance serves
 * one holder and can be unbound only once.
 */
package com.dalvalia.onemsoffice.fragment.skillsFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SkillsCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private SkillsCourseIntroductionFragment.DetailViewHolder target;

  @UiThread
  public SkillsCourseIntroductionFragment$DetailViewHolder_ViewBinding(SkillsCourseIntroductionFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view throws here with the field name in the message, so the row layout
    // must contain all five ids with these types.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.liveStateLimit = Utils.findRequiredViewAsType(source, R.id.live_state_limit, "field 'liveStateLimit'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsCourseIntroductionFragment.DetailViewHolder target = this.target;
    // target is nulled just below, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.liveStateLimit = null;
    target.play = null;
  }
}
