/*
 * Wires SimulationTestActivity's annotated fields and click handler to views found under a root
 * view, and undoes that wiring in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For the seven clickable ids it attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Clickable views are kept in
 * fields so unbind can detach their listeners; unbind also nulls the target's fields and may be
 * called only once.
 */
package com.dalvalia.onemsoffice.activity.main1;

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

public class SimulationTestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private SimulationTestActivity target;

  private View viewExamLogin;

  private View viewAddStudyGroup;

  private View viewExamStartComputer;

  private View viewExamStartPhone;

  private View viewRelLogin;

  private View viewBack;

  private View viewTvScore;

  @UiThread
  public SimulationTestActivity_ViewBinding(SimulationTestActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationTestActivity_ViewBinding(final SimulationTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.examUserHead = Utils.findRequiredViewAsType(source, R.id.exam_user_head, "field 'examUserHead'", CircleImageView.class);
    target.examUserName = Utils.findRequiredViewAsType(source, R.id.exam_user_name, "field 'examUserName'", TextView.class);
    target.examUserDesc = Utils.findRequiredViewAsType(source, R.id.exam_user_desc, "field 'examUserDesc'", TextView.class);
    target.examCourseDesc = Utils.findRequiredViewAsType(source, R.id.exam_course_desc, "field 'examCourseDesc'", TextView.class);
    target.examTimeDesc = Utils.findRequiredViewAsType(source, R.id.exam_time_desc, "field 'examTimeDesc'", TextView.class);
    target.examEnvironmentDesc = Utils.findRequiredViewAsType(source, R.id.exam_environment_desc, "field 'examEnvironmentDesc'", TextView.class);
    // exam_login is both a bound field and a click target, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.exam_login, "field 'examLogin' and method 'onViewClicked'");
    target.examLogin = Utils.castView(view, R.id.exam_login, "field 'examLogin'", RelativeLayout.class);
    viewExamLogin = view;
    // The debouncing listener ignores clicks that arrive right after another one, so a quick
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.examTips = Utils.findRequiredViewAsType(source, R.id.exam_tips, "field 'examTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_computer, "method 'onViewClicked'");
    viewExamStartComputer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_start_phone, "method 'onViewClicked'");
    viewExamStartPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_login, "method 'onViewClicked'");
    viewRelLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    viewAddStudyGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'onViewClicked'");
    viewTvScore = view;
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
    SimulationTestActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was already cleared
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examUserHead = null;
    target.examUserName = null;
    target.examUserDesc = null;
    target.examCourseDesc = null;
    target.examTimeDesc = null;
    target.examEnvironmentDesc = null;
    target.examLogin = null;
    target.examTips = null;

    // Listeners are removed through the saved view references before those references are nulled,
    // since nothing else here still reaches the views.
    viewExamLogin.setOnClickListener(null);
    viewExamLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExamStartComputer.setOnClickListener(null);
    viewExamStartComputer = null;
    viewExamStartPhone.setOnClickListener(null);
    viewExamStartPhone = null;
    viewRelLogin.setOnClickListener(null);
    viewRelLogin = null;
    viewAddStudyGroup.setOnClickListener(null);
    viewAddStudyGroup = null;
    viewTvScore.setOnClickListener(null);
    viewTvScore = null;
  }
}
