/*
 * Connects a VideoIntensiveActivity to its layout. It finds the RecyclerView and the title by id
 * and wires the back button through a debounced listener to the no-argument onViewClicked().
 * unbind() clears these bindings and can be called only once.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class VideoIntensiveActivity_ViewBinding implements Unbinder {
  private VideoIntensiveActivity target;

  /**
   * Held only so unbind() can remove the back button's listener.
   */
  private View viewBack;

  @UiThread
  public VideoIntensiveActivity_ViewBinding(VideoIntensiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoIntensiveActivity_ViewBinding(final VideoIntensiveActivity target, View source) {
    this.target = target;

    View view;
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoIntensiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.titleText = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
