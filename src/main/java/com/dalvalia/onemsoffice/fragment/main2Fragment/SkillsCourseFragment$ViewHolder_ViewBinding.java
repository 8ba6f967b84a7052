/*
 * Fills the eleven view fields of a SkillsCourseFragment.ViewHolder from one inflated list row,
 * and clears them on unbind. The ViewHolder constructor uses this class when it binds itself. The
 * ids come from the row layout, so field names only loosely follow them: for example, itemBuyNum
 * reads tvItemPsPayCourseSale.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SkillsCourseFragment$ViewHolder_ViewBinding implements Unbinder {
  private SkillsCourseFragment.ViewHolder target;

  @UiThread
  public SkillsCourseFragment$ViewHolder_ViewBinding(SkillsCourseFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Every field is required. If the row layout lacks any of these ids, or holds a view of
    // another class under one, the constructor throws and the row cannot be created.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseTitle, "field 'itemTitle'", TextView.class);
    target.itemTag1 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel, "field 'itemTag1'", TextView.class);
    target.itemTag2 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel2, "field 'itemTag2'", TextView.class);
    target.itemTag3 = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabel3, "field 'itemTag3'", TextView.class);
    target.itemClassTime = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLabelTime, "field 'itemClassTime'", TextView.class);
    target.itemBuyNum = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseSale, "field 'itemBuyNum'", TextView.class);
    target.tvItemPsPayCourseLimit = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseLimit, "field 'tvItemPsPayCourseLimit'", TextView.class);
    // The teacher picture is the only ImageView here; the other ten fields are TextViews.
    target.itemTeacherHead = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseHeader, "field 'itemTeacherHead'", ImageView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseName, "field 'itemTeacherName'", TextView.class);
    target.itemNowPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseNewPrice, "field 'itemNowPrice'", TextView.class);
    target.itemOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPsPayCourseOldPrice, "field 'itemOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsCourseFragment.ViewHolder target = this.target;
    // Guards against a double unbind: after the first call target is null, so a repeat throws
    // rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
