/*
 * Binds the video course screen's views into the fields of BaseVideoCourseActivity and sends
 * clicks on five views to its onViewClicked(View). The constructor looks up each id under the
 * source view, assigns the typed field and attaches a debouncing click listener where one is
 * wanted. The views that get listeners are also kept here, so unbind can detach them after the
 * activity's fields are cleared. unbind tears everything down and works only once on each
 * instance.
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

public class BaseVideoCourseActivity_ViewBinding implements Unbinder {
  private BaseVideoCourseActivity target;

  /**
   * Kept apart from target.goPay because unbind nulls that field before it detaches this view's
   * listener.
   */
  private View goPayView;

  private View backView;

  private View consultView;

  private View editEvaluationView;

  private View addStudyGroupView;

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(BaseVideoCourseActivity target) {
    // Searches the window's decor view, so it must be called after setContentView, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVideoCourseActivity_ViewBinding(final BaseVideoCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has a different class, so a layout change breaks binding at once.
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
    // go_pay is looked up once and then cast, so the field and the click listener refer to the
    // same view instance.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    // back, consult, edit_evaluation and add_study_group have no field on the activity; only their
    // listener and a local reference for unbind are kept.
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
    BaseVideoCourseActivity target = this.target;
    // A second unbind on the same instance throws, because target was nulled the first time.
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

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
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
