/*
 * Connects MySelectCourseActivity's annotated fields and click handler to views found under a root
 * view, and later disconnects them. The constructor looks up each bound id and assigns the
 * matching activity field. For the back button and each course tile it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps each of those views in a
 * field of its own so unbind can detach the listener. unbind may run once: it clears the target
 * first and throws on a repeat call, then nulls the activity's fields and removes the listeners.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.MyScrollView;

public class MySelectCourseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private MySelectCourseActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the click listener from
   * each clickable view.
   */
  private View viewHeadBack;

  private View viewCourse1Ms;

  private View viewCourse1Wps;

  private View viewCourse1Ps;

  private View viewCourse2Ms;

  private View viewCourse2Wps;

  private View viewCourse2Python;

  private View viewCourse2C;

  private View viewCourse3Net;

  private View viewCourse1Net;

  private View viewCourse2Java;

  private View viewCourse4Net;

  private View viewCourse4Windows;

  @UiThread
  public MySelectCourseActivity_ViewBinding(MySelectCourseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySelectCourseActivity_ViewBinding(final MySelectCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.rlLabel1 = Utils.findRequiredViewAsType(source, R.id.rlLabel1, "field 'rlLabel1'", RelativeLayout.class);
    target.rlLabel2 = Utils.findRequiredViewAsType(source, R.id.rlLabel2, "field 'rlLabel2'", RelativeLayout.class);
    target.rlLabel3 = Utils.findRequiredViewAsType(source, R.id.rlLabel3, "field 'rlLabel3'", RelativeLayout.class);
    target.rlLabel4 = Utils.findRequiredViewAsType(source, R.id.rlLabel4, "field 'rlLabel4'", RelativeLayout.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", TextView.class);
    // Flag views are bound as plain View, so no type check or cast is applied.
    target.viewLabelFlag1 = Utils.findRequiredView(source, R.id.viewLabelFlag1, "field 'viewLabelFlag1'");
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", TextView.class);
    target.viewLabelFlag2 = Utils.findRequiredView(source, R.id.viewLabelFlag2, "field 'viewLabelFlag2'");
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tvLabel3, "field 'tvLabel3'", TextView.class);
    target.viewLabelFlag3 = Utils.findRequiredView(source, R.id.viewLabelFlag3, "field 'viewLabelFlag3'");
    target.tvLabel4 = Utils.findRequiredViewAsType(source, R.id.tvLabel4, "field 'tvLabel4'", TextView.class);
    target.viewLabelFlag4 = Utils.findRequiredView(source, R.id.viewLabelFlag4, "field 'viewLabelFlag4'");
    target.scrollViewMySelectCourse = Utils.findRequiredViewAsType(source, R.id.scrollViewMySelectCourse, "field 'scrollViewMySelectCourse'", MyScrollView.class);
    target.llMySelectCourseContainer = Utils.findRequiredViewAsType(source, R.id.llMySelectCourseContainer, "field 'llMySelectCourseContainer'", LinearLayout.class);
    target.llMySelectCourse1 = Utils.findRequiredViewAsType(source, R.id.llMySelectCourse1, "field 'llMySelectCourse1'", LinearLayout.class);
    // The misspelled id llMySelecltCourse2 is what feeds the llMySelectCourse2 field, matching the
    // activity's annotation.
    target.llMySelectCourse2 = Utils.findRequiredViewAsType(source, R.id.llMySelecltCourse2, "field 'llMySelectCourse2'", LinearLayout.class);
    target.llMySelectCourse3 = Utils.findRequiredViewAsType(source, R.id.llMySelectCourse3, "field 'llMySelectCourse3'", LinearLayout.class);
    target.llMySelectCourse4 = Utils.findRequiredViewAsType(source, R.id.llMySelectCourse4, "field 'llMySelectCourse4'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    // The description names the handler method rather than a field, so a missing clickable view is
    // reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap does not run onViewClicked twice. Each anonymous listener
    // captures target, which is why unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each course tile gets the same forwarding listener; the order of these registrations has no
    // effect, since onViewClicked branches on the view id.
    view = Utils.findRequiredView(source, R.id.flMySelectCourse1Ms, "method 'onViewClicked'");
    viewCourse1Ms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse1Wps, "method 'onViewClicked'");
    viewCourse1Wps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse1Ps, "method 'onViewClicked'");
    viewCourse1Ps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse2Ms, "method 'onViewClicked'");
    viewCourse2Ms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse2Wps, "method 'onViewClicked'");
    viewCourse2Wps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse2Python, "method 'onViewClicked'");
    viewCourse2Python = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse2C, "method 'onViewClicked'");
    viewCourse2C = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse3Net, "method 'onViewClicked'");
    viewCourse3Net = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse1Net, "method 'onViewClicked'");
    viewCourse1Net = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse2Java, "method 'onViewClicked'");
    viewCourse2Java = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse4Net, "method 'onViewClicked'");
    viewCourse4Net = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMySelectCourse4Windows, "method 'onViewClicked'");
    viewCourse4Windows = view;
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
    MySelectCourseActivity target = this.target;
    // A second call finds target already null and fails here instead of dereferencing cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure further down still leaves this binding
    // marked as cleared.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; the activity's own
    // methods cannot use these fields after this point.
    target.rlLabel1 = null;
    target.rlLabel2 = null;
    target.rlLabel3 = null;
    target.rlLabel4 = null;
    target.tvLabel1 = null;
    target.viewLabelFlag1 = null;
    target.tvLabel2 = null;
    target.viewLabelFlag2 = null;
    target.tvLabel3 = null;
    target.viewLabelFlag3 = null;
    target.tvLabel4 = null;
    target.viewLabelFlag4 = null;
    target.scrollViewMySelectCourse = null;
    target.llMySelectCourseContainer = null;
    target.llMySelectCourse1 = null;
    target.llMySelectCourse2 = null;
    target.llMySelectCourse3 = null;
    target.llMySelectCourse4 = null;
    target.title = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous class, and nulling the field drops this binding's own reference to the view.
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewCourse1Ms.setOnClickListener(null);
    viewCourse1Ms = null;
    viewCourse1Wps.setOnClickListener(null);
    viewCourse1Wps = null;
    viewCourse1Ps.setOnClickListener(null);
    viewCourse1Ps = null;
    viewCourse2Ms.setOnClickListener(null);
    viewCourse2Ms = null;
    viewCourse2Wps.setOnClickListener(null);
    viewCourse2Wps = null;
    viewCourse2Python.setOnClickListener(null);
    viewCourse2Python = null;
    viewCourse2C.setOnClickListener(null);
    viewCourse2C = null;
    viewCourse3Net.setOnClickListener(null);
    viewCourse3Net = null;
    viewCourse1Net.setOnClickListener(null);
    viewCourse1Net = null;
    viewCourse2Java.setOnClickListener(null);
    viewCourse2Java = null;
    viewCourse4Net.setOnClickListener(null);
    viewCourse4Net = null;
    viewCourse4Windows.setOnClickListener(null);
    viewCourse4Windows = null;
  }
}
