/*
 * Binds the six view fields of PsPersonDetailFragment1 by id and routes clicks on no_data_go to
 * its onViewClicked through a debounced listener. The clicked view is kept in its own field so
 * that unbind can detach the listener after the target's fields are cleared. Unbind works only
 * once, because it clears the stored target first.
 */
package com.dalvalia.onemsoffice.fragment.psPersonDetailFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class PsPersonDetailFragment1_ViewBinding implements Unbinder {
  private PsPersonDetailFragment1 target;

  private View noDataGoView;

  @UiThread
  public PsPersonDetailFragment1_ViewBinding(final PsPersonDetailFragment1 target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // This view is both assigned to a field and given a click handler, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    noDataGoView = view;
    // The fragment's showErrorView and showEmptyView later call setOnClickListener on this same
    // view, which replaces this debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoDataContainer = Utils.findRequiredViewAsType(source, R.id.llNoDataContainer, "field 'llNoDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsPersonDetailFragment1 target = this.target;
    // A second unbind call reaches this check with a null target and fails instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo = null;
    target.llNoDataContainer = null;

    // The listener keeps a reference to the fragment, so it is removed here so that the view does
    // not keep the fragment alive.
    noDataGoView.setOnClickListener(null);
    noDataGoView = null;
  }
}
