/*
 * Puts the three views of one video row into a DetailViewHolder's fields, then clears them again
 * on unbind. The constructor looks up each view by id in the source view and casts it to the
 * field's type.
 */
package com.dalvalia.onemsoffice.fragment.baseVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class WordVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
  private WordVideoCourseIntroductionFragment.DetailViewHolder target;

  @UiThread
  public WordVideoCourseIntroductionFragment$DetailViewHolder_ViewBinding(
      WordVideoCourseIntroductionFragment.DetailViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this throws an exception that names the
    // field.
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordVideoCourseIntroductionFragment.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above.
    this.target = null;

    target.detailTitle = null;
    target.detailTime = null;
    target.play = null;
  }
}
