/*
 * Binds the views of one dynamics list row onto a ViewHolderDynamic and later releases them,
 * following the ButterKnife Unbinder contract. The constructor looks up each view by id inside the
 * given root view and stores it in the matching holder field. unbind clears those fields and drops
 * the holder reference, so it can succeed only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.community;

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

public class DynamicFragment$ViewHolderDynamic_ViewBinding implements Unbinder {
  /**
   * Holder that receives the looked-up views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DynamicFragment.ViewHolderDynamic target;

  @UiThread
  public DynamicFragment$ViewHolderDynamic_ViewBinding(DynamicFragment.ViewHolderDynamic target,
      View source) {
    // Each findRequired call throws an IllegalStateException naming the field if its id is absent
    // from source, so the row layout must contain all seventeen ids; the AsType variants also cast
    // to the given class.
    this.target = target;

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
    // Copying to a local before nulling the field lets the method go on clearing views while
    // this.target already reads null.
    DynamicFragment.ViewHolderDynamic target = this.target;
    // A second call after clearing fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from keeping the row's views reachable after
    // unbinding.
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
