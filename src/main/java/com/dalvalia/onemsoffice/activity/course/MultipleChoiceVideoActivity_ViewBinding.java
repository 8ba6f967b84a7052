/*
 * Connects MultipleChoiceVideoActivity's fields to the views in its layout. The constructor finds
 * each view by id, assigns it to the activity's field, and gives four views click listeners that
 * call onViewClicked. unbind undoes this: it clears the target, nulls the fields and removes the
 * listeners, and it may be called only once.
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

public class MultipleChoiceVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound; unbind sets it to null and uses that to detect a
   * second call.
   */
  private MultipleChoiceVideoActivity target;

  /**
   * The click-bound views are kept here so unbind can remove their listeners even after the
   * activity fields are nulled.
   */
  private View viewGoPay;

  private View viewEditEvaluation;

  private View viewHeadBack;

  private View viewConsult;

  @UiThread
  public MultipleChoiceVideoActivity_ViewBinding(MultipleChoiceVideoActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleChoiceVideoActivity_ViewBinding(final MultipleChoiceVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found or the view has a different type; the
    // quoted string names the field in that error message.
    target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.linerLimitOffers = Utils.findRequiredViewAsType(source, R.id.liner_limit_offers, "field 'linerLimitOffers'", LinearLayout.class);
    // go_pay is both a field and a click target, so it is found once, cast to TextView, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    viewGoPay = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // then forwards the click to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    // head_back, consult and edit_evaluation are bound only for clicks. They get no activity
    // field, and all three share the same onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    viewConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    viewEditEvaluation = view;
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
    MultipleChoiceVideoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.vpTwo = null;
    target.titleIndicator = null;
    target.topImage = null;
    target.title = null;
    target.linerLimitOffers = null;
    target.goPay = null;
    target.linerBuy = null;
    target.linerEditEvaluation = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewConsult.setOnClickListener(null);
    viewConsult = null;
    viewEditEvaluation.setOnClickListener(null);
    viewEditEvaluation = null;
  }
}
