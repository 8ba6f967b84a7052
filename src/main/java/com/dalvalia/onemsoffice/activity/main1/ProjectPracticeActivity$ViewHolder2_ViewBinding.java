/*
 * Fills the seven view fields of a ViewHolder2 sub-topic row from its item view and clears them
 * again on unbind. The constructor finds each view by id under the source view and casts it to the
 * field's type. unbind may run only once, because it drops the stored target.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.RatingBars;

public class ProjectPracticeActivity$ViewHolder2_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ProjectPracticeActivity.ViewHolder2 target;

  @UiThread
  public ProjectPracticeActivity$ViewHolder2_ViewBinding(ProjectPracticeActivity.ViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must contain all seven ids with these widget types.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemDifficulty = Utils.findRequiredViewAsType(source, R.id.item_difficulty, "field 'itemDifficulty'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvKnowlege = Utils.findRequiredViewAsType(source, R.id.tvKnowlege, "field 'tvKnowlege'", TextView.class);
    target.itemLine = Utils.findRequiredViewAsType(source, R.id.item_line, "field 'itemLine'", ImageView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBars.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectPracticeActivity.ViewHolder2 target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the target was already
    // cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemNum = null;
    target.itemDifficulty = null;
    target.tvVideo = null;
    target.tvKnowlege = null;
    target.itemLine = null;
    target.star = null;
  }
}
