/*
 * Connects a PublicCourseFragment to the views of its layout. The constructor looks up six views
 * by id in source and stores each in a field of the fragment, and unbind clears them again. unbind
 * may run only once per instance.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dalvalia.onemsoffice.R;

public class PublicCourseFragment_ViewBinding implements Unbinder {
  private PublicCourseFragment target;

  @UiThread
  public PublicCourseFragment_ViewBinding(PublicCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class; the
    // quoted field name goes into that error message.
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.publicBanner = Utils.findRequiredViewAsType(source, R.id.public_banner, "field 'publicBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCourseFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRecycle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.refresh = null;
    target.publicBanner = null;
  }
}
