/*
 * Connects an equity row holder to its row view. The constructor looks up the name text, the
 * description text and the divider line and stores them on the holder, and unbind sets all three
 * back to null.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BaseVideoLiveIntroductionFragment$ViewHolderEquity_ViewBinding implements Unbinder {
  private BaseVideoLiveIntroductionFragment.ViewHolderEquity target;

  @UiThread
  public BaseVideoLiveIntroductionFragment$ViewHolderEquity_ViewBinding(
      BaseVideoLiveIntroductionFragment.ViewHolderEquity target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id, or if a typed lookup finds a view
    // that is not a TextView.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoLiveIntroductionFragment.ViewHolderEquity target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDesc = null;
    target.itemLine = null;
  }
}
