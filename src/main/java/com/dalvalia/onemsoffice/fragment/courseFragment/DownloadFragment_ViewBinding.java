/*
 * Connects DownloadFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes that connection. The constructor looks up seven views by id and casts them
 * into the fragment's fields. It then attaches debounced click listeners to the copy and prompt
 * buttons, and both listeners forward to onViewClicked. unbind clears those fields and listeners,
 * and may run only once.
 */
package com.dalvalia.onemsoffice.fragment.courseFragment;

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
  private DownloadFragment target;

  /**
   * Held only so unbind can detach the listener from this button later.
   */
  private View downloadCopyView;

  private View noDataGoView;

  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw with the field name in the
    // message, so the layout must contain every one of these ids.
    target.downloadLink = Utils.findRequiredViewAsType(source, R.id.download_link, "field 'downloadLink'", TextView.class);
    target.downloadCode = Utils.findRequiredViewAsType(source, R.id.download_code, "field 'downloadCode'", TextView.class);
    target.linerDownload = Utils.findRequiredViewAsType(source, R.id.liner_download, "field 'linerDownload'", LinearLayout.class);
    target.downloadTitle = Utils.findRequiredViewAsType(source, R.id.download_title, "field 'downloadTitle'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.download_copy, "method 'onViewClicked'");
    downloadCopyView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap copies the link and shows the toast once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_go, "method 'onViewClicked'");
    noDataGoView = view;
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
    // A second unbind throws instead of passing silently, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadLink = null;
    target.downloadCode = null;
    target.linerDownload = null;
    target.downloadTitle = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;

    // Removing the listeners drops their reference to the fragment, so these views no longer keep
    // it reachable.
    downloadCopyView.setOnClickListener(null);
    downloadCopyView = null;
    noDataGoView.setOnClickListener(null);
    noDataGoView = null;
  }
}
