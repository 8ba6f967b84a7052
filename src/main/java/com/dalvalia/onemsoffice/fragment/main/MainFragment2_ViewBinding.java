/*
 * Connects MainFragment2 to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's fields and routes clicks on the four tab containers to
 * onViewClicked, and unbind reverses all of it. The four click views are kept in fields only so
 * unbind can detach their listeners afterwards. A binding instance serves one target, and calling
 * unbind a second time throws.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MainFragment2_ViewBinding implements Unbinder {
  private MainFragment2 target;

  private View courseSystemView;

  private View mineTabView;

  private View publicTabView;

  private View contentTabView;

  @UiThread
  public MainFragment2_ViewBinding(final MainFragment2 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted text names the
    // field in the message.
    target.tvCourseMine = Utils.findRequiredViewAsType(source, R.id.tv_course_mine, "field 'tvCourseMine'", TextView.class);
    target.tvCoursePublic = Utils.findRequiredViewAsType(source, R.id.tv_course_public, "field 'tvCoursePublic'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.tvCourseSystem = Utils.findRequiredViewAsType(source, R.id.tv_course_system, "field 'tvCourseSystem'", TextView.class);
    target.courseViewpager = Utils.findRequiredViewAsType(source, R.id.course_viewpager, "field 'courseViewpager'", ViewPager.class);
    // course_system is both a field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.course_system, "field 'courseSystem' and method 'onViewClicked'");
    target.courseSystem = Utils.castView(view, R.id.course_system, "field 'courseSystem'", RelativeLayout.class);
    courseSystemView = view;
    // The debouncing listener drops clicks that follow the previous one too quickly, so a double
    // tap switches the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_mine, "method 'onViewClicked'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_public, "method 'onViewClicked'");
    publicTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_content, "method 'onViewClicked'");
    contentTabView = view;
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
    MainFragment2 target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseMine = null;
    target.tvCoursePublic = null;
    target.tvCourseContent = null;
    target.tvCourseSystem = null;
    target.courseViewpager = null;
    target.courseSystem = null;

    // Removing the listeners stops released views from calling back into the fragment.
    courseSystemView.setOnClickListener(null);
    courseSystemView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
    publicTabView.setOnClickListener(null);
    publicTabView = null;
    contentTabView.setOnClickListener(null);
    contentTabView = null;
  }
}
