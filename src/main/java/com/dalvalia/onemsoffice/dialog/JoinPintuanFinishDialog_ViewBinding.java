/*
 * Wires JoinPintuanFinishDialog's views. The constructor looks up the countdown button and the
 * close button under a root view and stores the button in the dialog's field. Clicks on both go to
 * the dialog's single onViewClicked(View), which tells them apart by the view passed in. unbind()
 * undoes all of this and may run only once.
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

/**
 * Binds JoinPintuanFinishDialog's countdown button and routes it and the close button to
 * onViewClicked(View).
 */
public class JoinPintuanFinishDialog_ViewBinding implements Unbinder {
  private JoinPintuanFinishDialog target;

  private View viewBtn;

  private View viewClose;

  @UiThread
  public JoinPintuanFinishDialog_ViewBinding(JoinPintuanFinishDialog target) {
    // The dialog's decor view is the root, so the dialog's content must already be set; a missing
    // id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinPintuanFinishDialog_ViewBinding(final JoinPintuanFinishDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialogJoinPingtuanFinishBtn, "field 'dialogJoinPingtuanFinishBtn' and method 'onViewClicked'");
    target.dialogJoinPingtuanFinishBtn = Utils.castView(view, R.id.dialogJoinPingtuanFinishBtn, "field 'dialogJoinPingtuanFinishBtn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogJoinPingtuanFinishClose, "method 'onViewClicked'");
    viewClose = view;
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
    JoinPintuanFinishDialog target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogJoinPingtuanFinishBtn = null;

    // Dropping the listeners matters because each one captures target and would keep the dialog
    // reachable from its views.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
