/*
 * Connects a ViewHolder's title and nested video list to the views of an outer row, and nulls them
 * on unbind. A second unbind throws IllegalStateException because the first one clears the target
 * reference.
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

public class ComprehensiveProblemFragment$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveProblemFragment.ViewHolder target;

  @UiThread
  public ComprehensiveProblemFragment$ViewHolder_ViewBinding(
      ComprehensiveProblemFragment.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is absent from the row layout or maps to a different view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveProblemFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
  }
}
