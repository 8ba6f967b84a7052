/*
 * Wires the TuiguangActivity layout to the activity. The constructor looks up each required view
 * id under a root view, stores twenty of them in the activity's fields and attaches click
 * listeners to ten views. Every one of those listeners forwards to activity.onViewClicked. The ten
 * clickable views are also kept in this object's own fields, so that unbind can later detach their
 * listeners after nulling the activity fields. The object is single-use: unbind may succeed only
 * once, because it clears the activity reference that it checks first.
 */
package com.dalvalia.onemsoffice.activity.main4.tuiguang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.marqueeview.MarqueeView;

/**
 * 推广页
 */
public class TuiguangActivity_ViewBinding implements Unbinder {
  /**
   * Target of all bindings. It is set once in the constructor and nulled by unbind, and that null
   * is what marks the bindings as already cleared.
   */
  private TuiguangActivity activity;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the nine View fields
   * below; none of them is read anywhere else.
   */
  private View rewardRuleView;

  private View inviteSeeAllView;

  private View inviteBtnView;

  private View headBackView;

  private View withdrawView;

  private View waitComputeTipView;

  private View bottomSelect1View;

  private View bottomSelect2View;

  private View inviteNoDataGoView;

  private View joinView;

  @UiThread
  public TuiguangActivity_ViewBinding(TuiguangActivity activity) {
    // Uses the window's decor view as the lookup root, so the content view must already be set and
    // every id must exist somewhere in the window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TuiguangActivity_ViewBinding(final TuiguangActivity activity, View source) {
    // Stored before any lookup so that unbind has a target even though it is only valid after the
    // constructor returns.
    this.activity = activity;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    activity.tuiguangMarquee = Utils.findRequiredViewAsType(source, R.id.tvTuiguangMarquee, "field 'tuiguangMarquee'", MarqueeView.class);
    activity.tvTuiguangRewardRulePercent = Utils.findRequiredViewAsType(source, R.id.tvTuiguangRewardRulePercent, "field 'tvTuiguangRewardRulePercent'", TextView.class);
    View view;
    // Looked up as a plain View first because this view both fills a field and gets a listener.
    // castView then applies the same type check as findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tvTuiguangRewardRule, "field 'tvTuiguangRewardRule' and method 'onViewClicked'");
    activity.tvTuiguangRewardRule = Utils.castView(view, R.id.tvTuiguangRewardRule, "field 'tvTuiguangRewardRule'", TextView.class);
    rewardRuleView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once. All ten listeners call the same
    // method, which has to tell views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvTuiguangCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tvTuiguangCanUseMoney, "field 'tvTuiguangCanUseMoney'", TextView.class);
    activity.tvTuiguangHadInvit = Utils.findRequiredViewAsType(source, R.id.tvTuiguangHadInvit, "field 'tvTuiguangHadInvit'", TextView.class);
    activity.tvTuiguangHadBuy = Utils.findRequiredViewAsType(source, R.id.tvTuiguangHadBuy, "field 'tvTuiguangHadBuy'", TextView.class);
    activity.tvTuiguangWaitMoney = Utils.findRequiredViewAsType(source, R.id.tvTuiguangWaitMoney, "field 'tvTuiguangWaitMoney'", TextView.class);
    activity.tvTuiguangBottomSelect1 = Utils.findRequiredViewAsType(source, R.id.tvTuiguangBottomSelect1, "field 'tvTuiguangBottomSelect1'", TextView.class);
    // The underline views are bound as plain View, so no type check or cast is applied to them.
    activity.lineTuiguangBottomSelect1 = Utils.findRequiredView(source, R.id.lineTuiguangBottomSelect1, "field 'lineTuiguangBottomSelect1'");
    activity.tvTuiguangBottomSelect2 = Utils.findRequiredViewAsType(source, R.id.tvTuiguangBottomSelect2, "field 'tvTuiguangBottomSelect2'", TextView.class);
    activity.lineTuiguangBottomSelect2 = Utils.findRequiredView(source, R.id.lineTuiguangBottomSelect2, "field 'lineTuiguangBottomSelect2'");
    activity.llTuiguangInvitData = Utils.findRequiredViewAsType(source, R.id.llTuiguangInvitData, "field 'llTuiguangInvitData'", LinearLayout.class);
    activity.llTuiguangInvitNoData = Utils.findRequiredViewAsType(source, R.id.llTuiguangInvitNoData, "field 'llTuiguangInvitNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTuiguangInvitSeeAll, "field 'tvTuiguangInvitSeeAll' and method 'onViewClicked'");
    activity.tvTuiguangInvitSeeAll = Utils.castView(view, R.id.tvTuiguangInvitSeeAll, "field 'tvTuiguangInvitSeeAll'", TextView.class);
    inviteSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTuiguangInvitBtn, "field 'ivTuiguangInvitBtn' and method 'onViewClicked'");
    activity.ivTuiguangInvitBtn = Utils.castView(view, R.id.ivTuiguangInvitBtn, "field 'ivTuiguangInvitBtn'", ImageView.class);
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.rlTuiguangData = Utils.findRequiredViewAsType(source, R.id.rlTuiguangData, "field 'rlTuiguangData'", RelativeLayout.class);
    activity.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    activity.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    activity.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    activity.noDataGo1 = Utils.findRequiredViewAsType(source, R.id.no_data_go1, "field 'noDataGo1'", TextView.class);
    // From here on the views are bound only for clicks and have no activity field, so the private
    // field is the only reference this object keeps.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTuiguangTixian, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTuiguangWaitComputeTip, "method 'onViewClicked'");
    waitComputeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTuiguangBottomSelect1, "method 'onViewClicked'");
    bottomSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTuiguangBottomSelect2, "method 'onViewClicked'");
    bottomSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTuiguangInvitNoDataGo, "method 'onViewClicked'");
    inviteNoDataGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiguangActivity target = activity;
    // A second unbind throws here because the reference below is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the twenty view fields stops the activity from reaching views after unbind; any
    // later use of them in the activity would hit null.
    target.tuiguangMarquee = null;
    target.tvTuiguangRewardRulePercent = null;
    target.tvTuiguangRewardRule = null;
    target.tvTuiguangCanUseMoney = null;
    target.tvTuiguangHadInvit = null;
    target.tvTuiguangHadBuy = null;
    target.tvTuiguangWaitMoney = null;
    target.tvTuiguangBottomSelect1 = null;
    target.lineTuiguangBottomSelect1 = null;
    target.tvTuiguangBottomSelect2 = null;
    target.lineTuiguangBottomSelect2 = null;
    target.llTuiguangInvitData = null;
    target.llTuiguangInvitNoData = null;
    target.tvTuiguangInvitSeeAll = null;
    target.ivTuiguangInvitBtn = null;
    target.rlTuiguangData = null;
    target.noDataImage = null;
    target.noDataDesc = null;
    target.noData = null;
    target.noDataGo1 = null;

    // Listeners are removed so the views no longer call into the activity. Each field is
    // dereferenced without a null check, which relies on the constructor having set all ten.
    rewardRuleView.setOnClickListener(null);
    rewardRuleView = null;
    inviteSeeAllView.setOnClickListener(null);
    inviteSeeAllView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    waitComputeTipView.setOnClickListener(null);
    waitComputeTipView = null;
    bottomSelect1View.setOnClickListener(null);
    bottomSelect1View = null;
    bottomSelect2View.setOnClickListener(null);
    bottomSelect2View = null;
    inviteNoDataGoView.setOnClickListener(null);
    inviteNoDataGoView = null;
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
