/*
 * Connects the fragment's eleven view fields and its two click targets to the inflated
 * introduction layout. The constructor looks up each required view by id and assigns it into the
 * fragment. It then attaches debouncing listeners to click_more and introduction_play, and both
 * call onViewClicked with the clicked view, which branches on the view's id. unbind reverses all
 * of this: it nulls the fragment's fields, detaches both listeners and drops its own references.
 * It throws if called a second time.
 */
package com.dalvalia.onemsoffice.fragment.skillsFragment;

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

public class SkillsIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as released and makes a repeated unbind
   * throw.
   */
  private SkillsIntroductionFragment target;

  /**
   * Kept only so unbind can detach its listener. The fragment has no field for this view.
   */
  private View clickMoreView;

  private View introductionPlayView;

  @UiThread
  public SkillsIntroductionFragment_ViewBinding(final SkillsIntroductionFragment target,
      View source) {
    this.target = target;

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
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    // The error text names the method this view feeds, since no fragment field receives it.
    clickMoreView = Utils.findRequiredView(source, R.id.click_more, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeated taps before doClick runs, so a double tap does
    // not trigger the handler twice.
    clickMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    introductionPlayView = Utils.findRequiredView(source, R.id.introduction_play, "method 'onViewClicked'");
    introductionPlayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillsIntroductionFragment target = this.target;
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
    target.validity = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment through the
    // captured target.
    clickMoreView.setOnClickListener(null);
    clickMoreView = null;
    introductionPlayView.setOnClickListener(null);
    introductionPlayView = null;
  }
}
