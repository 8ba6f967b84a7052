/*
 * Wires SkiillCustomDialog's HtmlTextView content, title and two buttons. The constructor finds
 * each view under a root, casts it to its field type and hooks both buttons to the dialog's single
 * onViewClicked(View). That method has to tell cancel from confirm by the view it receives.
 * unbind() clears everything and is allowed once.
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

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds SkiillCustomDialog's @BindView fields and routes its two buttons to onViewClicked(View).
 */
public class SkiillCustomDialog_ViewBinding implements Unbinder {
  private SkiillCustomDialog target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public SkiillCustomDialog_ViewBinding(SkiillCustomDialog target) {
    // Uses the dialog window's decor view as the root, so setContentView must already have run;
    // any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkiillCustomDialog_ViewBinding(final SkiillCustomDialog target, View source) {
    this.target = target;

    View view;
    target.tvCuotikuReturnContent = Utils.findRequiredViewAsType(source, R.id.tvCuotikuReturnContent, "field 'tvCuotikuReturnContent'", HtmlTextView.class);
    // Each button view is found once, then both stored in the dialog's field and kept here, so
    // unbind can detach the listener without another lookup.
    view = Utils.findRequiredView(source, R.id.tvCuotikuReturnCancel, "field 'tvCuotikuReturnCancel' and method 'onViewClicked'");
    target.tvCuotikuReturnCancel = Utils.castView(view, R.id.tvCuotikuReturnCancel, "field 'tvCuotikuReturnCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCuotikuReturnConfirm, "field 'tvCuotikuReturnConfirm' and method 'onViewClicked'");
    target.tvCuotikuReturnConfirm = Utils.castView(view, R.id.tvCuotikuReturnConfirm, "field 'tvCuotikuReturnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or a view of another type makes findRequiredViewAsType throw, rather than
    // leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkiillCustomDialog target = this.target;
    // A second call fails here because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCuotikuReturnContent = null;
    target.tvCuotikuReturnCancel = null;
    target.tvCuotikuReturnConfirm = null;
    target.tvTitle = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
