/*
 * Binds ResultActivity to its layout. It looks up the image, text, layout and divider views by id
 * and stores them in the activity's fields. It then registers a debounced click listener on seven
 * views, each forwarding to onClick. rl_desc1 serves as both a field and a click target, so it is
 * looked up once, cast for the field and kept for listener removal. unbind reverses all of this:
 * it drops the target, nulls the activity's fields and detaches every listener.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * These seven fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View rlDesc1View;
  private View backView;
  private View ctkView;
  private View mnksView;
  private View ksjlView;
  private View desc2View;
  private View practiceView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searches from the window's decor view, so any view in the activity window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.ksjgq = Utils.findRequiredViewAsType(source, R.id.ksjgq, "field 'ksjgq'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ksjg = Utils.findRequiredViewAsType(source, R.id.ksjg, "field 'ksjg'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_num_desc, "field 'tvNumDesc'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_desc1, "field 'rlDesc1' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and fails at bind time if it is not.
    target.rlDesc1 = Utils.castView(view, R.id.rl_desc1, "field 'rlDesc1'", RelativeLayout.class);
    rlDesc1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The divider is stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    backView = view;
    // Each listener is debounced, so a rapid double tap starts only one navigation and one
    // closeActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ctk, "method 'onClick'");
    ctkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mnks, "method 'onClick'");
    mnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ksjl, "method 'onClick'");
    ksjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc2, "method 'onClick'");
    desc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_practice, "method 'onClick'");
    practiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ksjgq = null;
    target.tvNum = null;
    target.ksjg = null;
    target.rlTop = null;
    target.tvNumDesc = null;
    target.rlDesc1 = null;
    target.line = null;

    // Removing the listeners stops these views from forwarding clicks to an activity whose fields
    // are now null.
    rlDesc1View.setOnClickListener(null);
    rlDesc1View = null;
    backView.setOnClickListener(null);
    backView = null;
    ctkView.setOnClickListener(null);
    ctkView = null;
    mnksView.setOnClickListener(null);
    mnksView = null;
    ksjlView.setOnClickListener(null);
    ksjlView = null;
    desc2View.setOnClickListener(null);
    desc2View = null;
    practiceView.setOnClickListener(null);
    practiceView = null;
  }
}
