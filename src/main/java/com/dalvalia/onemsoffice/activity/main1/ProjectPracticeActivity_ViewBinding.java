/*
 * Connects ProjectPracticeActivity to its layout. It looks up the title, top image, outer list and
 * study-video views into the activity's fields. It routes clicks on the top image, the study video
 * and the back button to onViewClicked through DebouncingOnClickListener, which ignores a click
 * that comes too soon after another. With no source view given, the window's decor view is
 * searched. unbind clears the fields and the three listeners and may run only once.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ProjectPracticeActivity_ViewBinding implements Unbinder {
  private ProjectPracticeActivity target;

  private View projectTopView;

  private View studyVideoView;

  /**
   * head_back has no field in the activity, so this reference is the only way unbind can reach it
   * and remove its listener.
   */
  private View headBackView;

  @UiThread
  public ProjectPracticeActivity_ViewBinding(ProjectPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectPracticeActivity_ViewBinding(final ProjectPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The view serves both a field and the click handler, so it is found once and then cast. The
    // message passed names both uses if the lookup fails.
    view = Utils.findRequiredView(source, R.id.project_top, "field 'projectTop' and method 'onViewClicked'");
    target.projectTop = Utils.castView(view, R.id.project_top, "field 'projectTop'", ImageView.class);
    projectTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectRecycle = Utils.findRequiredViewAsType(source, R.id.project_recycle, "field 'projectRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.study_video, "field 'studyVideo' and method 'onViewClicked'");
    target.studyVideo = Utils.castView(view, R.id.study_video, "field 'studyVideo'", ImageView.class);
    studyVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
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
    ProjectPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.projectTop = null;
    target.projectRecycle = null;
    target.studyVideo = null;

    // Removing the listeners drops their references back to the activity along with the stored
    // views.
    projectTopView.setOnClickListener(null);
    projectTopView = null;
    studyVideoView.setOnClickListener(null);
    studyVideoView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
