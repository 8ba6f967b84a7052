/*
 * Attaches click handling to the four clickable views of AgreeDialog's layout. Each click forwards
 * the clicked view to AgreeDialog.onViewClicked, whose switch on the view id picks the action. No
 * views are stored in the dialog's fields; this object keeps each view only so unbind can remove
 * its listener. Binding runs on the UI thread, and unbind can run only once.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class AgreeDialog_ViewBinding implements Unbinder {
  private AgreeDialog target;

  private View userAgreeView;

  private View privacyPolicyView;

  private View agreeView;

  private View disagreeView;

  @UiThread
  public AgreeDialog_ViewBinding(AgreeDialog target) {
    // The decor view of the dialog's window is the lookup root, so the window must exist before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeDialog_ViewBinding(final AgreeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.user_agree, "method 'onViewClicked'");
    userAgreeView = view;
    // Debouncing keeps a quick double tap from opening the web page twice or calling onAgree
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disagree, "method 'onViewClicked'");
    disagreeView = view;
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
    AgreeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    userAgreeView.setOnClickListener(null);
    userAgreeView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
