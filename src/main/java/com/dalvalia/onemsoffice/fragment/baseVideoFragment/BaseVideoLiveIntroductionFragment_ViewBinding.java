/*
 * Wires BaseVideoLiveIntroductionFragment to its layout. The constructor finds fifteen views under
 * the given root, casts each to its field type and stores it in the fragment. It then hooks the
 * play view and the "more" view to the fragment's onViewClicked(View), which tells them apart by
 * the view passed in. unbind() clears the same fields and listeners and may run only once.
 */
package com.dalvalia.onemsoffice.fragment.baseVideoFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvalia.onemsoffice.R;

/**
 * Binder for BaseVideoLiveIntroductionFragment's views and clicks, in the form ButterKnife generates.
 */
public class BaseVideoLiveIntroductionFragment_ViewBinding implements Unbinder {
  private BaseVideoLiveIntroductionFragment target;

  /**
   * Kept only so that unbind can detach their listeners; the fragment has no field for either
   * view.
   */
  private View viewIntroductionPlay;
  private View viewClickMore;

  /**
   * There is no single-argument constructor, so the caller supplies the root, which must already
   * contain every id below.
   */
  @UiThread
  public BaseVideoLiveIntroductionFragment_ViewBinding(final BaseVideoLiveIntroductionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type. A layout change that
    // drops or retypes a view therefore fails here, rather than later with a null field.
    target.introductionCover = Utils.findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'", ImageView.class);
    target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
    // The numbered bottom images are separate fields with separate ids; adding another needs a
    // field, a lookup here and a line in unbind.
    target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
    target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
    target.introductionBottom3 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'", ImageView.class);
    target.introductionBottom4 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom4, "field 'introductionBottom4'", ImageView.class);
    target.introductionBottom5 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom5, "field 'introductionBottom5'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    // The field tvBuyNum is bound to the id buy_num; the message string names the field, not the
    // id.
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.recycleTeacher = Utils.findRequiredViewAsType(source, R.id.recycle_teacher, "field 'recycleTeacher'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.recycleEquity = Utils.findRequiredViewAsType(source, R.id.recycle_equity, "field 'recycleEquity'", RecyclerView.class);
    // The play view is found only for its click. DebouncingOnClickListener drops a click that
    // arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.introduction_play, "method 'onViewClicked'");
    viewIntroductionPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_more, "method 'onViewClicked'");
    viewClickMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVideoLiveIntroductionFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introductionCover = null;
    target.introductionBottom = null;
    target.introductionBottom1 = null;
    target.introductionBottom2 = null;
    target.introductionBottom3 = null;
    target.introductionBottom4 = null;
    target.introductionBottom5 = null;
    target.validity = null;
    target.buyPrice = null;
    target.tvBuyNum = null;
    target.recycleTeacher = null;
    target.tvMore = null;
    target.yjLiner = null;
    target.liveIntroductionTitle = null;
    target.recycleEquity = null;

    // Removing the listeners ends their hold on the fragment, since each anonymous listener
    // captures target.
    viewIntroductionPlay.setOnClickListener(null);
    viewIntroductionPlay = null;
    viewClickMore.setOnClickListener(null);
    viewClickMore = null;
  }
}
