/*
 * Connects a TestRecordsFragment row holder to its layout: the constructor looks up the required
 * tv_title view in the row and stores it as a CheckedTextView in the holder's mTvTitle, and
 * unbind() drops both that view reference and the holder.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TestRecordsFragment$TitleViewHolder_ViewBinding implements Unbinder {
  private TestRecordsFragment.TitleViewHolder target;

  @UiThread
  public TestRecordsFragment$TitleViewHolder_ViewBinding(TestRecordsFragment.TitleViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecordsFragment.TitleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
