/*
 * Attaches the activity's download_recycle RecyclerView field and clears it in unbind. The
 * one-argument constructor searches the window's decor view, so it only finds the list after
 * setContentView has run, as it has in onCreate before ButterKnife.bind.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class NextZiliaoActivity_ViewBinding implements Unbinder {
  private NextZiliaoActivity target;

  @UiThread
  public NextZiliaoActivity_ViewBinding(NextZiliaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextZiliaoActivity_ViewBinding(NextZiliaoActivity target, View source) {
    this.target = target;

    target.downloadRecycle = Utils.findRequiredViewAsType(source, R.id.download_recycle, "field 'downloadRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextZiliaoActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadRecycle = null;
  }
}
