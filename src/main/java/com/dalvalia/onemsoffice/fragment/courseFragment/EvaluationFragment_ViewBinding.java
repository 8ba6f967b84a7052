/*
 * Connects EvaluationFragment's four annotated view fields to the views found by id in its
 * inflated layout, and clears them again. Each lookup throws, naming the field, if the id is
 * absent or the view has another type. unbind may run only once: the target is nulled on the first
 * call and a second call throws. No click listeners are attached, so unbind only resets fields.
 */
package com.dalvalia.onemsoffice.fragment.courseFragment;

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

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    target.recycleEvaluation = Utils.findRequiredViewAsType(source, R.id.recycle_evaluation, "field 'recycleEvaluation'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleEvaluation = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
  }
}
