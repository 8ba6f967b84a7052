/*
 * Connects MobileFragment's annotated fields and click handler to views in an inflated layout. The
 * constructor looks up each required view by id and assigns the typed fields on the fragment. It
 * also wires five clickable views to onViewClicked through debouncing listeners, keeping those
 * views so unbind can detach them. unbind clears the fragment fields and the listeners, and it may
 * run only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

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

public class MobileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which is how a second unbind call is
   * detected.
   */
  private MobileFragment target;

  /**
   * Kept only so unbind can remove the click listeners; exam_login is also the examLogin field,
   * while the other four views are click-only.
   */
  private View examLoginView;
  private View examStartComputerView;
  private View examStartPhoneView;
  private View relLoginView;
  private View addStudyGroupView;

  @UiThread
  public MobileFragment_ViewBinding(MobileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
    target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
    target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
    target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
    target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
    target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
    // exam_login is both a field and a click target, so the view is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
    target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
    examLoginView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession across all such
    // listeners, so one burst of taps gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same handler, which tells the views apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.examTips = Utils.findRequiredViewAsType(source, R.id.exam_tips, "field 'examTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
    examStartComputerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
    examStartPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
    relLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    addStudyGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be garbage collected while the fragment
    // object lives on.
    target.examUserHead = null;
    target.examUserName = null;
    target.examUserDesc = null;
    target.examCourseDesc = null;
    target.examTimeDesc = null;
    target.examEnvironmentDesc = null;
    target.examLogin = null;
    target.examTips = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // listener that points back at the fragment.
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
