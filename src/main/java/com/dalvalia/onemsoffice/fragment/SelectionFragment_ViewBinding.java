/*
 * Injects the fragment's XRecyclerView and ad FrameLayout from its root view and fails at once if
 * either id is missing or has the wrong type. unbind nulls both references, and a repeated unbind
 * throws because target is cleared first.
 */
package com.dalvalia.onemsoffice.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvalia.onemsoffice.R;

public class SelectionFragment_ViewBinding implements Unbinder {
  private SelectionFragment target;

  @UiThread
  public SelectionFragment_ViewBinding(SelectionFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", XRecyclerView.class);
    target.mFlBanner1 = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlBanner1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.mFlBanner1 = null;
  }
}
