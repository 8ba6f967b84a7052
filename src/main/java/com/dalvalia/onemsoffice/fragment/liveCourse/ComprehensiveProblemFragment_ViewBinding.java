/*
 * Binds the fragment's list and no-network views when createView calls ButterKnife.bind, and
 * releases them when onDestroyView calls unbind.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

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
  public ComprehensiveProblemFragment_ViewBinding(ComprehensiveProblemFragment target, View
      source) {
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveProblemFragment target = this.target;
    // Guards against a second unbind. After the first one, the fragment's view fields are null, so
    // any later method call on them throws NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
