/*
 * Binds the title TextView of a SelectionFragment row holder from its item view and clears it
 * later. The constructor is meant for the UI thread, and unbind releases the reference.
 */
package com.dalvalia.onemsoffice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SelectionFragment$TitleHodler_ViewBinding implements Unbinder {
  private SelectionFragment.TitleHodler target;

  @UiThread
  public SelectionFragment$TitleHodler_ViewBinding(SelectionFragment.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment.TitleHodler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
