/*
 * Finds the fragment's recycle_live list in the inflated layout and assigns it to recycleLive,
 * throwing if that id is missing or is not a RecyclerView. unbind sets the field back to null and
 * may run only once.
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideoFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MultipleChoiceCourseIntroductionFragment_ViewBinding implements Unbinder {
  private MultipleChoiceCourseIntroductionFragment target;

  @UiThread
  public MultipleChoiceCourseIntroductionFragment_ViewBinding(
      MultipleChoiceCourseIntroductionFragment target, View source) {
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceCourseIntroductionFragment target = this.target;
    // Calling unbind a second time throws. The fragment reference is dropped before the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
  }
}
