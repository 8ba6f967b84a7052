/*
 * Connects SoftwareActivity to its layout. The constructor looks up each annotated view, stores it
 * into the activity's fields and installs click listeners that all forward to
 * SoftwareActivity.onClick; unbind undoes both. Each clicked view is also kept in this object's
 * own fields. head_back, btnSoftwareExamSystem and btnSoftwareComputerStudyInfo have no activity
 * field, and unbind needs every clicked view to remove its listener.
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

public class SoftwareActivity_ViewBinding implements Unbinder {
  private SoftwareActivity target;

  private View examDaganView;

  private View softDownView;

  private View backView;

  private View examSystemView;

  private View computerStudyView;

  @UiThread
  public SoftwareActivity_ViewBinding(SoftwareActivity target) {
    // The activity form searches the window's decor view, so setContentView must run before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoftwareActivity_ViewBinding(final SoftwareActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, with the description string in the message, when an id is
    // missing from the layout or has another view type. A layout edit that drops one of these ids
    // therefore fails at bind time.
    target.tvSoftwareSoftDown = Utils.findRequiredViewAsType(source, R.id.tvSoftwareSoftDown, "field 'tvSoftwareSoftDown'", TextView.class);
    target.tvSoftDownTip = Utils.findRequiredViewAsType(source, R.id.tvSoftDownTip, "field 'tvSoftDownTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSoftwareExamDagan, "field 'btnSoftwareExamDagan' and method 'onClick'");
    target.btnSoftwareExamDagan = Utils.castView(view, R.id.btnSoftwareExamDagan, "field 'btnSoftwareExamDagan'", RelativeLayout.class);
    examDaganView = view;
    // DebouncingOnClickListener filters a repeat tap that arrives before the first one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSoftwareSoftDown, "field 'btnSoftwareSoftDown' and method 'onClick'");
    target.btnSoftwareSoftDown = Utils.castView(view, R.id.btnSoftwareSoftDown, "field 'btnSoftwareSoftDown'", RelativeLayout.class);
    softDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSoftwareExamSystem, "method 'onClick'");
    examSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSoftwareComputerStudyInfo, "method 'onClick'");
    computerStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftwareActivity target = this.target;
    // A second unbind throws instead of running again over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSoftwareSoftDown = null;
    target.tvSoftDownTip = null;
    target.btnSoftwareExamDagan = null;
    target.btnSoftwareSoftDown = null;
    target.title = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // forwarding listeners.
    examDaganView.setOnClickListener(null);
    examDaganView = null;
    softDownView.setOnClickListener(null);
    softDownView = null;
    backView.setOnClickListener(null);
    backView = null;
    examSystemView.setOnClickListener(null);
    examSystemView = null;
    computerStudyView.setOnClickListener(null);
    computerStudyView = null;
  }
}
