/*
 * Connects the fragment's recycleLive list and noNetwork panel to the views with those ids in the
 * inflated layout, and clears them on unbind. onSuccess, onCodeError and onFailure switch
 * visibility between exactly these two views.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ChoiceQuestionFragment_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment target;

  @UiThread
  public ChoiceQuestionFragment_ViewBinding(ChoiceQuestionFragment target, View source) {
    this.target = target;

    target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
    // If the layout lacks either id, or the view has another type, the lookup throws.
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment target = this.target;
    // A repeat call throws, so the fragment's onDestroyView must unbind only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLive = null;
    target.noNetwork = null;
  }
}
