/*
 * Fills the four view fields of a VideoIntensiveActivity.ViewHolder from an item view by id, so
 * the adapter can set text and icons without repeated lookups. unbind() clears them and can be
 * called only once.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class VideoIntensiveActivity$ViewHolder_ViewBinding implements Unbinder {
  private VideoIntensiveActivity.ViewHolder holder;

  @UiThread
  public VideoIntensiveActivity$ViewHolder_ViewBinding(VideoIntensiveActivity.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup is relative to the item view passed in, so the ids must exist in the item
    // layout, and a missing id throws.
    holder.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    holder.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoIntensiveActivity.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivType = null;
    holder.tvTitle = null;
    holder.tvDesc = null;
    holder.llItem = null;
  }
}
