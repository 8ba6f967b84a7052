/*
 * Connects a VideoCourseActivity to its layout. The constructor finds the title, the two tab
 * TextViews, the ViewPager and the back button by id, and routes clicks on the tabs and the back
 * button through debounced listeners to onViewClicked(View). unbind() reverses this once, nulling
 * the activity's fields and removing the three listeners.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class VideoCourseActivity_ViewBinding implements Unbinder {
  private VideoCourseActivity target;

  /**
   * Kept so unbind() can clear the listeners; the back view has no matching field on the activity.
   */
  private View viewVideoCourseFree;

  private View viewVideoCourseZht;

  private View viewBack;

  @UiThread
  public VideoCourseActivity_ViewBinding(VideoCourseActivity target) {
    // Searches from the window's decor view, so it only finds views once setContentView has run,
    // as it has by the bind call in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseActivity_ViewBinding(final VideoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    // The description names both the field and the method, so the exception from a missing id
    // tells which binding failed.
    view = Utils.findRequiredView(source, R.id.video_course_free, "field 'videoCourseFree' and method 'onViewClicked'");
    target.videoCourseFree = Utils.castView(view, R.id.video_course_free, "field 'videoCourseFree'", TextView.class);
    viewVideoCourseFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_course_zht, "field 'videoCourseZht' and method 'onViewClicked'");
    target.videoCourseZht = Utils.castView(view, R.id.video_course_zht, "field 'videoCourseZht'", TextView.class);
    viewVideoCourseZht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoCourseViewpager = Utils.findRequiredViewAsType(source, R.id.video_course_viewpager, "field 'videoCourseViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail here instead of dereferencing the
    // already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.videoCourseFree = null;
    target.videoCourseZht = null;
    target.videoCourseViewpager = null;

    viewVideoCourseFree.setOnClickListener(null);
    viewVideoCourseFree = null;
    viewVideoCourseZht.setOnClickListener(null);
    viewVideoCourseZht = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
