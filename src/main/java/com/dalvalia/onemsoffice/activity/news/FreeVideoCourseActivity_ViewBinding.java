/*
 * Binds the activity's five header and list views and its back button, and undoes that binding
 * later. The one-argument constructor searches the window's decor view. The two-argument
 * constructor requires each view by id with a type check, and wires back through a debouncing
 * listener that calls onViewClicked. unbind nulls the target first, so a second call throws, then
 * clears every field and detaches the back listener.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class FreeVideoCourseActivity_ViewBinding implements Unbinder {
  private FreeVideoCourseActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View backView;

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(FreeVideoCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeVideoCourseActivity_ViewBinding(final FreeVideoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scheduleRecycle = Utils.findRequiredViewAsType(source, R.id.schedule_recycle, "field 'scheduleRecycle'", RecyclerView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoNumber = Utils.findRequiredViewAsType(source, R.id.video_number, "field 'videoNumber'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // Only the view's presence is required here, with no type cast, since only a click listener is
    // attached to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeVideoCourseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.scheduleRecycle = null;
    target.videoTitle = null;
    target.videoNumber = null;
    target.image = null;

    // The listener is removed so the back view no longer holds a path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
