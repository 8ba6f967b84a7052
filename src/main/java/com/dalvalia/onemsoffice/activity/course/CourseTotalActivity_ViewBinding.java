/*
 * Binds the views of a CourseTotalActivity layout into the activity's fields and sends clicks on
 * seven views to the activity's onViewClicked(View). The constructor looks up each view by id
 * under the given root and casts it to the field's declared type. If a required view is missing,
 * the lookup throws, and the description string names the field or method that needed it. Each
 * clickable view is also kept in a private field so unbind can detach its listener later. unbind
 * nulls every bound field and listener, and it can run only once per instance.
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
import com.dalvalia.onemsoffice.view.StyleCountDownTime;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseTotalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets this to null, and a later unbind uses that null to
   * detect that the bindings were already cleared.
   */
  private CourseTotalActivity target;

  /**
   * This and the six View fields below hold the click targets only so that unbind can remove their
   * listeners; the activity never sees these references.
   */
  private View goPayView;

  private View joinView;

  private View livingView;

  private View goPaySingleView;

  private View headBackView;

  private View consultView;

  private View editEvaluationView;

  @UiThread
  public CourseTotalActivity_ViewBinding(CourseTotalActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window and not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTotalActivity_ViewBinding(final CourseTotalActivity target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs a click listener, so each block must assign it
    // before use.
    View view;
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
    // A view that is both a field and a click target is found as a plain View first, then cast.
    // This way the same instance gets the typed field and the listener, and a type mismatch is
    // reported under the field name.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // Each listener forwards the clicked view itself, so the single onViewClicked(View) in the
    // activity must branch on the view's id to tell go_pay, tv_join, tv_living, go_pay_single,
    // head_back, consult and edit_evaluation apart. The debouncing base class drops repeated taps
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linerBuy = Utils.findRequiredViewAsType(source, R.id.liner_buy, "field 'linerBuy'", LinearLayout.class);
    target.linerEditEvaluation = Utils.findRequiredViewAsType(source, R.id.liner_edit_evaluation, "field 'linerEditEvaluation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_living, "field 'tvLiving' and method 'onViewClicked'");
    target.tvLiving = Utils.castView(view, R.id.tv_living, "field 'tvLiving'", ImageView.class);
    livingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCourseDetailPintuanContainer = Utils.findRequiredViewAsType(source, R.id.llCourseDetailPintuanContainer, "field 'llCourseDetailPintuanContainer'", LinearLayout.class);
    target.tvCourseDetailPintuanPersonNumber = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailPintuanPersonNumber, "field 'tvCourseDetailPintuanPersonNumber'", TextView.class);
    target.tvCourseDetailPintuanPrice2 = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailPintuanPrice2, "field 'tvCourseDetailPintuanPrice2'", TextView.class);
    target.tvCourseDetailPintuanPrice3 = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailPintuanPrice3, "field 'tvCourseDetailPintuanPrice3'", TextView.class);
    target.tvCourseDetailPintuanOldPrice = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailPintuanOldPrice, "field 'tvCourseDetailPintuanOldPrice'", TextView.class);
    target.tvCourseDetailPintuanSaleNumber = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailPintuanSaleNumber, "field 'tvCourseDetailPintuanSaleNumber'", TextView.class);
    target.tvCourseDetailPintuanDownTime = Utils.findRequiredViewAsType(source, R.id.tvCourseDetailPintuanDownTime, "field 'tvCourseDetailPintuanDownTime'", StyleCountDownTime.class);
    target.llBaseCoursePintuanSingle = Utils.findRequiredViewAsType(source, R.id.llBaseCoursePintuanSingle, "field 'llBaseCoursePintuanSingle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_pay_single, "field 'go_pay_single' and method 'onViewClicked'");
    target.go_pay_single = Utils.castView(view, R.id.go_pay_single, "field 'go_pay_single'", TextView.class);
    goPaySingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_back, consult and edit_evaluation have no field in the activity. Only their listener is
    // installed, and only the saved View reference lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consult, "method 'onViewClicked'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_evaluation, "method 'onViewClicked'");
    editEvaluationView = view;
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
    CourseTotalActivity target = this.target;
    // A second unbind on the same instance fails here instead of calling setOnClickListener on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the field clearing below, so the guard above trips on
    // any later call even if one of the following steps throws.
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
    target.mTvJoin = null;
    target.tvLiving = null;
    target.llCourseDetailPintuanContainer = null;
    target.tvCourseDetailPintuanPersonNumber = null;
    target.tvCourseDetailPintuanPrice2 = null;
    target.tvCourseDetailPintuanPrice3 = null;
    target.tvCourseDetailPintuanOldPrice = null;
    target.tvCourseDetailPintuanSaleNumber = null;
    target.tvCourseDetailPintuanDownTime = null;
    target.llBaseCoursePintuanSingle = null;
    target.go_pay_single = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity. After this, a view that outlives the binding no longer keeps the
    // activity reachable.
    goPayView.setOnClickListener(null);
    goPayView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    livingView.setOnClickListener(null);
    livingView = null;
    goPaySingleView.setOnClickListener(null);
    goPaySingleView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    consultView.setOnClickListener(null);
    consultView = null;
    editEvaluationView.setOnClickListener(null);
    editEvaluationView = null;
  }
}
