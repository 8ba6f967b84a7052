/*
 * Binds an introduction screen's views to its fragment: the constructor finds each required view
 * under the given root, stores it in the matching fragment field, and sends taps on two views to
 * the fragment's onViewClicked method. It must run on the UI thread before the fragment reads any
 * of those fields. unbind reverses the binding once, nulling the fields and then detaching both
 * listeners.
 */
package com.dalvalia.onemsoffice.fragment.liveCourse;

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

public class LiveIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. A null value marks the binding as
   * already cleared.
   */
  private LiveIntroductionFragment target;

  /**
   * The fragment has no field for this view, so unbind needs this reference to remove its
   * listener.
   */
  private View viewClickMore;

  private View viewIntroductionPlay;

  @UiThread
  public LiveIntroductionFragment_ViewBinding(final LiveIntroductionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws and names the field if the id is missing from source or the view is not
    // of the given class. A layout mismatch therefore fails here, during binding, rather than as a
    // later null.
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.recycleTeacher = Utils.findRequiredViewAsType(source, R.id.recycle_teacher, "field 'recycleTeacher'", RecyclerView.class);
    target.introductionCover = Utils.findRequiredViewAsType(source, R.id.introduction_cover, "field 'introductionCover'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.introductionBottom = Utils.findRequiredViewAsType(source, R.id.introduction_bottom, "field 'introductionBottom'", ImageView.class);
    target.introductionBottom1 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom1, "field 'introductionBottom1'", ImageView.class);
    target.introductionBottom2 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom2, "field 'introductionBottom2'", ImageView.class);
    target.introductionBottom3 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom3, "field 'introductionBottom3'", ImageView.class);
    target.introductionBottom4 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom4, "field 'introductionBottom4'", ImageView.class);
    target.introductionBottom5 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom5, "field 'introductionBottom5'", ImageView.class);
    target.introductionBottom6 = Utils.findRequiredViewAsType(source, R.id.introduction_bottom6, "field 'introductionBottom6'", ImageView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.recycleEquity = Utils.findRequiredViewAsType(source, R.id.recycle_equity, "field 'recycleEquity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_more, "method 'onViewClicked'");
    viewClickMore = view;
    // The debouncing listener drops a tap that arrives before it re-arms, so a quick double tap
    // reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call this same method with the tapped view, so onViewClicked must
        // tell them apart, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduction_play, "method 'onViewClicked'");
    viewIntroductionPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment fields can still be cleared after this.target is nulled.
    LiveIntroductionFragment target = this.target;
    // A second call throws here instead of reaching the listener removal below, whose view fields
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.recycleTeacher = null;
    target.introductionCover = null;
    target.tvMore = null;
    target.introductionBottom = null;
    target.introductionBottom1 = null;
    target.introductionBottom2 = null;
    target.introductionBottom3 = null;
    target.introductionBottom4 = null;
    target.introductionBottom5 = null;
    target.introductionBottom6 = null;
    target.validity = null;
    target.recycleEquity = null;

    // Removing each listener releases the anonymous class, and with it the captured fragment, from
    // the view.
    viewClickMore.setOnClickListener(null);
    viewClickMore = null;
    viewIntroductionPlay.setOnClickListener(null);
    viewIntroductionPlay = null;
  }
}
