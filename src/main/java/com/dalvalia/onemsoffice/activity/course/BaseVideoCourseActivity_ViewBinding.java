/*
 * Binds views from a layout onto the fields of a BaseVideoCourseActivity and sends clicks on four
 * views to its onViewClicked. The constructor looks up every view by ID, stores it into the
 * matching activity field, and attaches debouncing click listeners. It keeps each clickable view
 * in its own field so that unbind can detach the listener later. unbind nulls the activity fields
 * and listeners, and may run only once per binding.
 */
package com.dalvalia.onemsoffice.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseVideoCourseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  private BaseVideoCourseActivity target;

  /**
   * Kept only so unbind can remove the click listener from the go_pay view.
   */
  private View goPayView;

  private View headBackView;

  private View consultView;

  private View editEvaluationView;

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(BaseVideoCourseActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(final BaseVideoCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
    // go_pay is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    // head_back, consult and edit_evaluation only take clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    editEvaluationView = view;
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
    BaseVideoCourseActivity target = this.target;
    // A second unbind call ends here with an exception instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTwo = null;
    target.titleIndicator = null;
    target.topImage = null;
    target.title = null;
    target.preferentialPrice = null;
    target.originalPrice = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.linerLimitOffers = null;
    target.goPay = null;
    target.linerBuy = null;
    target.linerEditEvaluation = null;

    // Detaching the listeners stops these views from calling back into an activity whose fields
    // are now null.
    goPayView.setOnClickListener(null);
    goPayView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    editEvaluationView.setOnClickListener(null);
    editEvaluationView = null;
  }
}
