/*
 * Fills the checkable title and nested course list of a ChoiceQuestionFragment.ViewHolder from the
 * row's views by id, and nulls both again on unbind.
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

public class ChoiceQuestionFragment$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment.ViewHolder target;

  @UiThread
  public ChoiceQuestionFragment$ViewHolder_ViewBinding(ChoiceQuestionFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The title must be a CheckedTextView, because the fragment toggles its checked state to
    // expand the row.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment.ViewHolder target = this.target;
    // Unbind works once; a second call sees target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.courseRecycle = null;
  }
}
