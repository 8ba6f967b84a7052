/*
 * Connects ErrorAndCollectActivity's view fields to the views with matching ids, then sends clicks
 * on seven of those views to its onViewClicked method. Each clickable view is also kept in a field
 * of its own, so unbind can detach its listener and drop the reference. unbind clears the
 * activity's fields and every listener, and a second call fails.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ErrorAndCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ErrorAndCollectActivity target;

  /**
   * One reference per clickable view. rlBack has no field in the activity, so backView is its only
   * handle.
   */
  private View errorTabView;
  private View collectTabView;
  private View toDayErrorView;
  private View allErrorView;
  private View studyView;
  private View exerciseView;
  private View backView;

  @UiThread
  public ErrorAndCollectActivity_ViewBinding(ErrorAndCollectActivity target) {
    // Binding to an activity searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorAndCollectActivity_ViewBinding(final ErrorAndCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // the layout. castView fails the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvError, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tvError, "field 'tvError'", TextView.class);
    errorTabView = view;
    // A debouncing listener drops a rapid repeat click before it reaches onViewClicked. The view
    // is passed through, so onViewClicked can tell which view was tapped from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    collectTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.ivNumBg = Utils.findRequiredViewAsType(source, R.id.ivNumBg, "field 'ivNumBg'", ImageView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tvErrorNum, "field 'tvErrorNum'", TextView.class);
    target.rlErrorTop = Utils.findRequiredViewAsType(source, R.id.rlErrorTop, "field 'rlErrorTop'", RelativeLayout.class);
    target.tvToDayErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorDesc, "field 'tvToDayErrorDesc'", TextView.class);
    target.tvToDayErrorNum = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorNum, "field 'tvToDayErrorNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llToDayError, "field 'llToDayError' and method 'onViewClicked'");
    target.llToDayError = Utils.castView(view, R.id.llToDayError, "field 'llToDayError'", LinearLayout.class);
    toDayErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvAllErrorDesc, "field 'tvAllErrorDesc'", TextView.class);
    target.tvAllErrorNum = Utils.findRequiredViewAsType(source, R.id.tvAllErrorNum, "field 'tvAllErrorNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAllError, "field 'llAllError' and method 'onViewClicked'");
    target.llAllError = Utils.castView(view, R.id.llAllError, "field 'llAllError'", LinearLayout.class);
    allErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.ivDesc, "field 'ivDesc'", ImageView.class);
    target.tvToStudy = Utils.findRequiredViewAsType(source, R.id.tvToStudy, "field 'tvToStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clToStudy, "field 'clToStudy' and method 'onViewClicked'");
    target.clToStudy = Utils.castView(view, R.id.clToStudy, "field 'clToStudy'", ConstraintLayout.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExercise, "field 'tvExercise' and method 'onViewClicked'");
    target.tvExercise = Utils.castView(view, R.id.tvExercise, "field 'tvExercise'", TextView.class);
    exerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tvNumDesc, "field 'tvNumDesc'", TextView.class);
    // rlBack only gets a click listener; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    backView = view;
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
    ErrorAndCollectActivity target = this.target;
    // Clearing target before the other steps makes any later call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity release its views after unbinding.
    target.tvError = null;
    target.tvCollect = null;
    target.ivNumBg = null;
    target.tvErrorNum = null;
    target.rlErrorTop = null;
    target.tvToDayErrorDesc = null;
    target.tvToDayErrorNum = null;
    target.llToDayError = null;
    target.tvAllErrorDesc = null;
    target.tvAllErrorNum = null;
    target.llAllError = null;
    target.ivDesc = null;
    target.tvToStudy = null;
    target.clToStudy = null;
    target.tvExercise = null;
    target.tvNumDesc = null;

    // Each listener holds the activity, so removing it stops a retained view from keeping the
    // activity alive. This assumes the constructor finished, because every one of these fields is
    // dereferenced.
    errorTabView.setOnClickListener(null);
    errorTabView = null;
    collectTabView.setOnClickListener(null);
    collectTabView = null;
    toDayErrorView.setOnClickListener(null);
    toDayErrorView = null;
    allErrorView.setOnClickListener(null);
    allErrorView = null;
    studyView.setOnClickListener(null);
    studyView = null;
    exerciseView.setOnClickListener(null);
    exerciseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
