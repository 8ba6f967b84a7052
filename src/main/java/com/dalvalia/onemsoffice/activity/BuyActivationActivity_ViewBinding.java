/*
 * Wires the activity's view fields and click handlers. It finds each required view by id under the
 * given root and assigns it to the matching field, then attaches debouncing click listeners to the
 * back and confirm views that forward to onViewClicked. unbind reverses this by clearing the
 * fields and listeners; a second call throws.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyActivationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind can detect the cleared state and throw.
   */
  private BuyActivationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewHeadBack;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View viewConfirmPay;

  /**
   * Uses the window's decor view as the search root, so it must be called after setContentView.
   */
  @UiThread
  public BuyActivationActivity_ViewBinding(BuyActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivationActivity_ViewBinding(final BuyActivationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.ivBuyactivationHeaderOne = Utils.findRequiredViewAsType(source, R.id.ivBuyactivationHeaderOne, "field 'ivBuyactivationHeaderOne'", CircleImageView.class);
    target.ivBuyactivationHeaderTwo = Utils.findRequiredViewAsType(source, R.id.ivBuyactivationHeaderTwo, "field 'ivBuyactivationHeaderTwo'", CircleImageView.class);
    target.ivBuyactivationHeaderThree = Utils.findRequiredViewAsType(source, R.id.ivBuyactivationHeaderThree, "field 'ivBuyactivationHeaderThree'", CircleImageView.class);
    target.ivBuyactivationHeaderTwoTip = Utils.findRequiredViewAsType(source, R.id.ivBuyactivationHeaderTwoTip, "field 'ivBuyactivationHeaderTwoTip'", ImageView.class);
    target.tvBuyactivationPingtuanTip = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanTip, "field 'tvBuyactivationPingtuanTip'", TextView.class);
    target.tvBuyactivationPingtuanSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanSubjectTitle, "field 'tvBuyactivationPingtuanSubjectTitle'", TextView.class);
    target.tvBuyactivationPingtuanSubjectClass = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanSubjectClass, "field 'tvBuyactivationPingtuanSubjectClass'", TextView.class);
    target.tvBuyactivationPingtuanSubjectOldPrice = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanSubjectOldPrice, "field 'tvBuyactivationPingtuanSubjectOldPrice'", TextView.class);
    target.tvBuyactivationPingtuanSubjectNewPrice2 = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanSubjectNewPrice2, "field 'tvBuyactivationPingtuanSubjectNewPrice2'", TextView.class);
    target.tvBuyactivationPingtuanSubjectNewPrice3 = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanSubjectNewPrice3, "field 'tvBuyactivationPingtuanSubjectNewPrice3'", TextView.class);
    target.tvBuyactivationCoupan = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationCoupan, "field 'tvBuyactivationCoupan'", TextView.class);
    target.tvBuyactivationPingtuanPrice2 = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanPrice2, "field 'tvBuyactivationPingtuanPrice2'", TextView.class);
    target.tvBuyactivationPingtuanPrice3 = Utils.findRequiredViewAsType(source, R.id.tvBuyactivationPingtuanPrice3, "field 'tvBuyactivationPingtuanPrice3'", TextView.class);
    // The confirm button is both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvBuyactivationPingtuanConfirmPay, "field 'tvBuyactivationPingtuanConfirmPay' and method 'onViewClicked'");
    target.tvBuyactivationPingtuanConfirmPay = Utils.castView(view, R.id.tvBuyactivationPingtuanConfirmPay, "field 'tvBuyactivationPingtuanConfirmPay'", TextView.class);
    viewConfirmPay = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view is only a click target and is assigned to no field.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivationActivity target = this.target;
    // Guards against a double unbind; after this the target is detached before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBuyactivationHeaderOne = null;
    target.ivBuyactivationHeaderTwo = null;
    target.ivBuyactivationHeaderThree = null;
    target.ivBuyactivationHeaderTwoTip = null;
    target.tvBuyactivationPingtuanTip = null;
    target.tvBuyactivationPingtuanSubjectTitle = null;
    target.tvBuyactivationPingtuanSubjectClass = null;
    target.tvBuyactivationPingtuanSubjectOldPrice = null;
    target.tvBuyactivationPingtuanSubjectNewPrice2 = null;
    target.tvBuyactivationPingtuanSubjectNewPrice3 = null;
    target.tvBuyactivationCoupan = null;
    target.tvBuyactivationPingtuanPrice2 = null;
    target.tvBuyactivationPingtuanPrice3 = null;
    target.tvBuyactivationPingtuanConfirmPay = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    viewConfirmPay.setOnClickListener(null);
    viewConfirmPay = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
