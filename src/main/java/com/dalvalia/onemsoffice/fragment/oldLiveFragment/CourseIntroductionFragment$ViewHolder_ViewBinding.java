/*
 * Connects a ViewHolder to the views of one course-group row, storing the trial image, the
 * collapsible title and the nested session list in the holder's fields. unbind clears those fields
 * and drops the holder, and must run only once.
 */
package com.dalvalia.onemsoffice.fragment.oldLiveFragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class CourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private CourseIntroductionFragment.ViewHolder target;

  @UiThread
  public CourseIntroductionFragment$ViewHolder_ViewBinding(CourseIntroductionFragment.ViewHolder target,
                                                           View source) {
    this.target = target;

    // As in the session-row binding, a missing or wrongly typed view fails immediately with the
    // quoted field name in the message.
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroductionFragment.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
