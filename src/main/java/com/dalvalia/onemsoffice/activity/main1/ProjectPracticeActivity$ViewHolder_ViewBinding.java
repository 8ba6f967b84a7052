/*
 * Fills the title, difficulty and nested RecyclerView fields of a ViewHolder group row and
 * releases them on unbind. Construction throws if the row layout lacks any of the three ids or has
 * a view of the wrong type. unbind is allowed once: it nulls the stored target, and a later call
 * finds it null and throws.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ProjectPracticeActivity$ViewHolder_ViewBinding implements Unbinder {
  private ProjectPracticeActivity.ViewHolder target;

  @UiThread
  public ProjectPracticeActivity$ViewHolder_ViewBinding(ProjectPracticeActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDifficulty = Utils.findRequiredViewAsType(source, R.id.item_difficulty, "field 'itemDifficulty'", TextView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'itemRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectPracticeActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so this binding counts as spent even if
    // a later step fails.
    this.target = null;

    target.itemTitle = null;
    target.itemDifficulty = null;
    target.itemRecycle = null;
  }
}
