/*
 * Binds an AllQuestionsFragment's recycleLive and noNetwork fields to the views with those ids in
 * a source view, and sets them back to null on unbind.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class AllQuestionsFragment_ViewBinding implements Unbinder {
  private AllQuestionsFragment target;

  @UiThread
  public AllQuestionsFragment_ViewBinding(AllQuestionsFragment target, View source) {
    this.target = target;

    // Each view is required and must match its declared type; otherwise the lookup fails, and the
    // quoted field name labels the failure.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllQuestionsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
