/*
 * Wires an OrderPracticeActivity to its layout: the constructor looks up each view by resource id,
 * stores seven as TextView fields on the activity, and attaches debounced click listeners to
 * twelve views. Every listener forwards to the single target.onViewClicked(v), so the activity
 * must branch on v's id. unbind() reverses all of this once, and the activity's view fields are
 * only valid between construction and unbind().
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class OrderPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(); null here marks the binding as
   * already released.
   */
  private OrderPracticeActivity target;

  /**
   * The twelve View fields exist so unbind() can remove each listener; nine of these views have no
   * matching field on the activity, so this is the only reference to them.
   */
  private View orderPracticeVideoView;

  private View ztDoPracticeView;

  private View jingxuankaotiView;

  private View backView;

  private View continueView;

  private View notDoPracticeView;

  private View noPractiseView;

  private View errorView;

  private View collectView;

  private View cuotiView;

  private View shouchangView;

  private View moniView;

  @UiThread
  public OrderPracticeActivity_ViewBinding(OrderPracticeActivity target) {
    // With only an activity, the window's decor view becomes the lookup root, so the activity's
    // content view must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread; a missing id or a view of the wrong class makes the Utils lookups
   * throw, naming the field or method in the given description string.
   */
  @UiThread
  public OrderPracticeActivity_ViewBinding(final OrderPracticeActivity target, View source) {
    this.target = target;

    // These four text views are stored on the activity only and get no listener.
    target.orderPracticeProgress = Utils.findRequiredViewAsType(source, R.id.order_practice_progress, "field 'orderPracticeProgress'", TextView.class);
    target.notDoNum = Utils.findRequiredViewAsType(source, R.id.not_do_num, "field 'notDoNum'", TextView.class);
    target.errorNum = Utils.findRequiredViewAsType(source, R.id.error_num, "field 'errorNum'", TextView.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
    // A single local is reused for each clickable view, because it must be both cast into an
    // activity field where one exists and kept in a binding field for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.order_practice_video, "field 'orderPracticeVideo' and method 'onViewClicked'");
    target.orderPracticeVideo = Utils.castView(view, R.id.order_practice_video, "field 'orderPracticeVideo'", TextView.class);
    orderPracticeVideoView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next posted frame, so
    // a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zt_do_practice, "field 'mZtDoPractice' and method 'onViewClicked'");
    target.mZtDoPractice = Utils.castView(view, R.id.zt_do_practice, "field 'mZtDoPractice'", TextView.class);
    ztDoPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingxuankaoti, "field 'tvJingxuankaoti' and method 'onViewClicked'");
    target.tvJingxuankaoti = Utils.castView(view, R.id.tv_jingxuankaoti, "field 'tvJingxuankaoti'", TextView.class);
    jingxuankaotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the views only get a click listener; there is no activity field to fill, hence
    // no castView call.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_practice_continue, "method 'onViewClicked'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_do_practice, "method 'onViewClicked'");
    notDoPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_pratise, "method 'onViewClicked'");
    noPractiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "method 'onViewClicked'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuoti, "method 'onViewClicked'");
    cuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouchang, "method 'onViewClicked'");
    shouchangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the twelve listeners; a new clickable view needs its own field here and a
    // matching pair of clearing lines in unbind().
    view = Utils.findRequiredView(source, R.id.tv_moni, "method 'onViewClicked'");
    moniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind() must call super, since this is where the activity's view fields
   * and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPracticeActivity target = this.target;
    // A second call to unbind() reaches this check with target already null and throws rather than
    // failing later on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views after the binding
    // is released.
    target.orderPracticeProgress = null;
    target.notDoNum = null;
    target.errorNum = null;
    target.collectNum = null;
    target.orderPracticeVideo = null;
    target.mZtDoPractice = null;
    target.tvJingxuankaoti = null;

    // Each anonymous listener captured the final target, so removing the listeners drops the
    // views' hold on the activity; the field is then nulled so the binding drops the view too.
    orderPracticeVideoView.setOnClickListener(null);
    orderPracticeVideoView = null;
    ztDoPracticeView.setOnClickListener(null);
    ztDoPracticeView = null;
    jingxuankaotiView.setOnClickListener(null);
    jingxuankaotiView = null;
    backView.setOnClickListener(null);
    backView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    notDoPracticeView.setOnClickListener(null);
    notDoPracticeView = null;
    noPractiseView.setOnClickListener(null);
    noPractiseView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    cuotiView.setOnClickListener(null);
    cuotiView = null;
    shouchangView.setOnClickListener(null);
    shouchangView = null;
    moniView.setOnClickListener(null);
    moniView = null;
  }
}
