/*
 * Looks up the x_title check text and the item_image image inside a TitleHodler2 row view, stores
 * them on the holder and clears them again on unbind. The lookup fails if either id is missing or
 * has another view type.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComprehensiveVideoFragment$TitleHodler2_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment.TitleHodler2 target;

  @UiThread
  public ComprehensiveVideoFragment$TitleHodler2_ViewBinding(ComprehensiveVideoFragment.TitleHodler2 target, View source) {
    this.target = target;

    target.xTitle = Utils.findRequiredViewAsType(source, R.id.x_title, "field 'xTitle'", CheckedTextView.class);
    target.xImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'xImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveVideoFragment.TitleHodler2 target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTitle = null;
    target.xImage = null;
  }
}
