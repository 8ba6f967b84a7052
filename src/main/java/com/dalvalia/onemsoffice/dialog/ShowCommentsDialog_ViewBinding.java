/*
 * Sends clicks on ShowCommentsDialog's rate and refuse buttons to onViewClicked, with no fields to
 * assign. It keeps both views so unbind can detach their listeners. A second unbind throws.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ShowCommentsDialog_ViewBinding implements Unbinder {
  private ShowCommentsDialog target;

  private View goodCommentsView;

  private View refusedView;

  @UiThread
  public ShowCommentsDialog_ViewBinding(ShowCommentsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCommentsDialog_ViewBinding(final ShowCommentsDialog target, View source) {
    this.target = target;

    View view;
    // This view gets only a debounced click listener; it is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.give_good_comments, "method 'onViewClicked'");
    goodCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cruel_refused, "method 'onViewClicked'");
    refusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is only dropped here, because the dialog has no bound fields to null.
    target = null;

    goodCommentsView.setOnClickListener(null);
    goodCommentsView = null;
    refusedView.setOnClickListener(null);
    refusedView = null;
  }
}
