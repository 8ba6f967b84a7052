/*
 * Binds ChoiceQuestionFragment's recycleLive and noNetwork fields to the views with those ids in
 * the inflated layout, and nulls them on unbind, which onDestroyView calls.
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

public class ChoiceQuestionFragment_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment target;

  @UiThread
  public ChoiceQuestionFragment_ViewBinding(ChoiceQuestionFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong type fails here rather than later in the
    // fragment.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment target = this.target;
    // Target is cleared first, so unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
