/*
 * Connects the fragment's recycleLive and noNetwork fields to the views with those ids in the
 * inflated layout, and nulls them on unbind. The constructor must run before setupViews uses
 * recycleLive, and unbind may be called once only.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BaseVideoCourseIntroductionFragment_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment target;

  @UiThread
  public BaseVideoCourseIntroductionFragment_ViewBinding(BaseVideoCourseIntroductionFragment target,
      View source) {
    this.target = target;

    // Throws at bind time if either id is missing from the layout or has a different view class.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment target = this.target;
    // A second unbind, such as one from a repeated onDestroyView, finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
