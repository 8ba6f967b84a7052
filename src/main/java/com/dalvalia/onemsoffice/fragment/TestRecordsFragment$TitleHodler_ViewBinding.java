/*
 * Binds the CheckedTextView title of a TestRecordsFragment row holder from its item view and
 * throws if tv_title is absent or not that type. unbind clears it, and it may run only once
 * because target is nulled before the field.
 */
package com.dalvalia.onemsoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TestRecordsFragment$TitleHodler_ViewBinding implements Unbinder {
  private TestRecordsFragment.TitleHodler target;

  @UiThread
  public TestRecordsFragment$TitleHodler_ViewBinding(TestRecordsFragment.TitleHodler target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRecordsFragment.TitleHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
