/*
 * Looks up the seven views of one video row by id, stores them in a DetailViewHolder, and clears
 * them again on unbind. The constructor throws through Utils.findRequiredViewAsType if a view is
 * missing or has another type. A binding may be unbound only once.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComprehensiveProblemFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private ComprehensiveProblemFragment.DetailViewHolder target;

  @UiThread
  public ComprehensiveProblemFragment$DetailViewHolder_ViewBinding(ComprehensiveProblemFragment.DetailViewHolder target,
      View source) {
    this.target = target;

    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
    target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tvLianxi, "field 'tvLianxi'", TextView.class);
    target.tvKnowloge = Utils.findRequiredViewAsType(source, R.id.tvKnowloge, "field 'tvKnowloge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveProblemFragment.DetailViewHolder target = this.target;
    // A second unbind throws, because the first one dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the row's views even if the holder itself is still referenced.
    target.detailTitle = null;
    target.detailTime = null;
    target.liveAudition = null;
    target.freeAudition = null;
    target.play = null;
    target.tvLianxi = null;
    target.tvKnowloge = null;
  }
}
