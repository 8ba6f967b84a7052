/*
 * Connects each view field of MineDynamicActivity.ViewHolderDynamic to a child of an item view by
 * resource id, and later disconnects them. The constructor fills all seventeen fields in one pass.
 * unbind reverses this by nulling the same fields and the stored target, and it may be called only
 * once per binding.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dalvalia.onemsoffice.R;

public class MineDynamicActivity$ViewHolderDynamic_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind. Null means the bindings were already
   * cleared.
   */
  private MineDynamicActivity.ViewHolderDynamic target;

  @UiThread
  public MineDynamicActivity$ViewHolderDynamic_ViewBinding(
      MineDynamicActivity.ViewHolderDynamic target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted field
    // description appears in the error. The AsType form also casts the found view to the given
    // class.
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemLinerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    target.itemVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    // itemView and itemPlay are declared as plain View, so they are looked up without a cast.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemPlay = Utils.findRequiredView(source, R.id.item_play, "field 'itemPlay'");
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    target.itemFabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    target.itemLeaveMessage = Utils.findRequiredViewAsType(source, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDynamicActivity.ViewHolderDynamic target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops pointing at
    // the holder even if a later step misbehaves.
    this.target = null;

    target.itemLiner = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemTag = null;
    target.itemLinerLink = null;
    target.itemLinkPhoto = null;
    target.itemLinkContent = null;
    target.itemVideoCover = null;
    target.itemView = null;
    target.itemPlay = null;
    target.itemRel = null;
    target.itemLinerImage = null;
    target.itemContent = null;
    target.itemPhotos = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
  }
}
