/*
 * Binds the five view fields that SkillsCourseFragment's list, refresh and empty-state code read,
 * and releases them on unbind. Each view is looked up in source by id.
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
import com.dalvalia.onemsoffice.R;

public class SkillsCourseFragment_ViewBinding implements Unbinder {
  private SkillsCourseFragment target;

  @UiThread
  public SkillsCourseFragment_ViewBinding(SkillsCourseFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, naming the field in the message, so the
    // layout and these fields must stay in step.
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_content, "field 'recycleContent'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind hits the check
    // above and throws.
    this.target = null;

    // After this the fragment's view fields are null, so any callback that still touches them
    // would fail.
    target.recycleContent = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.refresh = null;
  }
}
