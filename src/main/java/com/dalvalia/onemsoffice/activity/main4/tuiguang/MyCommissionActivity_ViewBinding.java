/*
 * Connects MyCommissionActivity's fields to views in its layout and sends clicks on six views to
 * the activity's single onViewClicked handler, and unbind undoes all of it. The constructor looks
 * up each view under the source root and assigns the activity's typed fields. It keeps a private
 * reference to every clickable view so that unbind can later detach its listener. Bind once after
 * the content view is set, and call unbind at most once, because a second call throws.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MyCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyCommissionActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the other five view fields serve the
   * same purpose.
   */
  private View viewTixianMoney;

  private View viewSubmit;

  private View viewHeadEdit;

  private View viewHeadBack;

  private View viewZhifubaoAcount;

  private View viewJoin;

  @UiThread
  public MyCommissionActivity_ViewBinding(MyCommissionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommissionActivity_ViewBinding(final MyCommissionActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyCommissionTopMoney = Utils.findRequiredViewAsType(source, R.id.tvMyCommissionTopMoney, "field 'tvMyCommissionTopMoney'", TextView.class);
    target.tvMyCommissionZhifubaoAcount = Utils.findRequiredViewAsType(source, R.id.tvMyCommissionZhifubaoAcount, "field 'tvMyCommissionZhifubaoAcount'", TextView.class);
    // The EditText field is found under the tvMyCommissionTixianMoney id, and the same view also
    // gets a click listener, so tapping the amount box reaches onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.tvMyCommissionTixianMoney, "field 'etMyCommissionTixianMoney' and method 'onViewClicked'");
    target.etMyCommissionTixianMoney = Utils.castView(view, R.id.tvMyCommissionTixianMoney, "field 'etMyCommissionTixianMoney'", EditText.class);
    viewTixianMoney = view;
    // All six listeners forward to the same onViewClicked, so the activity tells them apart by the
    // clicked view's id; the debouncing base class ignores further taps until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyCommissionSubmit, "field 'tvMyCommissionSubmit' and method 'onViewClicked'");
    target.tvMyCommissionSubmit = Utils.castView(view, R.id.tvMyCommissionSubmit, "field 'tvMyCommissionSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'head_edit' and method 'onViewClicked'");
    target.head_edit = Utils.castView(view, R.id.head_edit, "field 'head_edit'", TextView.class);
    viewHeadEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // head_back, the account row and tv_join get no activity field; they are looked up only to
    // attach a click listener.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyCommissionZhifubaoAcount, "method 'onViewClicked'");
    viewZhifubaoAcount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    viewJoin = view;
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
    MyCommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second call is rejected by the check above.
    this.target = null;

    target.tvMyCommissionTopMoney = null;
    target.tvMyCommissionZhifubaoAcount = null;
    target.etMyCommissionTixianMoney = null;
    target.tvMyCommissionSubmit = null;
    target.title = null;
    target.head_edit = null;

    // Detaching the listeners drops their references to the activity before the view fields are
    // cleared.
    viewTixianMoney.setOnClickListener(null);
    viewTixianMoney = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHeadEdit.setOnClickListener(null);
    viewHeadEdit = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewZhifubaoAcount.setOnClickListener(null);
    viewZhifubaoAcount = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
