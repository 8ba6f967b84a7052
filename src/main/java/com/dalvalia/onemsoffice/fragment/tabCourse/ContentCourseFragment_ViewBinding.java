/*
 * Binds the fragment's list, empty-state and pull-to-refresh widgets from its inflated layout, and
 * releases them on unbind. The constructor fills six fields of the target by id, each lookup
 * checked for presence and widget type. unbind clears them once and throws if it is called again.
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
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class ContentCourseFragment_ViewBinding implements Unbinder {
  private ContentCourseFragment target;

  @UiThread
  public ContentCourseFragment_ViewBinding(ContentCourseFragment target, View source) {
    this.target = target;

    // The quoted names only feed the exception message raised when an id is missing or the view
    // has another type.
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_content, "field 'recycleContent'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noDataGo = Utils.findRequiredViewAsType(source, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentCourseFragment target = this.target;
    // Clearing target before the fields makes any later unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views found in source, so the
    // fragment no longer reaches that view hierarchy through them.
    target.recycleContent = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noDataGo = null;
    target.noData = null;
    target.refresh = null;
  }
}
