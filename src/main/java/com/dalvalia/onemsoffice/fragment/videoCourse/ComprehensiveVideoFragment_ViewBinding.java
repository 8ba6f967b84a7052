/*
 * Attaches a ComprehensiveVideoFragment to its layout. Twelve views go into the fragment's fields,
 * and four views get click listeners: three pass the view to onClick(View), and the no-data text
 * calls onViewClicked() with no argument. Each click view is kept in its own field so unbind() can
 * detach its listener and let go of the fragment. Binding must follow inflation, and unbind works
 * only once.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.view.SampleVideo;

/**
 * Binder for ComprehensiveVideoFragment's views and clicks, in the form ButterKnife generates.
 */
public class ComprehensiveVideoFragment_ViewBinding implements Unbinder {
  private ComprehensiveVideoFragment target;

  /**
   * Click views are kept only for unbind; each is nulled there after its listener is removed.
   */
  private View viewKcLb;
  private View viewKcDesc;
  private View viewKcXz;
  private View viewNoDataDesc;

  @UiThread
  public ComprehensiveVideoFragment_ViewBinding(final ComprehensiveVideoFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is absent or when the view's class differs from the field's, for
    // example if video_player were not a SampleVideo.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleVideo.class);
    target.kcLb = Utils.findRequiredViewAsType(source, R.id.kc_lb, "field 'kcLb'", CheckedTextView.class);
    target.kcDesc = Utils.findRequiredViewAsType(source, R.id.kc_desc, "field 'kcDesc'", CheckedTextView.class);
    target.kcXz = Utils.findRequiredViewAsType(source, R.id.kc_xz, "field 'kcXz'", CheckedTextView.class);
    target.lbRecycle = Utils.findRequiredViewAsType(source, R.id.lb_recycle, "field 'lbRecycle'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.kcRecycle = Utils.findRequiredViewAsType(source, R.id.kc_recycle, "field 'kcRecycle'", RecyclerView.class);
    target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    target.noDataDesc = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noDataDesc'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.llChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    target.linZb = Utils.findRequiredViewAsType(source, R.id.lin_zb, "field 'linZb'", LinearLayout.class);
    // kc_lb, kc_desc and kc_xz are looked up a second time for their listeners. They are the same
    // views already stored in kcLb, kcDesc and kcXz, and onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.kc_lb, "method 'onClick'");
    viewKcLb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc_desc, "method 'onClick'");
    viewKcDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc_xz, "method 'onClick'");
    viewKcXz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // noDataDesc is both a field and this click view; the tapped view is not passed on, so
    // onViewClicked cannot tell where the click came from.
    view = Utils.findRequiredView(source, R.id.no_data_desc, "method 'onViewClicked'");
    viewNoDataDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprehensiveVideoFragment target = this.target;
    // Clearing target first makes a repeat call throw here rather than fail on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.kcLb = null;
    target.kcDesc = null;
    target.kcXz = null;
    target.lbRecycle = null;
    target.tvDesc = null;
    target.kcRecycle = null;
    target.noNetwork = null;
    target.noDataDesc = null;
    target.noData = null;
    target.llChecked = null;
    target.linZb = null;

    // Dropping each listener removes its captured reference to the fragment, so a view that
    // outlives the fragment does not keep it alive.
    viewKcLb.setOnClickListener(null);
    viewKcLb = null;
    viewKcDesc.setOnClickListener(null);
    viewKcDesc = null;
    viewKcXz.setOnClickListener(null);
    viewKcXz = null;
    viewNoDataDesc.setOnClickListener(null);
    viewNoDataDesc = null;
  }
}
