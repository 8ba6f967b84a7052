/*
 * Wires MoreListActivity's header title and RecyclerView fields to views found by id, and routes
 * taps on head_back to onViewClicked. The one-argument constructor searches the activity's window
 * decor view. unbind clears the fields, detaches the click listener, and throws
 * IllegalStateException if called again.
 */
package com.dalvalia.onemsoffice.activity.main2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MoreListActivity_ViewBinding implements Unbinder {
  private MoreListActivity target;

  private View headBackView;

  @UiThread
  public MoreListActivity_ViewBinding(MoreListActivity target) {
    // Using the decor view as the search root covers every view the activity has set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreListActivity_ViewBinding(final MoreListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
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
    MoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycleList = null;

    // headBackView is kept so that this listener, which refers to the activity, can be removed
    // here.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
