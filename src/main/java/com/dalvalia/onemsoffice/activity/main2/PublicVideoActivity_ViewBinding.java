/*
 * Wires PublicVideoActivity's title, list, empty-state image, text and container fields to views
 * found by id, and routes taps on head_back to onViewClicked. The one-argument constructor
 * searches the activity's window decor view, so it works only after setContentView. unbind clears
 * all five fields, detaches the back listener, and throws IllegalStateException if it is called a
 * second time.
 */
package com.dalvalia.onemsoffice.activity.main2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class PublicVideoActivity_ViewBinding implements Unbinder {
  private PublicVideoActivity target;

  private View headBackView;

  @UiThread
  public PublicVideoActivity_ViewBinding(PublicVideoActivity target) {
    // The decor view contains the activity's content layout, so every id above is searched within
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicVideoActivity_ViewBinding(final PublicVideoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.videoRecycle = Utils.findRequiredViewAsType(source, R.id.video_recycle, "field 'videoRecycle'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // The description names the method, so a missing head_back view fails with a message that
    // points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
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
    PublicVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.videoRecycle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;

    // The stored back view lets unbind remove the listener, which refers to the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
