/*
 * Binds the MobileTopicFragment header views into its fields and wires five clickable views to
 * onViewClicked. Each clickable view is kept in a field so that unbind can remove its listener.
 * Only exam_login is also stored in a fragment field; the other four are used only for clicks.
 * Every listener is a DebouncingOnClickListener, so ButterKnife drops rapid repeated taps.
 */
package com.dalvalia.onemsoffice.fragment.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MobileTopicFragment_ViewBinding implements Unbinder {
  private MobileTopicFragment target;

  /**
   * This field and the four below it are kept only so unbind can clear their click listeners.
   */
  private View examLoginView;

  private View examStartComputerView;

  private View examStartPhoneView;

  private View relLoginView;

  private View addStudyGroupView;

  @UiThread
  public MobileTopicFragment_ViewBinding(final MobileTopicFragment target, View source) {
    this.target = target;

    target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
    target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
    target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
    target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
    target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
    target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
    View view;
    // exam_login is both a field and a click target, so it is found once as a plain View and then
    // cast to RelativeLayout; castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
    target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
    examLoginView = view;
    // All five listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get only a listener, but their ids must still exist in the layout or
    // findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
    examStartComputerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
    examStartPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
    relLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    addStudyGroupView = view;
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
    MobileTopicFragment target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examUserHead = null;
    target.examUserName = null;
    target.examUserDesc = null;
    target.examCourseDesc = null;
    target.examTimeDesc = null;
    target.examEnvironmentDesc = null;
    target.examLogin = null;

    // Removing the listeners drops their references to target, so these views stop calling into
    // the fragment.
    examLoginView.setOnClickListener(null);
    examLoginView = null;
    examStartComputerView.setOnClickListener(null);
    examStartComputerView = null;
    examStartPhoneView.setOnClickListener(null);
    examStartPhoneView = null;
    relLoginView.setOnClickListener(null);
    relLoginView = null;
    addStudyGroupView.setOnClickListener(null);
    addStudyGroupView = null;
  }
}
