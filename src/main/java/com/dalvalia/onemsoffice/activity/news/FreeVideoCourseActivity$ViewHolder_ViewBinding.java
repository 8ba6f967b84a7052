/*
 * Binds the title and nested lesson list of a course-group row to a ViewHolder. The constructor
 * resolves both views from the source view by id, and unbind nulls them along with the stored
 * holder.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class FreeVideoCourseActivity$ViewHolder_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity.ViewHolder holder;

  @UiThread
  public FreeVideoCourseActivity$ViewHolder_ViewBinding(FreeVideoCourseActivity.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
    holder.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseActivity.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder reference first means a second unbind call reaches the null check and
    // throws IllegalStateException.
    this.holder = null;

    holder.title = null;
    holder.courseRecycle = null;
  }
}
