/*
 * Connects a section-row ViewHolder's three fields to the views with matching ids in one row view:
 * the preview icon, the checkable section title and the nested video list. unbind releases them.
 * The lifecycle is bind once, then unbind once.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
  private BaseVideoCourseIntroductionFragment.ViewHolder target;

  @UiThread
  public BaseVideoCourseIntroductionFragment$ViewHolder_ViewBinding(
      BaseVideoCourseIntroductionFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so a row layout
    // lacking any of these three ids fails at holder creation.
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoCourseIntroductionFragment.ViewHolder target = this.target;
    // Nulling the target first means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeAudition = null;
    target.title = null;
    target.courseRecycle = null;
  }
}
