/*
 * Connects a ViewHolderFreeLive to the nine views of a free-live row, two of them GIF views and
 * one the LinearLayout that takes the row click. Each view is found by id with a type check and
 * stored in the holder, and unbind nulls all nine again. A missing or mismatched view fails at
 * construction, and calling unbind a second time throws IllegalStateException.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import pl.droidsonroids.gif.GifImageView;

public class MainFragment1$ViewHolderFreeLive_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private MainFragment1.ViewHolderFreeLive target;

  @UiThread
  public MainFragment1$ViewHolderFreeLive_ViewBinding(MainFragment1.ViewHolderFreeLive target,
      View source) {
    this.target = target;

    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    // item_state_live and item_gif_state are both bound as GifImageView, so the row layout must
    // declare those ids with that class.
    target.itemStateLive = Utils.findRequiredViewAsType(source, R.id.item_state_live, "field 'itemStateLive'", GifImageView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemGifState = Utils.findRequiredViewAsType(source, R.id.item_gif_state, "field 'itemGifState'", GifImageView.class);
    target.itemBtState = Utils.findRequiredViewAsType(source, R.id.item_bt_state, "field 'itemBtState'", TextView.class);
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", ImageView.class);
    target.itemLiner = Utils.findRequiredViewAsType(source, R.id.item_liner, "field 'itemLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment1.ViewHolderFreeLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeated unbind.
    this.target = null;

    target.itemState = null;
    target.itemStateLive = null;
    target.itemTime = null;
    target.itemTitle = null;
    target.itemNum = null;
    target.itemGifState = null;
    target.itemBtState = null;
    target.itemCover = null;
    target.itemLiner = null;
  }
}
