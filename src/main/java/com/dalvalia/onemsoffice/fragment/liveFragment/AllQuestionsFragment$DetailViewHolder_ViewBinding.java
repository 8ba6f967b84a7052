/*
 * Binds the title and play views of AllQuestionsFragment.DetailViewHolder from a clip cell, and
 * clears them again through ButterKnife's Unbinder.
 */
package com.dalvalia.onemsoffice.fragment.liveFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class AllQuestionsFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private AllQuestionsFragment.DetailViewHolder target;

  @UiThread
  public AllQuestionsFragment$DetailViewHolder_ViewBinding(AllQuestionsFragment.DetailViewHolder target,
      View source) {
    // Kept so that unbind clears the fields of this same holder.
    this.target = target;

    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllQuestionsFragment.DetailViewHolder target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTitle = null;
    target.play = null;
  }
}
