/*
 * Connects a MultipleChoiceLiveIntroductionFragment to the views of its inflated layout and later
 * disconnects them. The constructor looks up each id under the source view and stores the typed
 * result in the matching fragment field. unbind nulls those same fields and forgets the target, so
 * an instance can be unbound only once.
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideoFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MultipleChoiceLiveIntroductionFragment_ViewBinding implements Unbinder {
  private MultipleChoiceLiveIntroductionFragment target;

  @UiThread
  public MultipleChoiceLiveIntroductionFragment_ViewBinding(MultipleChoiceLiveIntroductionFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so the layout must hold all ten ids with these types.
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.linerMultiple = Utils.findRequiredViewAsType(source, R.id.liner_multiple, "field 'linerMultiple'", LinearLayout.class);
    target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
    target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
    target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
    target.introductionBottom3 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceLiveIntroductionFragment target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment must not use these views
    // after onDestroyView.
    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.linerMultiple = null;
    target.introductionBottom = null;
    target.introductionBottom1 = null;
    target.introductionBottom2 = null;
    target.introductionBottom3 = null;
    target.validity = null;
  }
}
