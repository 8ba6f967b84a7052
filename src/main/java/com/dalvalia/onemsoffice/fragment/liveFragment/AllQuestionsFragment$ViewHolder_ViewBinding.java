/*
 * Binds the title, free badge and nested list of AllQuestionsFragment.ViewHolder from a course
 * row. unbind clears those references, and it may run only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class AllQuestionsFragment$ViewHolder_ViewBinding implements Unbinder {
  private AllQuestionsFragment.ViewHolder target;

  @UiThread
  public AllQuestionsFragment$ViewHolder_ViewBinding(AllQuestionsFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, with the field name in
    // the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllQuestionsFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of running twice.
    this.target = null;

    target.title = null;
    target.freeAudition = null;
    target.courseRecycle = null;
  }
}
