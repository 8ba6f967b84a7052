/*
 * Binds PublicCourseActivity's pager, tab indicator, cover image, title, buy button and buy bar by
 * ID. It routes clicks on the back, buy and consult views to the activity's single onViewClicked,
 * which switches on the view ID. The one-argument constructor searches the activity's decor view.
 * unbind clears the six fields and the three listeners in one pass and may run only once.
 */
package com.dalvalia.onemsoffice.activity.publicCourse;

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

public class PublicCourseActivity_ViewBinding implements Unbinder {
  private PublicCourseActivity target;

  /**
   * The three click views are kept separately because back and consult have no activity field, yet
   * their listeners must still be detached in unbind.
   */
  private View goPayView;

  private View headBackView;

  private View consultView;

  @UiThread
  public PublicCourseActivity_ViewBinding(PublicCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicCourseActivity_ViewBinding(final PublicCourseActivity target, View source) {
    this.target = target;

    View view;
    target.vpTwo = Utils.findRequiredViewAsType(source, R.id.vp_two, "field 'vpTwo'", ViewPager2.class);
    target.titleIndicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'titleIndicator'", MagicIndicator.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    // go_pay is both a field and a click source, so it is found once, cast to TextView, and reused
    // for the listener.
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
    // Back and consult must exist in the layout even though only their clicks are bound; if either
    // is missing, construction throws.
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
    PublicCourseActivity target = this.target;
    // Guarding on target makes a second unbind fail at once instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpTwo = null;
    target.titleIndicator = null;
    target.topImage = null;
    target.title = null;
    target.goPay = null;
    target.linerBuy = null;

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous classes.
    goPayView.setOnClickListener(null);
    goPayView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    consultView.setOnClickListener(null);
    consultView = null;
  }
}
