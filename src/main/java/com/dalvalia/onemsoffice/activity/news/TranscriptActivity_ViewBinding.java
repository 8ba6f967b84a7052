/*
 * Looks up the transcript screen's views in a root view, stores them into the activity's fields,
 * and sends clicks on the two tabs, the no-data action and the back control to the activity's
 * onViewClicked. The constructor must run after the activity's layout is set, because every lookup
 * is required and throws if its id is absent or the view has the wrong type. The four clickable
 * views are kept in fields here so unbind can detach their listeners; unbind then clears the
 * activity's view fields and may be called only once.
 */
package com.dalvalia.onemsoffice.activity.news;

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

import com.dalvalia.onemsoffice.R;

public class TranscriptActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TranscriptActivity target;

  private View viewTabComputer;

  private View viewTabPhone;

  private View viewNoDataGo;

  private View viewBack;

  @UiThread
  public TranscriptActivity_ViewBinding(TranscriptActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window is found;
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranscriptActivity_ViewBinding(final TranscriptActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, and it appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tab_computer, "field 'tabComputer' and method 'onViewClicked'");
    target.tabComputer = Utils.castView(view, R.id.tab_computer, "field 'tabComputer'", TextView.class);
    viewTabComputer = view;
    // The debounced listener passes on the tapped view, so all four clickable views share one
    // onViewClicked that tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_phone, "field 'tabPhone' and method 'onViewClicked'");
    target.tabPhone = Utils.castView(view, R.id.tab_phone, "field 'tabPhone'", TextView.class);
    viewTabPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.examTimes = Utils.findRequiredViewAsType(source, R.id.exam_times, "field 'examTimes'", TextView.class);
    target.examAverage = Utils.findRequiredViewAsType(source, R.id.exam_average, "field 'examAverage'", TextView.class);
    target.examHighest = Utils.findRequiredViewAsType(source, R.id.exam_highest, "field 'examHighest'", TextView.class);
    target.recycleExam = Utils.findRequiredViewAsType(source, R.id.recycle_exam, "field 'recycleExam'", RecyclerView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_data_go, "field 'noDataGo' and method 'onViewClicked'");
    target.noDataGo = Utils.castView(view, R.id.no_data_go, "field 'noDataGo'", TextView.class);
    viewNoDataGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.linerDesc = Utils.findRequiredViewAsType(source, R.id.liner_desc, "field 'linerDesc'", LinearLayout.class);
    // The back view gets only a click handler; no activity field holds it, so only this class
    // keeps a reference for unbinding.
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
    TranscriptActivity target = this.target;
    // A second call fails here rather than running into the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabComputer = null;
    target.tabPhone = null;
    target.percentage = null;
    target.examTimes = null;
    target.examAverage = null;
    target.examHighest = null;
    target.recycleExam = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noDataGo = null;
    target.noData = null;
    target.linerDesc = null;

    // Removing the listeners matters because each anonymous listener holds the activity, which the
    // views would otherwise keep reachable.
    viewTabComputer.setOnClickListener(null);
    viewTabComputer = null;
    viewTabPhone.setOnClickListener(null);
    viewTabPhone = null;
    viewNoDataGo.setOnClickListener(null);
    viewNoDataGo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
