/*
 * Fills the eleven view fields of one PayCourseActivity.ViewHolder from a list item's root view,
 * and clears them again in unbind. No click handlers are installed, so the holder's views only
 * display data. The same guard as the activity bindings makes a second unbind throw
 * IllegalStateException.
 */
package com.dalvalia.onemsoffice.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class PayCourseActivity$ViewHolder_ViewBinding implements Unbinder {
  private PayCourseActivity.ViewHolder holder;

  /**
   * Takes the item's root view explicitly, because a holder has no window. Every id is resolved
   * inside that one row layout.
   */
  @UiThread
  public PayCourseActivity$ViewHolder_ViewBinding(PayCourseActivity.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws at once if the row layout lacks the id or holds a different view type, so
    // a layout change surfaces when the holder is created and not later when a row is bound.
    holder.itemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseTitle, "field 'itemTitle'", TextView.class);
    holder.itemTag1 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel, "field 'itemTag1'", TextView.class);
    holder.itemTag2 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel2, "field 'itemTag2'", TextView.class);
    holder.itemTag3 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel3, "field 'itemTag3'", TextView.class);
    holder.itemClassTime = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabelTime, "field 'itemClassTime'", TextView.class);
    holder.itemBuyNum = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseSale, "field 'itemBuyNum'", TextView.class);
    holder.tvItemPsPayCourseLimit = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLimit, "field 'tvItemPsPayCourseLimit'", TextView.class);
    holder.itemTeacherHead = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseHeader, "field 'itemTeacherHead'", ImageView.class);
    holder.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseName, "field 'itemTeacherName'", TextView.class);
    holder.itemNowPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseNewPrice, "field 'itemNowPrice'", TextView.class);
    holder.itemOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseOldPrice, "field 'itemOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCourseActivity.ViewHolder target = holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so a repeated unbind hits the guard
    // above.
    holder = null;

    target.itemTitle = null;
    target.itemTag1 = null;
    target.itemTag2 = null;
    target.itemTag3 = null;
    target.itemClassTime = null;
    target.itemBuyNum = null;
    target.tvItemPsPayCourseLimit = null;
    target.itemTeacherHead = null;
    target.itemTeacherName = null;
    target.itemNowPrice = null;
    target.itemOriginalPrice = null;
  }
}
