/*
 * Binds the header image, the checkable title and the nested video list of
 * SkillsCourseIntroductionFragment.ViewHolder by id, and clears the same three fields on unbind.
 */
package com.dalvalia.onemsoffice.fragment.skillsFragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SkillsCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private SkillsCourseIntroductionFragment.ViewHolder target;

  @UiThread
  public SkillsCourseIntroductionFragment$ViewHolder_ViewBinding(SkillsCourseIntroductionFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each of the three ids must exist in the chapter layout with the given type, or construction
    // throws naming the field.
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsCourseIntroductionFragment.ViewHolder target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
