/*
 * Connects NewPublicFragment's refresh layout and list to views found by id in its inflated
 * layout, and releases them on unbind. Both lookups require the id to be present with the matching
 * type. unbind nulls both fields and throws if it is called a second time.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

public class NewPublicFragment_ViewBinding implements Unbinder {
  private NewPublicFragment target;

  @UiThread
  public NewPublicFragment_ViewBinding(NewPublicFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;
  }
}
