/*
 * Connects DownloadFragment's view fields and click handler to the inflated layout, and
 * disconnects them again. The constructor resolves every field by id and type and routes clicks on
 * the copy button and the no-data button to onViewClicked. unbind reverses both steps, and it can
 * do so only once.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DownloadFragment target;

  /**
   * Held so that unbind can remove the listener it set.
   */
  private View viewDownloadCopy;

  private View viewNoDataGo;

  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the error.
    target.downloadLink = Utils.findRequiredViewAsType(source, R.id.download_link, "field 'downloadLink'", TextView.class);
    target.downloadCode = Utils.findRequiredViewAsType(source, R.id.download_code, "field 'downloadCode'", TextView.class);
    target.linerDownload = Utils.findRequiredViewAsType(source, R.id.liner_download, "field 'linerDownload'", LinearLayout.class);
    target.downloadTitle = Utils.findRequiredViewAsType(source, R.id.download_title, "field 'downloadTitle'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.download_copy, "method 'onViewClicked'");
    viewDownloadCopy = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_go, "method 'onViewClicked'");
    viewNoDataGo = view;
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
    DownloadFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadLink = null;
    target.downloadCode = null;
    target.linerDownload = null;
    target.downloadTitle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it.
    viewDownloadCopy.setOnClickListener(null);
    viewDownloadCopy = null;
    viewNoDataGo.setOnClickListener(null);
    viewNoDataGo = null;
  }
}
