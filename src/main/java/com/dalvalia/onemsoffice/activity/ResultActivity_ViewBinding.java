/*
 * Wires a ResultActivity to its layout. The constructor looks up five display views into the
 * activity's fields. It then finds seven clickable views and gives each a listener that forwards
 * the click to the activity's onClick(View). The clickable views are kept in private fields so
 * that unbind() can remove their listeners after nulling the activity's fields, and unbind()
 * throws on a second call.
 */
package com.dalvalia.onemsoffice.activity;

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
  /**
   * Null after unbind(); the check there relies on it.
   */
  private ResultActivity target;

  private View viewRlBack;

  private View viewTvCtk;

  private View viewTvMnks;

  private View viewTvKsjl;

  private View viewRlDesc1;

  private View viewRlDesc2;

  private View viewThisPractice;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor; ResultActivity binds right after setting its layout.
   */
  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from source, or bound to a view of another class, throws here, and the
    // message names the field.
    target.ksjgq = Utils.findRequiredViewAsType(source, R.id.ksjgq, "field 'ksjgq'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ksjg = Utils.findRequiredViewAsType(source, R.id.ksjg, "field 'ksjg'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_num_desc, "field 'tvNumDesc'", TextView.class);
    // The seven ids from here on match the @OnClick list of ResultActivity.onClick. Each debounced
    // listener passes the clicked view on, and onClick chooses its branch by that view's id.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ctk, "method 'onClick'");
    viewTvCtk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mnks, "method 'onClick'");
    viewTvMnks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ksjl, "method 'onClick'");
    viewTvKsjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc1, "method 'onClick'");
    viewRlDesc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc2, "method 'onClick'");
    viewRlDesc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.this_practice, "method 'onClick'");
    viewThisPractice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases target first, then clears the display fields, then detaches each listener. The
   * anonymous listeners capture target, so detaching them stops them from referencing the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // Guards against a second call, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ksjgq = null;
    target.tvNum = null;
    target.ksjg = null;
    target.rlTop = null;
    target.tvNumDesc = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvCtk.setOnClickListener(null);
    viewTvCtk = null;
    viewTvMnks.setOnClickListener(null);
    viewTvMnks = null;
    viewTvKsjl.setOnClickListener(null);
    viewTvKsjl = null;
    viewRlDesc1.setOnClickListener(null);
    viewRlDesc1 = null;
    viewRlDesc2.setOnClickListener(null);
    viewRlDesc2 = null;
    viewThisPractice.setOnClickListener(null);
    viewThisPractice = null;
  }
}
