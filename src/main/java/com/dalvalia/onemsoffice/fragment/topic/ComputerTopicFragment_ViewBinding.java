package com.dalvalia.onemsoffice.fragment.topic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

/**
 * Binds downloadRecycle from the layout. The lookup throws if the view is missing or is not a
 * RecyclerView.
 */
public class ComputerTopicFragment_ViewBinding implements Unbinder {
  private ComputerTopicFragment target;

  @UiThread
  public ComputerTopicFragment_ViewBinding(ComputerTopicFragment target, View source) {
    this.target = target;

    target.downloadRecycle = Utils.findRequiredViewAsType(source, R.id.download_recycle, "field 'downloadRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerTopicFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadRecycle = null;
  }
}
