/*
 * Connects a GoodViewHolder to the eleven views of a paid-course row. The constructor finds each
 * view by id in the row view, checks its type and stores it in the holder's matching field, and
 * unbind sets the same eleven fields back to null. A layout that lacks one of these ids, or holds
 * another view class under it, fails in the constructor. unbind works once; a second call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MainFragment1$GoodViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only from construction until the first unbind.
   */
  private MainFragment1.GoodViewHolder target;

  @UiThread
  public MainFragment1$GoodViewHolder_ViewBinding(MainFragment1.GoodViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only the description used in the error raised when the view is
    // missing or has the wrong type.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseTitle, "field 'itemTitle'", TextView.class);
    target.itemTag1 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel, "field 'itemTag1'", TextView.class);
    target.itemTag2 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel2, "field 'itemTag2'", TextView.class);
    target.itemTag3 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel3, "field 'itemTag3'", TextView.class);
    target.itemClassTime = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabelTime, "field 'itemClassTime'", TextView.class);
    target.itemBuyNum = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseSale, "field 'itemBuyNum'", TextView.class);
    target.tvItemPsPayCourseLimit = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLimit, "field 'tvItemPsPayCourseLimit'", TextView.class);
    target.itemTeacherHead = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseHeader, "field 'itemTeacherHead'", ImageView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseName, "field 'itemTeacherName'", TextView.class);
    target.itemNowPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseNewPrice, "field 'itemNowPrice'", TextView.class);
    target.itemOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseOldPrice, "field 'itemOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment1.GoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the null check above is what makes a
    // repeated unbind fail.
    this.target = null;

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
