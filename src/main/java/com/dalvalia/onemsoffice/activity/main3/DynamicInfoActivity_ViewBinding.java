/*
 * Connects the views of a dynamic-detail screen to the fields of a DynamicInfoActivity, sends
 * clicks on six of them to its single onViewClicked(View) method, and undoes both in unbind. The
 * constructor finds each view by id under the given root, checks its type and stores it in the
 * activity. Views that take clicks are also kept in this object's own fields so unbind can later
 * remove their listeners. Binding must come after the activity's layout is set, because a missing
 * or wrongly typed view makes the lookup throw. A second call to unbind throws.
 */
package com.dalvalia.onemsoffice.activity.main3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that is how it detects a
   * second call.
   */
  private DynamicInfoActivity target;

  /**
   * Click targets are held here apart from the activity fields. The head back and send comments
   * views have no activity field, yet unbind still needs each one to remove its listener.
   */
  private View viewHeadBack;

  private View viewItemLinerLink;

  private View viewItemFabulous;

  private View viewItemLeaveMessage;

  private View viewItemVideoCover;

  private View viewSendComments;

  @UiThread
  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id only has to exist somewhere in
    // the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicInfoActivity_ViewBinding(final DynamicInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the named class. The
    // quoted text only labels that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemLinkPhoto = Utils.findRequiredViewAsType(source, R.id.item_link_photo, "field 'itemLinkPhoto'", ImageView.class);
    target.itemLinkContent = Utils.findRequiredViewAsType(source, R.id.item_link_content, "field 'itemLinkContent'", TextView.class);
    View view;
    // For a view that is both a field and a click target, the raw view is found once, cast for the
    // field, and kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.item_liner_link, "field 'itemLinerLink' and method 'onViewClicked'");
    target.itemLinerLink = Utils.castView(view, R.id.item_liner_link, "field 'itemLinerLink'", LinearLayout.class);
    viewItemLinerLink = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. All six
    // listeners call the same onViewClicked, so the activity tells the source apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_video_cover, "field 'itemVideoCover' and method 'onViewClicked'");
    target.itemVideoCover = Utils.castView(view, R.id.item_video_cover, "field 'itemVideoCover'", ImageView.class);
    viewItemVideoCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemPhotos = Utils.findRequiredViewAsType(source, R.id.item_photos, "field 'itemPhotos'", BGANinePhotoLayout.class);
    target.itemLinerImage = Utils.findRequiredViewAsType(source, R.id.item_liner_image, "field 'itemLinerImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_fabulous, "field 'itemFabulous' and method 'onViewClicked'");
    target.itemFabulous = Utils.castView(view, R.id.item_fabulous, "field 'itemFabulous'", TextView.class);
    viewItemFabulous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_leave_message, "field 'itemLeaveMessage' and method 'onViewClicked'");
    target.itemLeaveMessage = Utils.castView(view, R.id.item_leave_message, "field 'itemLeaveMessage'", TextView.class);
    viewItemLeaveMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.writeComments = Utils.findRequiredViewAsType(source, R.id.write_comments, "field 'writeComments'", EditText.class);
    target.commentsRecycle = Utils.findRequiredViewAsType(source, R.id.comments_recycle, "field 'commentsRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // itemView and itemPlay are stored as plain View, so no type check is made for them.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemPlay = Utils.findRequiredView(source, R.id.item_play, "field 'itemPlay'");
    target.itemRel = Utils.findRequiredViewAsType(source, R.id.item_rel, "field 'itemRel'", RelativeLayout.class);
    // Head back and send comments are bound only for clicks, and the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_comments, "method 'onViewClicked'");
    viewSendComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInfoActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree once the screen no
    // longer needs them.
    target.title = null;
    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemTag = null;
    target.itemLinkPhoto = null;
    target.itemLinkContent = null;
    target.itemLinerLink = null;
    target.itemContent = null;
    target.itemVideoCover = null;
    target.itemPhotos = null;
    target.itemLinerImage = null;
    target.itemFabulous = null;
    target.itemLeaveMessage = null;
    target.writeComments = null;
    target.commentsRecycle = null;
    target.refresh = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.itemView = null;
    target.itemPlay = null;
    target.itemRel = null;

    // Listeners are removed before the views are dropped, so the anonymous listeners, which
    // capture the activity, can no longer be reached through those views.
    viewItemLinerLink.setOnClickListener(null);
    viewItemLinerLink = null;
    viewItemVideoCover.setOnClickListener(null);
    viewItemVideoCover = null;
    viewItemFabulous.setOnClickListener(null);
    viewItemFabulous = null;
    viewItemLeaveMessage.setOnClickListener(null);
    viewItemLeaveMessage = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewSendComments.setOnClickListener(null);
    viewSendComments = null;
  }
}
