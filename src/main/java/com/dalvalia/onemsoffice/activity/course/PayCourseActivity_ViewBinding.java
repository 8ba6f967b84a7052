/*
 * Binds PayCourseActivity's six view fields from the activity's layout and sends taps on the
 * head_back view to the activity's no-argument onViewClicked(). unbind clears those fields and the
 * single listener, and it throws IllegalStateException if called a second time.
 */
package com.dalvalia.onemsoffice.activity.course;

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

public class PayCourseActivity_ViewBinding implements Unbinder {
  private PayCourseActivity target;

  private View headBackView;

  @UiThread
  public PayCourseActivity_ViewBinding(PayCourseActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole window, the same way
    // ButterKnife.bind(activity) does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCourseActivity_ViewBinding(final PayCourseActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleContent = Utils.findRequiredViewAsType(source, R.id.recycle_content, "field 'recycleContent'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // head_back has no field in the activity, so the View is kept here only for unbind to detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed along; that works here
        // because this is the only click target.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCourseActivity target = this.target;
    // Fails on a second unbind instead of calling setOnClickListener on a headBackView that is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleContent = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.refresh = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
