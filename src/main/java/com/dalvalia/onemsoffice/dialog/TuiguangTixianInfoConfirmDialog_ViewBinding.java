/*
 * A ButterKnife binding for TuiguangTixianInfoConfirmDialog: it fills the dialog's two TextView
 * fields from the given view and sends debounced clicks on both buttons to onViewClicked. unbind
 * clears those fields, removes both click listeners and drops its references, and calling it twice
 * throws.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TuiguangTixianInfoConfirmDialog_ViewBinding implements Unbinder {
  private TuiguangTixianInfoConfirmDialog target;

  private View errorButton;

  private View goButton;

  @UiThread
  public TuiguangTixianInfoConfirmDialog_ViewBinding(TuiguangTixianInfoConfirmDialog target) {
    // Uses the window's decor view as the source, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiguangTixianInfoConfirmDialog_ViewBinding(final TuiguangTixianInfoConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if a view with this id is missing or is not a TextView; the message names the field
    // being bound.
    target.tvTuiguangTixianInfoConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tvTuiguangTixianInfoConfirmMoney, "field 'tvTuiguangTixianInfoConfirmMoney'", TextView.class);
    target.tvTuiguangTixianInfoConfirmZhifubao = Utils.findRequiredViewAsType(source, R.id.tvTuiguangTixianInfoConfirmZhifubao, "field 'tvTuiguangTixianInfoConfirmZhifubao'", TextView.class);
    // The same view variable is reused for each button, and the field keeps the button so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvTuiguangTixianInfoConfirmErrorBtn, "method 'onViewClicked'");
    errorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTuiguangTixianInfoConfirmGoBtn, "method 'onViewClicked'");
    goButton = view;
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
    // A local copy lets this.target be cleared first while the fields are still reached through
    // the copy.
    TuiguangTixianInfoConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's view fields keeps it from holding views after unbind.
    target.tvTuiguangTixianInfoConfirmMoney = null;
    target.tvTuiguangTixianInfoConfirmZhifubao = null;

    errorButton.setOnClickListener(null);
    errorButton = null;
    goButton.setOnClickListener(null);
    goButton = null;
  }
}
