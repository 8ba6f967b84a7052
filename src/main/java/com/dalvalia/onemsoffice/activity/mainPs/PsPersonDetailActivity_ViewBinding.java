/*
 * Connects PsPersonDetailActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the matching activity field. It also makes taps on rlBack call the
 * activity's onViewClicked. unbind reverses this by nulling those fields and detaching the click
 * listener. It may run only once per binding, because a second call finds target null and throws.
 */
package com.dalvalia.onemsoffice.activity.mainPs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PsPersonDetailActivity_ViewBinding implements Unbinder {
  private PsPersonDetailActivity target;

  /**
   * Held only so unbind can detach its click listener, which captures target and would otherwise
   * keep the activity reachable.
   */
  private View backView;

  @UiThread
  public PsPersonDetailActivity_ViewBinding(PsPersonDetailActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the whole
    // activity hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PsPersonDetailActivity_ViewBinding(final PsPersonDetailActivity target, View source) {
    this.target = target;

    target.psViewPager = Utils.findRequiredViewAsType(source, R.id.psViewPager, "field 'psViewPager'", ViewPager2.class);
    target.psIndicator = Utils.findRequiredViewAsType(source, R.id.psIndicator, "field 'psIndicator'", MagicIndicator.class);
    target.collapsing_vip = Utils.findRequiredViewAsType(source, R.id.collapsing_vip, "field 'collapsing_vip'", CollapsingToolbarLayout.class);
    target.ivPsPersonDetailHeader = Utils.findRequiredViewAsType(source, R.id.ivPsPersonDetailHeader, "field 'ivPsPersonDetailHeader'", CircleImageView.class);
    target.tvPsPersonDetailName = Utils.findRequiredViewAsType(source, R.id.tvPsPersonDetailName, "field 'tvPsPersonDetailName'", TextView.class);
    target.tvPsPersonDetailPraise = Utils.findRequiredViewAsType(source, R.id.tvPsPersonDetailPraise, "field 'tvPsPersonDetailPraise'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid taps on back reach onViewClicked once.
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
    PsPersonDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psViewPager = null;
    target.psIndicator = null;
    target.collapsing_vip = null;
    target.ivPsPersonDetailHeader = null;
    target.tvPsPersonDetailName = null;
    target.tvPsPersonDetailPraise = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
