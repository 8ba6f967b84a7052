/*
 * Connects PintuanErweimaDialog's annotated view fields and its click handler to views found under
 * a given root, and undoes this in unbind. The two-argument constructor looks up eight required
 * views by id with type checks. It attaches a debouncing click listener to six buttons, each
 * forwarding to target.onViewClicked, which branches on the clicked view's id. The buttons are
 * kept in fields only so unbind can detach their listeners. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class PintuanErweimaDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private PintuanErweimaDialog target;

  /**
   * Button views are held only so unbind can remove their click listeners.
   */
  private View viewClose;

  private View viewShareQq;

  private View viewShareQqZone;

  private View viewShareWechat;

  private View viewShareWechatFriend;

  private View viewShareDownload;

  /**
   * Searches the dialog's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  @UiThread
  public PintuanErweimaDialog_ViewBinding(PintuanErweimaDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanErweimaDialog_ViewBinding(final PintuanErweimaDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message built from the quoted description when the id is
    // missing or the view has the wrong type.
    target.dialogPintuanErweimaView = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaView, "field 'dialogPintuanErweimaView'", LinearLayout.class);
    target.dialogPintuanErweimaImage = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaImage, "field 'dialogPintuanErweimaImage'", ImageView.class);
    target.dialogPintuanErweimaTitle = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaTitle, "field 'dialogPintuanErweimaTitle'", TextView.class);
    target.dialogPintuanErweimaBuyTip = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaBuyTip, "field 'dialogPintuanErweimaBuyTip'", TextView.class);
    target.dialogPintuanErweimaNewPrice = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaNewPrice, "field 'dialogPintuanErweimaNewPrice'", TextView.class);
    target.dialogPintuanErweimaOldPrice = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaOldPrice, "field 'dialogPintuanErweimaOldPrice'", TextView.class);
    target.dialogPintuanErweimaCode = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaCode, "field 'dialogPintuanErweimaCode'", ImageView.class);
    target.dialogPintuanErweimaDiscountTime = Utils.findRequiredViewAsType(source, R.id.dialogPintuanErweimaDiscountTime, "field 'dialogPintuanErweimaDiscountTime'", TextView.class);
    // The description names the handler method for error messages. The same view is kept so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.dialogPintuanErweimaClose, "method 'onViewClicked'");
    viewClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not share or
    // dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All five share buttons follow the close button's pattern. The dialog's switch on view id
    // picks the action.
    view = Utils.findRequiredView(source, R.id.dialogPintuanErweimaShareqq, "method 'onViewClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPintuanErweimaShareqqZone, "method 'onViewClicked'");
    viewShareQqZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPintuanErweimaShareWechat, "method 'onViewClicked'");
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPintuanErweimaShareWechatFriend, "method 'onViewClicked'");
    viewShareWechatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPintuanErweimaShareDownload, "method 'onViewClicked'");
    viewShareDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws instead of touching nulled fields. Then it
   * nulls the view fields and detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PintuanErweimaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog must not use its bound views.
    target.dialogPintuanErweimaView = null;
    target.dialogPintuanErweimaImage = null;
    target.dialogPintuanErweimaTitle = null;
    target.dialogPintuanErweimaBuyTip = null;
    target.dialogPintuanErweimaNewPrice = null;
    target.dialogPintuanErweimaOldPrice = null;
    target.dialogPintuanErweimaCode = null;
    target.dialogPintuanErweimaDiscountTime = null;

    // Removing the listeners stops clicks from reaching a dialog whose fields are now null.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareQqZone.setOnClickListener(null);
    viewShareQqZone = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareWechatFriend.setOnClickListener(null);
    viewShareWechatFriend = null;
    viewShareDownload.setOnClickListener(null);
    viewShareDownload = null;
  }
}
