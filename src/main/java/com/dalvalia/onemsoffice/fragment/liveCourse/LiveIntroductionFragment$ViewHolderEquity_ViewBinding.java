/*
 * Binds the four views of one equity row into a ViewHolderEquity and later clears them. The
 * constructor looks up each id inside the row's source view and stores it in the holder's fields.
 * unbind nulls the same fields and drops the held target, so it can run only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class LiveIntroductionFragment$ViewHolderEquity_ViewBinding implements Unbinder {
  private LiveIntroductionFragment.ViewHolderEquity target;

  @UiThread
  public LiveIntroductionFragment$ViewHolderEquity_ViewBinding(
      LiveIntroductionFragment.ViewHolderEquity target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveIntroductionFragment.ViewHolderEquity target = this.target;
    // A second unbind call reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemTag = null;
    target.itemDesc = null;
    target.itemLine = null;
  }
}
