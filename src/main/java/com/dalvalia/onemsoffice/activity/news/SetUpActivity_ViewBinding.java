/*
 * Binds SetUpActivity's login-rows layout and cache label by id, and attaches a debounced click
 * listener to each of eight views. Each listener forwards the clicked view to onViewClicked, so
 * the activity can switch on its id. Each clicked view is kept in its own field so that unbind can
 * detach its listener later. The findRequired helpers fail when an id is missing from the layout,
 * and their message names the field or method that needed it.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View backView;

  private View aboutUsView;

  private View privacyPolicyView;

  private View userAgreementView;

  private View feedbackView;

  private View clearCacheView;

  private View cancellationView;

  private View exitView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required and typed; a view of another class makes the lookup fail instead of
    // returning a wrong cast.
    target.linerIsLogin = Utils.findRequiredViewAsType(source, R.id.liner_is_login, "field 'linerIsLogin'", LinearLayout.class);
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Passing v through, rather than a fixed id, lets one method serve all eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cancellation, "method 'onViewClicked'");
    cancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "method 'onViewClicked'");
    exitView = view;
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
    SetUpActivity target = this.target;
    // A second unbind throws instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields means any later use of them after unbind fails visibly rather
    // than touching stale views.
    target.linerIsLogin = null;
    target.cacheSize = null;

    // Listeners are removed before the fields are cleared, so the views no longer reference the
    // activity through them.
    backView.setOnClickListener(null);
    backView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
