/*
 * A ButterKnife binding for TuiguangRewardRuleDialog: it finds the rule button in the given view
 * and sends its debounced clicks to the dialog's onViewClicked. unbind removes the click listener
 * and drops both references, and a second unbind throws.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TuiguangRewardRuleDialog_ViewBinding implements Unbinder {
  private TuiguangRewardRuleDialog target;

  private View ruleButton;

  @UiThread
  public TuiguangRewardRuleDialog_ViewBinding(TuiguangRewardRuleDialog target) {
    // Uses the window's decor view as the source, so the dialog's content must already be set for
    // the button lookup to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiguangRewardRuleDialog_ViewBinding(final TuiguangRewardRuleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the view, with a message that names
    // onViewClicked as the method that needed it.
    view = Utils.findRequiredView(source, R.id.btnDialogTuiguangRewardRule, "method 'onViewClicked'");
    ruleButton = view;
    // DebouncingOnClickListener drops clicks that come right after another, so a quick double tap
    // calls onViewClicked once.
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ruleButton.setOnClickListener(null);
    ruleButton = null;
  }
}
