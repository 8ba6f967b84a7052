/*
 * Fills SystemClassActivity's annotated view fields from a source view and routes clicks on five
 * views to onViewClicked. Each click goes through DebouncingOnClickListener, which drops repeated
 * taps that arrive too quickly. unbind sets the activity's fields and the stored click views to
 * null and removes their listeners; calling it a second time throws.
 */
package com.dalvalia.onemsoffice.activity.news;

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

public class SystemClassActivity_ViewBinding implements Unbinder {
  private SystemClassActivity target;

  /**
   * Click views kept only so unbind can remove their listeners.
   */
  private View goPayView;
  private View backView;
  private View consultView;
  private View editEvaluationView;
  private View addStudyGroupView;

  @UiThread
  public SystemClassActivity_ViewBinding(SystemClassActivity target) {
    // Uses the window's decor view as the source, so every id must be found in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemClassActivity_ViewBinding(final SystemClassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong type, so a layout change shows up here and not later as a null field.
    target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
    // go_pay is both a field and a click target, so it is looked up once, cast to TextView, and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    // back, consult, edit_evaluation and add_study_group are click targets only and get no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onViewClicked'");
    addStudyGroupView = view;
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
    SystemClassActivity target = this.target;
    // Clearing target first makes a second unbind call hit this exception.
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

    // Removes the listeners so the views no longer hold references back to the activity.
    goPayView.setOnClickListener(null);
    goPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    editEvaluationView.setOnClickListener(null);
    editEvaluationView = null;
    addStudyGroupView.setOnClickListener(null);
    addStudyGroupView = null;
  }
}
