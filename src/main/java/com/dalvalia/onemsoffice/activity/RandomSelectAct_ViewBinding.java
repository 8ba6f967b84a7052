/*
 * Connects a RandomSelectAct instance to its layout. The constructor looks up each required view
 * by id and stores the typed ones in the activity's fields. It gives ten views a listener that
 * forwards every click to the activity's single onClick(View). Four of those clickable views
 * (back, pay deposit, right button, add study group) get a listener but no activity field.
 * unbind() reverses the work by nulling the activity's fields and removing every listener, and it
 * may run only once per binding.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;
import androidx.viewpager.widget.ViewPager;

public class RandomSelectAct_ViewBinding implements Unbinder {
  /**
   * Bound activity. The constructor sets it and unbind() clears it, so a null value here means the
   * bindings were already released.
   */
  private RandomSelectAct target;

  /**
   * This and the other view* fields hold the clickable views only so that unbind() can detach
   * their listeners. Being private, they are read nowhere else.
   */
  private View viewTvCollect;

  private View viewTvAnwerMode;

  private View viewTvStudyMode;

  private View viewTvJoin;

  private View viewTvDelete;

  private View viewRlDelete;

  private View viewBack;

  private View viewTvPayDeposit;

  private View viewRightBtn;

  private View viewAddStudyGroup;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  @UiThread
  public RandomSelectAct_ViewBinding(RandomSelectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomSelectAct_ViewBinding(final RandomSelectAct target, View source) {
    this.target = target;

    View view;
    target.mIndexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'mIndexViewpager'", ViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.activity_selection_action, "field 'parent'", RelativeLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNoData'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'mTvNoData'", TextView.class);
    // When a view is both a field and a click target, it is looked up once, cast for the field,
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onClick'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    viewTvCollect = view;
    // Every listener here calls the same target.onClick, so the activity must tell the ten sources
    // apart by v.getId(). The debouncing base class drops a further click that arrives before it
    // re-enables itself on a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anwer_mode, "field 'tvAnwerMode' and method 'onClick'");
    target.tvAnwerMode = Utils.castView(view, R.id.tv_anwer_mode, "field 'tvAnwerMode'", TextView.class);
    viewTvAnwerMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_mode, "field 'tvStudyMode' and method 'onClick'");
    target.tvStudyMode = Utils.castView(view, R.id.tv_study_mode, "field 'tvStudyMode'", TextView.class);
    viewTvStudyMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'mTvPos'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCounttime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCounttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete' and method 'onClick'");
    target.rlDelete = Utils.castView(view, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    viewRlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views have no field in the activity, only a click handler, so the matching
    // view* field is the only reference this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_deposit, "method 'onClick'");
    viewTvPayDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightbtn, "method 'onClick'");
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_study_group, "method 'onClick'");
    viewAddStudyGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomSelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front: from here on this binding counts as released, and any later unbind() call
    // throws.
    this.target = null;

    target.mIndexViewpager = null;
    target.parent = null;
    target.mLlNoData = null;
    target.mTvNoData = null;
    target.mTvCollect = null;
    target.tvAnwerMode = null;
    target.tvStudyMode = null;
    target.mTvPos = null;
    target.tvError = null;
    target.tvRight = null;
    target.tvJoin = null;
    target.tvCounttime = null;
    target.tvDelete = null;
    target.rlMode = null;
    target.rlDelete = null;

    // Removing each listener matters because the anonymous listeners capture target. Left on views
    // that outlive the activity, they would keep the activity reachable.
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvAnwerMode.setOnClickListener(null);
    viewTvAnwerMode = null;
    viewTvStudyMode.setOnClickListener(null);
    viewTvStudyMode = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewRlDelete.setOnClickListener(null);
    viewRlDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvPayDeposit.setOnClickListener(null);
    viewTvPayDeposit = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewAddStudyGroup.setOnClickListener(null);
    viewAddStudyGroup = null;
  }
}
