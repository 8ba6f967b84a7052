/*
 * Binds a group row's title and nested video list by id into a
 * ComprehensiveProblemFragment.ViewHolder, then nulls both on unbind; calling unbind twice throws
 * IllegalStateException.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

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
  public ComprehensiveProblemFragment$ViewHolder_ViewBinding(ComprehensiveProblemFragment.ViewHolder target, View source) {
    this.target = target;

    // The title must be a CheckedTextView, because the row toggles its checked state to expand or
    // collapse the video list.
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
