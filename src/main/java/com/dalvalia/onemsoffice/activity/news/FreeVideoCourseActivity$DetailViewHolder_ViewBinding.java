/*
 * Binds the three views of a lesson row to a DetailViewHolder and later releases them. The
 * constructor finds each view by id inside the given source view and casts it, and fails if a view
 * is missing or has the wrong type. unbind then nulls those fields. It may run only once, because
 * a second call finds the holder already null and throws.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class FreeVideoCourseActivity$DetailViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity.DetailViewHolder holder;

  @UiThread
  public FreeVideoCourseActivity$DetailViewHolder_ViewBinding(
      FreeVideoCourseActivity.DetailViewHolder holder, View source) {
    this.holder = holder;

    holder.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    holder.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    holder.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseActivity.DetailViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The stored holder is cleared before the fields, and that null is what lets a repeated unbind
    // be detected.
    this.holder = null;

    holder.detailTitle = null;
    holder.detailTime = null;
    holder.play = null;
  }
}
