/*
 * Connects a ViewHolder's checkable title and nested RecyclerView to the views under a group row.
 * unbind clears both fields and the stored target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ChoiceQuestionFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment.ViewHolder target;

  @UiThread
  public ChoiceQuestionFragment$ViewHolder_ViewBinding(ChoiceQuestionFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    // courseRecycle must be a RecyclerView (or subclass) in the row layout, or the typed lookup
    // throws.
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
  }
}
