/*
 * Connects MainActivity's annotated views and click handler. The constructor finds each required
 * view in the source hierarchy, assigns it to the activity's field and attaches a
 * DebouncingOnClickListener that forwards clicks to onViewClicked; unbind reverses all of this.
 * The clickable views are also kept in fields here so that unbind can detach their listeners.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private MainActivity target;

  private View rb1View;
  private View rb2View;
  private View rbPsView;
  private View rb3View;
  private View rb5View;
  private View ivPsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so each id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if an id is absent or of another type,
    // naming the field or method in the message.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ps, "field 'rb_ps' and method 'onViewClicked'");
    target.rb_ps = Utils.castView(view, R.id.rb_ps, "field 'rb_ps'", RadioButton.class);
    rbPsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb_3, "field 'rb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = Utils.castView(view, R.id.rb_5, "field 'rb5'", RadioButton.class);
    rb5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'llDao'", LinearLayout.class);
    // iv_ps has a click handler but no field in the activity, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_ps, "method 'onViewClicked'");
    ivPsView = view;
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
    MainActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb_ps = null;
    target.rb3 = null;
    target.news = null;
    target.rb5 = null;
    target.llDao = null;

    // Clearing the listeners removes the views' references to the activity held by the anonymous
    // listeners.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rbPsView.setOnClickListener(null);
    rbPsView = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    rb5View.setOnClickListener(null);
    rb5View = null;
    ivPsView.setOnClickListener(null);
    ivPsView = null;
  }
}
