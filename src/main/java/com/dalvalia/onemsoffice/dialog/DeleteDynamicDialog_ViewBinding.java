/*
 * Connects DeleteDynamicDialog's delete button to its no-argument onViewClicked. The button is
 * kept here so unbind can detach the click listener later.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class DeleteDynamicDialog_ViewBinding implements Unbinder {
  private DeleteDynamicDialog target;

  private View deleteView;

  @UiThread
  public DeleteDynamicDialog_ViewBinding(DeleteDynamicDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDynamicDialog_ViewBinding(final DeleteDynamicDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming onViewClicked if the inflated layout has no delete view.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDynamicDialog target = this.target;
    // Throws when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
