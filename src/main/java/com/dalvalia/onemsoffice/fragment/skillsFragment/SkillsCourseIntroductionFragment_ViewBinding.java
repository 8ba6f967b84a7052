/*
 * Binds the single RecyclerView of SkillsCourseIntroductionFragment by id and clears it on unbind.
 * The lookup throws if the layout lacks recycle_live or it is not a RecyclerView, and a second
 * unbind throws because target is already null.
 */
package com.dalvalia.onemsoffice.fragment.skillsFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SkillsCourseIntroductionFragment_ViewBinding implements Unbinder {
  private SkillsCourseIntroductionFragment target;

  @UiThread
  public SkillsCourseIntroductionFragment_ViewBinding(SkillsCourseIntroductionFragment target,
      View source) {
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsCourseIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
  }
}
