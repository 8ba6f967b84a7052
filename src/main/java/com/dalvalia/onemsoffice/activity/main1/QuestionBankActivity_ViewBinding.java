/*
 * Connects QuestionBankActivity to its layout. The constructor looks up the two tab labels and the
 * pager by id and writes them into the activity's fields. It then attaches click listeners to the
 * back, computer-topic and mobile-topic views, each forwarding to onViewClicked. Those three views
 * are kept so that unbind can detach their listeners and clear every reference. All lookups are
 * required, so a missing id or wrong view type fails when binding rather than on first use.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  private QuestionBankActivity target;

  /**
   * Kept only so unbind can remove the listeners it set.
   */
  private View backView;
  private View computerTopicView;
  private View mobileTopicView;

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    target.tvCourseMine = Utils.findRequiredViewAsType(source, R.id.tv_course_mine, "field 'tvCourseMine'", TextView.class);
    target.tvCoursePublic = Utils.findRequiredViewAsType(source, R.id.tv_course_public, "field 'tvCoursePublic'", TextView.class);
    target.topicViewpager = Utils.findRequiredViewAsType(source, R.id.topic_viewpager, "field 'topicViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.computer_topic, "method 'onViewClicked'");
    computerTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_topic, "method 'onViewClicked'");
    mobileTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseMine = null;
    target.tvCoursePublic = null;
    target.topicViewpager = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    computerTopicView.setOnClickListener(null);
    computerTopicView = null;
    mobileTopicView.setOnClickListener(null);
    mobileTopicView = null;
  }
}
