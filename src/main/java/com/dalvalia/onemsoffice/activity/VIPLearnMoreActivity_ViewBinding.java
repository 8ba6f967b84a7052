/*
 * Connects a VIPLearnMoreActivity to its layout. The constructor looks up each required view by
 * id, stores typed references in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's onViewClicked(View). The four clickable views are also kept
 * here, so that unbind(), called once when the screen is torn down, can detach their listeners and
 * drop every field reference.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class VIPLearnMoreActivity_ViewBinding implements Unbinder {
  private VIPLearnMoreActivity target;

  /**
   * These fields keep the click sources. The back and iv_start views have no field on the
   * activity, so these references are the only way unbind() can reach their listeners.
   */
  private View viewTabLink;

  private View viewBack;

  private View viewBtnBuyPc;

  private View viewIvStart;

  @UiThread
  public VIPLearnMoreActivity_ViewBinding(VIPLearnMoreActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content. A missing id makes findRequiredView throw an exception carrying the
    // quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPLearnMoreActivity_ViewBinding(final VIPLearnMoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.selectPcType = Utils.findRequiredViewAsType(source, R.id.select_pc_type, "field 'selectPcType'", ImageView.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tv_learn_more, "field 'tvLearnMore'", TextView.class);
    target.ivTabIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_icon_1, "field 'ivTabIcon1'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // Lookup and type check are split between findRequiredView and castView, so the same view can
    // be stored as a RelativeLayout and also given a listener. A wrong widget type in the layout
    // fails at castView.
    view = Utils.findRequiredView(source, R.id.tab_link, "field 'tabLink' and method 'onViewClicked'");
    target.tabLink = Utils.castView(view, R.id.tab_link, "field 'tabLink'", RelativeLayout.class);
    viewTabLink = view;
    // The debounced listener drops extra clicks that arrive before the current one has been
    // handled, so a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_pc, "field 'btnBuyPc' and method 'onViewClicked'");
    target.btnBuyPc = Utils.castView(view, R.id.btn_buy_pc, "field 'btnBuyPc'", Button.class);
    viewBtnBuyPc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlComputerVideo = Utils.findRequiredViewAsType(source, R.id.rl_computer_video, "field 'rlComputerVideo'", RelativeLayout.class);
    // The field yjshy is filled from the id yjsvip. Because the names differ, renaming one does
    // not rename the other.
    target.yjshy = Utils.findRequiredViewAsType(source, R.id.yjsvip, "field 'yjshy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onViewClicked'");
    viewIvStart = view;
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
    VIPLearnMoreActivity target = this.target;
    // A second unbind() fails here, because target is cleared on the first call and the listener
    // fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.selectPcType = null;
    target.tvLearnMore = null;
    target.ivTabIcon1 = null;
    target.tvIndex = null;
    target.tabLink = null;
    target.btnBuyPc = null;
    target.rlComputerVideo = null;
    target.yjshy = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewTabLink.setOnClickListener(null);
    viewTabLink = null;
    viewBtnBuyPc.setOnClickListener(null);
    viewBtnBuyPc = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;
  }
}
