/*
 * Binds the ComputerCourseActivity's views and sends clicks on go_pay, head_back and consult to
 * its onViewClicked through debouncing listeners. Each clickable view is stored so that unbind can
 * remove its listener. unbind nulls the activity's seven bound fields and may be called only once.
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

public class ComputerCourseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind uses this to detect the cleared state.
   */
  private ComputerCourseActivity target;

  private View goPayView;

  private View headBackView;

  private View consultView;

  @UiThread
  public ComputerCourseActivity_ViewBinding(ComputerCourseActivity target) {
    // Uses the decor view as the source, so setContentView must come first or the lookups below
    // will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComputerCourseActivity_ViewBinding(final ComputerCourseActivity target, View source) {
    this.target = target;

    View view;
    target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    // go_pay serves as both a field and a click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // Debouncing drops repeated taps until its posted reset, so one quick double tap opens one pay
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    // The evaluation bar gets a field only; this activity binds no click for edit_evaluation.
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ComputerCourseActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTwo = null;
    target.titleIndicator = null;
    target.topImage = null;
    target.title = null;
    target.goPay = null;
    target.linerBuy = null;
    target.linerEditEvaluation = null;

    // Removing listeners stops late clicks from reaching the activity after its view fields are
    // null.
    goPayView.setOnClickListener(null);
    goPayView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    consultView.setOnClickListener(null);
    consultView = null;
  }
}
