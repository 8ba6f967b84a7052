/*
 * Connects the fragment's seven view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor assigns every field at once, and unbind reverses
 * that and can succeed only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.invit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class InvitRecordFragment_ViewBinding implements Unbinder {
  private InvitRecordFragment target;

  @UiThread
  public InvitRecordFragment_ViewBinding(InvitRecordFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails here
    // instead of leaving a null field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDataGo1 = Utils.findRequiredViewAsType(source, R.id.no_data_go1, "field 'noDataGo1'", TextView.class);
    target.noDataGo2 = Utils.findRequiredViewAsType(source, R.id.no_data_go2, "field 'noDataGo2'", TextView.class);
    target.llNoDataContainer = Utils.findRequiredViewAsType(source, R.id.llNoDataContainer, "field 'llNoDataContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitRecordFragment target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references, so the fragment holds no views after
    // unbinding.
    target.recycleView = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo1 = null;
    target.noDataGo2 = null;
    target.llNoDataContainer = null;
  }
}
