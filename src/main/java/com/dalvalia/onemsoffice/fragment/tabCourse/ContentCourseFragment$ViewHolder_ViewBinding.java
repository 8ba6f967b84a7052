/*
 * Wires the course list's row holder to the widgets of one row layout, and releases them later.
 * The constructor looks up thirteen views by id in the given row. It stores each one, cast to its
 * expected widget type, in a field of the holder. unbind nulls the same fields and detaches the
 * holder, so the binding can be released only once.
 */
package com.dalvalia.onemsoffice.fragment.tabCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.OvalImageView;

public class ContentCourseFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a repeated unbind call is
   * detected.
   */
  private ContentCourseFragment.ViewHolder target;

  @UiThread
  public ContentCourseFragment$ViewHolder_ViewBinding(ContentCourseFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class. So a row layout lacking any of these ids cannot be bound
    // at all.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", OvalImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTag1 = Utils.findRequiredViewAsType(source, R.id.item_tag1, "field 'itemTag1'", TextView.class);
    target.itemTag2 = Utils.findRequiredViewAsType(source, R.id.item_tag2, "field 'itemTag2'", TextView.class);
    target.itemTag3 = Utils.findRequiredViewAsType(source, R.id.item_tag3, "field 'itemTag3'", TextView.class);
    target.itemClassTime = Utils.findRequiredViewAsType(source, R.id.item_class_time, "field 'itemClassTime'", TextView.class);
    target.itemBuyNum = Utils.findRequiredViewAsType(source, R.id.item_buy_num, "field 'itemBuyNum'", TextView.class);
    target.itemGoodNum = Utils.findRequiredViewAsType(source, R.id.item_good_num, "field 'itemGoodNum'", TextView.class);
    target.itemTeacherHead = Utils.findRequiredViewAsType(source, R.id.item_teacher_head, "field 'itemTeacherHead'", ImageView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemNowPrice = Utils.findRequiredViewAsType(source, R.id.item_now_price, "field 'itemNowPrice'", TextView.class);
    target.itemOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_original_price, "field 'itemOriginalPrice'", TextView.class);
    target.itemPay = Utils.findRequiredViewAsType(source, R.id.item_pay, "field 'itemPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentCourseFragment.ViewHolder target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its row without keeping that row's
    // widgets reachable through these fields.
    target.itemCover = null;
    target.itemTitle = null;
    target.itemTag1 = null;
    target.itemTag2 = null;
    target.itemTag3 = null;
    target.itemClassTime = null;
    target.itemBuyNum = null;
    target.itemGoodNum = null;
    target.itemTeacherHead = null;
    target.itemTeacherName = null;
    target.itemNowPrice = null;
    target.itemOriginalPrice = null;
    target.itemPay = null;
  }
}
