/*
 * Binds tvLeft on BrushQuestionsActivity and routes clicks on rlBack and ivStudyVideo to its
 * onViewClicked(View), keeping both clicked views so unbind can remove their listeners. Binding
 * happens in the constructor; unbind reverses it once.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BrushQuestionsActivity_ViewBinding implements Unbinder {
  private BrushQuestionsActivity target;

  private View rlBackView;

  private View ivStudyVideoView;

  @UiThread
  public BrushQuestionsActivity_ViewBinding(BrushQuestionsActivity target) {
    // Uses the decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrushQuestionsActivity_ViewBinding(final BrushQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException if tv_left is missing or is not a TextView.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // rlBack has no matching field, so only its listener is stored through rlBackView.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    rlBackView = view;
    // Both listeners pass the clicked view through, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivStudyVideo, "method 'onViewClicked'");
    ivStudyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrushQuestionsActivity target = this.target;
    // Guards against a second unbind; target is nulled right after so a repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;

    // Removing the listeners releases the captured activity reference held by each view.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivStudyVideoView.setOnClickListener(null);
    ivStudyVideoView = null;
  }
}
