/*
 * Connects TestRecordsActivity to its layout. The constructor fills the activity's view fields and
 * routes clicks on tv_collect and head_back to onViewClicked; unbind clears those fields and
 * listeners. tv_collect is kept both in the activity and here as tvCollectView. unbind nulls the
 * activity field first and then removes the listener through this object's own copy.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TestRecordsActivity_ViewBinding implements Unbinder {
  private TestRecordsActivity target;

  private View tvCollectView;

  private View backView;

  @UiThread
  public TestRecordsActivity_ViewBinding(TestRecordsActivity target) {
    // The activity form searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestRecordsActivity_ViewBinding(final TestRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.indexViewpager = Utils.findRequiredViewAsType(source, R.id.index_viewpager, "field 'indexViewpager'", ViewPager.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    // tv_collect is looked up once and used both as the tvCollect field and as a click source. A
    // missing id or a view that is not a TextView throws here, with the description string in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    backView = view;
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
    TestRecordsActivity target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.indexViewpager = null;
    target.tvPos = null;
    target.tvCollect = null;

    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
