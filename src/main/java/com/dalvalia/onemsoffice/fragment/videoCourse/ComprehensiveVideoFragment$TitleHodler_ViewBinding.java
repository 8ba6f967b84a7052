/*
 * Looks up the tv_title check text and the x_recycle nested list inside a TitleHodler row view and
 * assigns them to the holder; unbind clears both again. A missing id or a view of another type
 * makes the lookup fail.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComprehensiveVideoFragment$TitleHodler_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment.TitleHodler target;

  @UiThread
  public ComprehensiveVideoFragment$TitleHodler_ViewBinding(ComprehensiveVideoFragment.TitleHodler target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    target.xRecycle = Utils.findRequiredViewAsType(source, R.id.x_recycle, "field 'xRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveVideoFragment.TitleHodler target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.xRecycle = null;
  }
}
