/*
 * Fills a section row holder's title and nested list fields from the row's view, and sets them
 * back to null on unbind. Only one unbind is allowed: a second call throws IllegalStateException.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class WordVideoCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private WordVideoCourseIntroductionFragment.ViewHolder target;

  @UiThread
  public WordVideoCourseIntroductionFragment$ViewHolder_ViewBinding(
      WordVideoCourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // The title must be a CheckedTextView because the fragment toggles its checked state to expand
    // or collapse the nested list.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordVideoCourseIntroductionFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    // After this the holder keeps no reference to the row's views.
    target.courseRecycle = null;
  }
}
