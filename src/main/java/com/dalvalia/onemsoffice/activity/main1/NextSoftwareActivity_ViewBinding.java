/*
 * Binds the activity's download_recycle RecyclerView into downloadRecycle, searching under the
 * window's decor view, and clears that field on unbind.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class NextSoftwareActivity_ViewBinding implements Unbinder {
  private NextSoftwareActivity activity;

  @UiThread
  public NextSoftwareActivity_ViewBinding(NextSoftwareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextSoftwareActivity_ViewBinding(NextSoftwareActivity target, View source) {
    this.activity = target;

    // Throws if the id is missing or the view found is not a RecyclerView.
    target.downloadRecycle = Utils.findRequiredViewAsType(source, R.id.download_recycle, "field 'downloadRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextSoftwareActivity target = activity;
    // A second unbind throws, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.downloadRecycle = null;
  }
}
