/*
 * Finds the fragment's outer course list by id in the inflated layout and stores it in
 * recycleLive. The Unbinder returned to the fragment is the one onDestroyView calls, and after
 * that recycleLive is null until createView binds again.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class WordVideoCourseIntroductionFragment_ViewBinding implements Unbinder {
  private WordVideoCourseIntroductionFragment target;

  @UiThread
  public WordVideoCourseIntroductionFragment_ViewBinding(WordVideoCourseIntroductionFragment target,
      View source) {
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordVideoCourseIntroductionFragment target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
  }
}
