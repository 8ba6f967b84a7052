/*
 * Ties AdDialog's two image views to its fields and sends their clicks to onViewClicked;
 * ButterKnife.bind resolves to this class when AdDialog calls it in initView. The constructor
 * looks up each required view, stores it in the dialog and keeps its own reference. unbind undoes
 * these steps, and can run only once.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  private View closeView;

  private View adView;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target) {
    // Uses the decor view of the dialog's window as the search root, so the window must already
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdDialog_ViewBinding(final AdDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. One tap
    // therefore cannot dismiss twice or notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click, "field 'ivClick' and method 'onViewClicked'");
    target.ivClick = Utils.castView(view, R.id.iv_click, "field 'ivClick'", ImageView.class);
    adView = view;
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
    AdDialog target = this.target;
    // Throws on a second unbind call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.ivClick = null;

    closeView.setOnClickListener(null);
    closeView = null;
    adView.setOnClickListener(null);
    adView = null;
  }
}
