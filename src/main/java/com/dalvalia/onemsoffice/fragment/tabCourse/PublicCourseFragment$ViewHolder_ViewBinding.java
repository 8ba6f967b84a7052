/*
 * Binds the seven child views of one course row onto a PublicCourseFragment.ViewHolder, and clears
 * them again in unbind. The constructor looks up each view by id in the row's root view, and
 * unbind nulls the same fields. The holder's fields are therefore usable only between the two
 * calls.
 */
package com.dalvalia.onemsoffice.fragment.tabCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublicCourseFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null means the bindings are already cleared.
   */
  private PublicCourseFragment.ViewHolder target;

  @UiThread
  public PublicCourseFragment$ViewHolder_ViewBinding(PublicCourseFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.linerClick = Utils.findRequiredViewAsType(source, R.id.liner_click, "field 'linerClick'", LinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
    target.itemTeacherHead = Utils.findRequiredViewAsType(source, R.id.item_teacher_head, "field 'itemTeacherHead'", CircleImageView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCourseFragment.ViewHolder target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linerClick = null;
    target.itemTitle = null;
    target.itemTime = null;
    target.itemOrderNum = null;
    target.itemTeacherHead = null;
    target.itemTeacherName = null;
    target.itemState = null;
  }
}
