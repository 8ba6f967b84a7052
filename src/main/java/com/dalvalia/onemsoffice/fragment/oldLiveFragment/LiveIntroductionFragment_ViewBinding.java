/*
 * Connects a fragment's views to its fields and to its click handling. The constructor looks up
 * each required view in the given root by id, casts it to the field's type, and attaches debounced
 * listeners so that clicks on four views reach the fragment's onViewClicked. Those four views are
 * kept in this object so that unbind can detach their listeners after it nulls the fragment's
 * fields. Construct it once per root view, then unbind it once.
 */
package com.dalvalia.onemsoffice.fragment.oldLiveFragment;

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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.NoStyleCountDownTime;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveIntroductionFragment_ViewBinding implements Unbinder {
  private LiveIntroductionFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment keeps its own typed field for this
   * same view.
   */
  private View viewPintuanNumber;

  /**
   * The 'more' container has no field on the fragment, so this is the only reference kept for
   * detaching its listener.
   */
  private View viewPintuanMore;

  private View viewPintuanInviteRule;

  private View viewPintuanInviteGo;

  @UiThread
  public LiveIntroductionFragment_ViewBinding(final LiveIntroductionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, so the layout and these fields must stay in step; the quoted text names the field in
    // that error.
    target.liveIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.live_introduction_title, "field 'liveIntroductionTitle'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'tvBuyNum'", TextView.class);
    target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
    target.yjLiner = Utils.findRequiredViewAsType(source, R.id.yj_liner, "field 'yjLiner'", LinearLayout.class);
    target.itemCourseImg = Utils.findRequiredViewAsType(source, R.id.item_course_img, "field 'itemCourseImg'", SubsamplingScaleImageView.class);
    target.llLiveIntroductionPintuanContainer = Utils.findRequiredViewAsType(source, R.id.llLiveIntroductionPintuanContainer, "field 'llLiveIntroductionPintuanContainer'", LinearLayout.class);
    // This view is both a field and a click target, so it is fetched untyped first, kept for its
    // listener, then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.tvLiveIntroductionPintuanNumber, "field 'tvLiveIntroductionPintuanNumber' and method 'onViewClicked'");
    target.tvLiveIntroductionPintuanNumber = Utils.castView(view, R.id.tvLiveIntroductionPintuanNumber, "field 'tvLiveIntroductionPintuanNumber'", TextView.class);
    viewPintuanNumber = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // processed, so rapid taps give a single onViewClicked call; all four listeners share that
    // method, which must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listLiveIntroductionPintuan = Utils.findRequiredViewAsType(source, R.id.listLiveIntroductionPintuan, "field 'listLiveIntroductionPintuan'", RecyclerView.class);
    target.llLiveIntroductionPintuanInviteContainer = Utils.findRequiredViewAsType(source, R.id.llLiveIntroductionPintuanInviteContainer, "field 'llLiveIntroductionPintuanInviteContainer'", LinearLayout.class);
    target.llLiveIntroductionPintuanInviteDownTime = Utils.findRequiredViewAsType(source, R.id.llLiveIntroductionPintuanInviteDownTime, "field 'llLiveIntroductionPintuanInviteDownTime'", NoStyleCountDownTime.class);
    target.ivLiveIntroductionPintuanInviteHeaderOne = Utils.findRequiredViewAsType(source, R.id.ivLiveIntroductionPintuanInviteHeaderOne, "field 'ivLiveIntroductionPintuanInviteHeaderOne'", CircleImageView.class);
    target.ivLiveIntroductionPintuanInviteHeaderTwo = Utils.findRequiredViewAsType(source, R.id.ivLiveIntroductionPintuanInviteHeaderTwo, "field 'ivLiveIntroductionPintuanInviteHeaderTwo'", CircleImageView.class);
    target.ivLiveIntroductionPintuanInviteHeaderTwoTip = Utils.findRequiredViewAsType(source, R.id.ivLiveIntroductionPintuanInviteHeaderTwoTip, "field 'ivLiveIntroductionPintuanInviteHeaderTwoTip'", ImageView.class);
    target.tvLiveIntroductionPintuanInviteRemainNumber = Utils.findRequiredViewAsType(source, R.id.tvLiveIntroductionPintuanInviteRemainNumber, "field 'tvLiveIntroductionPintuanInviteRemainNumber'", TextView.class);
    // Click-only lookup: no field is assigned, so only this binding keeps a reference to the view.
    view = Utils.findRequiredView(source, R.id.llLiveIntroductionPintuanMore, "method 'onViewClicked'");
    viewPintuanMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLiveIntroductionPintuanInviteRule, "method 'onViewClicked'");
    viewPintuanInviteRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last listener wired here; unbind detaches the same four views in this order.
    view = Utils.findRequiredView(source, R.id.tvLiveIntroductionPintuanInviteGo, "method 'onViewClicked'");
    viewPintuanInviteGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveIntroductionFragment target = this.target;
    // Single-use guard: target is cleared before any field, so a repeated unbind throws rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, so code in the fragment that touches them
    // after unbind must check for null.
    target.liveIntroductionTitle = null;
    target.tvBuyNum = null;
    target.buyPrice = null;
    target.yjLiner = null;
    target.itemCourseImg = null;
    target.llLiveIntroductionPintuanContainer = null;
    target.tvLiveIntroductionPintuanNumber = null;
    target.listLiveIntroductionPintuan = null;
    target.llLiveIntroductionPintuanInviteContainer = null;
    target.llLiveIntroductionPintuanInviteDownTime = null;
    target.ivLiveIntroductionPintuanInviteHeaderOne = null;
    target.ivLiveIntroductionPintuanInviteHeaderTwo = null;
    target.ivLiveIntroductionPintuanInviteHeaderTwoTip = null;
    target.tvLiveIntroductionPintuanInviteRemainNumber = null;

    // The listeners are removed too, because each anonymous listener captures target and would
    // otherwise keep the fragment reachable through its view.
    viewPintuanNumber.setOnClickListener(null);
    viewPintuanNumber = null;
    viewPintuanMore.setOnClickListener(null);
    viewPintuanMore = null;
    viewPintuanInviteRule.setOnClickListener(null);
    viewPintuanInviteRule = null;
    viewPintuanInviteGo.setOnClickListener(null);
    viewPintuanInviteGo = null;
  }
}
