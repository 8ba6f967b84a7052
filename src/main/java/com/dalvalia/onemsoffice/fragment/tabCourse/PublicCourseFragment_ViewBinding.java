/*
 * Binds the fragment's five layout views and attaches the click handler of the click_image view,
 * then undoes both in unbind. Clicks pass through a DebouncingOnClickListener, which filters out
 * rapid repeats, before calling onViewClicked on the fragment.
 */
package com.dalvalia.onemsoffice.fragment.tabCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class PublicCourseFragment_ViewBinding implements Unbinder {
  private PublicCourseFragment target;

  /**
   * Kept so that unbind can detach the click listener; the fragment holds no field for this view.
   */
  private View clickImageView;

  @UiThread
  public PublicCourseFragment_ViewBinding(final PublicCourseFragment target, View source) {
    this.target = target;

    View view;
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Unlike the typed lookups above, this only checks that the view exists. The description names
    // the method that the view serves.
    view = Utils.findRequiredView(source, R.id.click_image, "method 'onViewClicked'");
    clickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCourseFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRecycle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.refresh = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    clickImageView.setOnClickListener(null);
    clickImageView = null;
  }
}
