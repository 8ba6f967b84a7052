/*
 * Connects a course row holder's badge image, expandable title and nested video list to views
 * found by id in the row, and releases them on unbind. Unbind is allowed once per binding.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.ViewHolder target;

  @UiThread
  public BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    // The title is bound as a CheckedTextView because the fragment stores whether the section is
    // expanded or collapsed in its checked flag.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the guard above.
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
