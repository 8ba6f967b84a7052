/*
 * Binds each view field of a DynamicFragment.ViewHolderDynamic to its view inside one list item's
 * root view, and later clears those references. The constructor looks up every id under source and
 * assigns the result to the matching field, casting it to that field's type. unbind then nulls
 * every field and can run only once per binding, because it drops its own target reference before
 * anything else.
 */
package com.dalvalia.onemsoffice.fragment.dynamicFragment;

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
   * Non-null only between construction and unbind; a null value here marks the binding as already
   * cleared.
   */
  private DynamicFragment.ViewHolderDynamic target;

  @UiThread
  public DynamicFragment$ViewHolderDynamic_ViewBinding(DynamicFragment.ViewHolderDynamic target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view has another type,
    // the lookup fails and names the field in its message. A layout lacking any of these ids
    // therefore breaks the binding at construction rather than later.
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemLinerLink = Utils.findRequiredViewAsType(source, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    target.itemVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    // itemView and itemPlay are declared as plain View, so they are found without a cast to a
    // narrower type.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemPlay = Utils.findRequiredView(source, R.id.item_play, "field 'itemPlay'");
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    target.itemFabulous1 = Utils.findRequiredViewAsType(source, R.id.item_fabulous1, "field 'itemFabulous1'", TextView.class);
    target.itemLeaveMessage1 = Utils.findRequiredViewAsType(source, R.id.item_leave_message1, "field 'itemLeaveMessage1'", TextView.class);
    target.itemFabulous = Utils.findRequiredViewAsType(source, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    target.itemLeaveMessage = Utils.findRequiredViewAsType(source, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
    target.itemLinerCz = Utils.findRequiredViewAsType(source, R.id.item_liner_cz, "field 'itemLinerCz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second call finds null and
    // throws instead of nulling fields twice.
    DynamicFragment.ViewHolderDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the item's views be released while the holder object itself may live
    // on.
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
    target.itemFabulous1 = null;
    target.itemLeaveMessage1 = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
    target.itemLinerCz = null;
  }
}
