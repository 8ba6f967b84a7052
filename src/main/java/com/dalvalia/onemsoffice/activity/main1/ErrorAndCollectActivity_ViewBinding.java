/*
 * Binds the views of an ErrorAndCollectActivity layout into the activity's fields and sends clicks
 * on eight views to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id under a root view and assigns the typed ones into the target's fields. It
 * also keeps its own reference to every clickable view so unbind can later detach the listeners.
 * unbind may run only once after construction; it nulls the target's fields, removes the click
 * listeners and drops its own references.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
   * Target activity; it is set to null by unbind, which is how a second unbind call is detected.
   */
  private ErrorAndCollectActivity activity;

  /**
   * Clickable views are kept here only so unbind can clear their listeners; four of them
   * (llToDayError, tvExercise, rlBack, ll_dele) have no field on the activity.
   */
  private View llAllErrorView;

  private View clToStudyView;

  private View tvErrorView;

  private View tvCollectView;

  private View llToDayErrorView;

  private View tvExerciseView;

  private View rlBackView;

  private View llDeleView;

  @UiThread
  public ErrorAndCollectActivity_ViewBinding(ErrorAndCollectActivity target) {
    // Uses the window's decor view as the search root, so every id must already exist in the
    // activity's content; call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorAndCollectActivity_ViewBinding(final ErrorAndCollectActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the member in that error message.
    target.ivNumBg = Utils.findRequiredViewAsType(source, R.id.ivNumBg, "field 'ivNumBg'", ImageView.class);
    target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tvErrorNum, "field 'tvErrorNum'", TextView.class);
    target.tvToDayErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorDesc, "field 'tvToDayErrorDesc'", TextView.class);
    target.tvToDayErrorNum = Utils.findRequiredViewAsType(source, R.id.tvToDayErrorNum, "field 'tvToDayErrorNum'", TextView.class);
    target.tvAllErrorDesc = Utils.findRequiredViewAsType(source, R.id.tvAllErrorDesc, "field 'tvAllErrorDesc'", TextView.class);
    target.tvAllErrorNum = Utils.findRequiredViewAsType(source, R.id.tvAllErrorNum, "field 'tvAllErrorNum'", TextView.class);
    // A clickable bound field takes two steps: findRequiredView fetches the plain View, and
    // castView checks its type for the field. The same View object is then stored for unbind and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.llAllError, "field 'llAllError' and method 'onViewClicked'");
    target.llAllError = Utils.castView(view, R.id.llAllError, "field 'llAllError'", LinearLayout.class);
    llAllErrorView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then passes the view to onViewClicked, which must tell sources apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clToStudy, "field 'clToStudy' and method 'onViewClicked'");
    target.clToStudy = Utils.castView(view, R.id.clToStudy, "field 'clToStudy'", ConstraintLayout.class);
    clToStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tvNumDesc, "field 'tvNumDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvError, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tvError, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field name and id differ here: tvErrorCollect is a LinearLayout found by tv_error_collect.
    target.tvErrorCollect = Utils.findRequiredViewAsType(source, R.id.tv_error_collect, "field 'tvErrorCollect'", LinearLayout.class);
    target.tvDele = Utils.findRequiredViewAsType(source, R.id.tvDele, "field 'tvDele'", TextView.class);
    // Views from here on are bound for clicks only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.llToDayError, "method 'onViewClicked'");
    llToDayErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExercise, "method 'onViewClicked'");
    tvExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dele, "method 'onViewClicked'");
    llDeleView = view;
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
    ErrorAndCollectActivity target = activity;
    // A second call fails fast instead of dereferencing the view references that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.ivNumBg = null;
    target.tvErrorNum = null;
    target.tvToDayErrorDesc = null;
    target.tvToDayErrorNum = null;
    target.tvAllErrorDesc = null;
    target.tvAllErrorNum = null;
    target.llAllError = null;
    target.clToStudy = null;
    target.tvNumDesc = null;
    target.tvTitle = null;
    target.tvError = null;
    target.tvCollect = null;
    target.tvErrorCollect = null;
    target.tvDele = null;

    // Removing each listener releases the anonymous listener, which holds the target activity.
    llAllErrorView.setOnClickListener(null);
    llAllErrorView = null;
    clToStudyView.setOnClickListener(null);
    clToStudyView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    llToDayErrorView.setOnClickListener(null);
    llToDayErrorView = null;
    tvExerciseView.setOnClickListener(null);
    tvExerciseView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llDeleView.setOnClickListener(null);
    llDeleView = null;
  }
}
