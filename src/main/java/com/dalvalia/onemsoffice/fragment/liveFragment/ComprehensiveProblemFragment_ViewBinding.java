/*
 * Fills the fragment's recycleLive and noNetwork from the inflated layout and nulls them on
 * unbind, which onDestroyView triggers through the stored Unbinder; a second unbind throws
 * IllegalStateException.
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

public class ComprehensiveProblemFragment_ViewBinding implements Unbinder {
  private ComprehensiveProblemFragment target;

  @UiThread
  public ComprehensiveProblemFragment_ViewBinding(ComprehensiveProblemFragment target, View source) {
    this.target = target;

    // Both views are required, so if either id is missing from the layout, binding fails inside
    // createView.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
