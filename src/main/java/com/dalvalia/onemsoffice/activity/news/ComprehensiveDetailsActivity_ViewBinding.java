/*
 * Binds title and cTitle on ComprehensiveDetailsActivity and attaches debouncing click listeners
 * on back, tag, folder and video that all call onViewClicked(View). The four clicked views are
 * stored so unbind can detach their listeners after the two fields are nulled. unbind can run once
 * on each instance.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComprehensiveDetailsActivity_ViewBinding implements Unbinder {
  private ComprehensiveDetailsActivity target;

  private View backView;

  private View tagView;

  private View folderView;

  private View videoView;

  @UiThread
  public ComprehensiveDetailsActivity_ViewBinding(ComprehensiveDetailsActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComprehensiveDetailsActivity_ViewBinding(final ComprehensiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // or holds a different view class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cTitle = Utils.findRequiredViewAsType(source, R.id.c_title, "field 'cTitle'", TextView.class);
    // None of the four clickable views has a field on the activity; these locals are the only
    // references used to undo the listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // All four listeners pass the view, so the activity chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag, "method 'onViewClicked'");
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.folder, "method 'onViewClicked'");
    folderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
    videoView = view;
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
    ComprehensiveDetailsActivity target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cTitle = null;

    // Detaching each listener drops the captured activity from the views.
    backView.setOnClickListener(null);
    backView = null;
    tagView.setOnClickListener(null);
    tagView = null;
    folderView.setOnClickListener(null);
    folderView = null;
    videoView.setOnClickListener(null);
    videoView = null;
  }
}
