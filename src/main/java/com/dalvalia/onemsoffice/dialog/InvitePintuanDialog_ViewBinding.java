/*
 * Fills InvitePintuanDialog's count text and countdown fields, and routes its two share buttons to
 * onViewClicked with the clicked view. The count and countdown views are only stored; they get no
 * click handling. The share buttons are kept here only so unbind can remove their listeners.
 * unbind also nulls the dialog's fields, after which stopCountDown's null check skips the
 * countdown.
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
import com.dalvalia.onemsoffice.view.StyleCountDownTime;

public class InvitePintuanDialog_ViewBinding implements Unbinder {
  private InvitePintuanDialog target;

  private View wechatView;

  private View erweimaView;

  @UiThread
  public InvitePintuanDialog_ViewBinding(InvitePintuanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePintuanDialog_ViewBinding(final InvitePintuanDialog target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step, and throws if the id is missing or the view is not a TextView.
    target.dialogInvitePintuanRemainNumber = Utils.findRequiredViewAsType(source, R.id.dialogInvitePintuanRemainNumber, "field 'dialogInvitePintuanRemainNumber'", TextView.class);
    target.dialogInvitePintuanDownTime = Utils.findRequiredViewAsType(source, R.id.dialogInvitePintuanDownTime, "field 'dialogInvitePintuanDownTime'", StyleCountDownTime.class);
    view = Utils.findRequiredView(source, R.id.dialogInvitePintuanWechat, "method 'onViewClicked'");
    wechatView = view;
    // Taps inside the debounce window are dropped, so each tap produces at most one share request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogInvitePintuanErweima, "method 'onViewClicked'");
    erweimaView = view;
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
    InvitePintuanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw.
    this.target = null;

    target.dialogInvitePintuanRemainNumber = null;
    target.dialogInvitePintuanDownTime = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    erweimaView.setOnClickListener(null);
    erweimaView = null;
  }
}
