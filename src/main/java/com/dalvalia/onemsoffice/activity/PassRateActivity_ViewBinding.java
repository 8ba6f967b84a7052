/*
 * Connects PassRateActivity to its layout. It stores the recycler view into target.recycleView and
 * attaches a debouncing click listener to each of the three buttons, all forwarding to
 * target.onViewClicked. unbind undoes these links exactly once; a second call throws.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class PassRateActivity_ViewBinding implements Unbinder {
  private PassRateActivity target;

  private View viewPassRateBtn1;

  private View viewPassRateBtn2;

  private View viewPassRateBtn3;

  @UiThread
  public PassRateActivity_ViewBinding(PassRateActivity target) {
    // Uses the window's decor view as the root that is searched for every bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassRateActivity_ViewBinding(final PassRateActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the ID is not in the layout, naming the field or method
    // from the description string.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvPassRateBtn1, "method 'onViewClicked'");
    viewPassRateBtn1 = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap does not launch the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPassRateBtn2, "method 'onViewClicked'");
    viewPassRateBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPassRateBtn3, "method 'onViewClicked'");
    viewPassRateBtn3 = view;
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
    PassRateActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity after
    // unbinding.
    viewPassRateBtn1.setOnClickListener(null);
    viewPassRateBtn1 = null;
    viewPassRateBtn2.setOnClickListener(null);
    viewPassRateBtn2 = null;
    viewPassRateBtn3.setOnClickListener(null);
    viewPassRateBtn3 = null;
  }
}
