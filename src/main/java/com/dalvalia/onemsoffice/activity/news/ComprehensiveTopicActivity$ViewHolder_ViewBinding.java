/*
 * Binds the title TextView of one grid item in ComprehensiveTopicActivity from the item view
 * passed in, and clears it in unbind, which may run once.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComprehensiveTopicActivity$ViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveTopicActivity.ViewHolder target;

  @UiThread
  public ComprehensiveTopicActivity$ViewHolder_ViewBinding(ComprehensiveTopicActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Uses the item view as the search root and throws an IllegalStateException if tv_title_zjlx
    // is missing or not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_zjlx, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveTopicActivity.ViewHolder target = this.target;
    // Throws if unbind is called again on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
