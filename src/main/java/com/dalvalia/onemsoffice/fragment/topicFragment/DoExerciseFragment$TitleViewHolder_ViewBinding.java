/*
 * Generated view binding for the option-row holder. The constructor looks up the required tv_title
 * view as a CheckedTextView and stores it in the holder's mTvTitle, and unbind clears that field
 * again.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class DoExerciseFragment$TitleViewHolder_ViewBinding implements Unbinder {
  private DoExerciseFragment.TitleViewHolder target;

  @UiThread
  public DoExerciseFragment$TitleViewHolder_ViewBinding(DoExerciseFragment.TitleViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExerciseFragment.TitleViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
