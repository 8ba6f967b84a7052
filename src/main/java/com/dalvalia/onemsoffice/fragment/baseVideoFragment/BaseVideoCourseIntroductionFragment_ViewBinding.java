/*
 * Binds the fragment's outer course list field to the view with id recycle_live and clears it
 * again on unbind, which throws if repeated.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

import android.view.View;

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

    // Throws if the inflated layout lacks this id or the view is not a RecyclerView, so createView
    // never continues with a missing list.
    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
  }
}
