/*
 * Connects a PingtuanViewHolder to the eight views of a group-buy row, among them its countdown
 * view and its cover image view. Each view is found by id in the row view, type-checked and
 * assigned to the holder's field of the same name, and unbind nulls those eight fields again. A
 * missing id or a mismatched view class fails in the constructor, and a second unbind throws
 * IllegalStateException.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.OvalAllImageView;
import com.dalvalia.onemsoffice.view.StyleCountDownTime;

public class MainFragment1$PingtuanViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private MainFragment1.PingtuanViewHolder target;

  @UiThread
  public MainFragment1$PingtuanViewHolder_ViewBinding(MainFragment1.PingtuanViewHolder target,
      View source) {
    this.target = target;

    target.itemMyPsPingtuanTip = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanTip, "field 'itemMyPsPingtuanTip'", TextView.class);
    // Requested as StyleCountDownTime, so the layout's view with this id must be of that class or
    // a subclass.
    target.itemMyPsPingtuanTime = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanTime, "field 'itemMyPsPingtuanTime'", StyleCountDownTime.class);
    target.itemMyPsPingtuanImg = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanImg, "field 'itemMyPsPingtuanImg'", OvalAllImageView.class);
    target.itemMyPsPingtuanTitle = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanTitle, "field 'itemMyPsPingtuanTitle'", TextView.class);
    target.itemMyPsPingtuanOldPrice = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanOldPrice, "field 'itemMyPsPingtuanOldPrice'", TextView.class);
    target.itemMyPsPingtuanNewPrice2 = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanNewPrice2, "field 'itemMyPsPingtuanNewPrice2'", TextView.class);
    target.itemMyPsPingtuanNewPrice3 = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanNewPrice3, "field 'itemMyPsPingtuanNewPrice3'", TextView.class);
    target.itemMyPsPingtuanGo = Utils.findRequiredViewAsType(source, R.id.itemMyPsPingtuanGo, "field 'itemMyPsPingtuanGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment1.PingtuanViewHolder target = this.target;
    // Guards against a double unbind: the first call clears target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyPsPingtuanTip = null;
    target.itemMyPsPingtuanTime = null;
    target.itemMyPsPingtuanImg = null;
    target.itemMyPsPingtuanTitle = null;
    target.itemMyPsPingtuanOldPrice = null;
    target.itemMyPsPingtuanNewPrice2 = null;
    target.itemMyPsPingtuanNewPrice3 = null;
    target.itemMyPsPingtuanGo = null;
  }
}
