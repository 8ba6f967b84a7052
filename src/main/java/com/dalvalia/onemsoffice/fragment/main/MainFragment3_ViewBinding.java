/*
 * Connects MainFragment3 to its layout. The constructor fills the indicator, pager and in_dynamic
 * fields from the inflated view and sends debounced in_dynamic clicks to onViewClicked. unbind
 * clears those fields and the listener, and throws if it is called twice.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment3_ViewBinding implements Unbinder {
  private MainFragment3 target;

  private View inDynamicView;

  @UiThread
  public MainFragment3_ViewBinding(final MainFragment3 target, View source) {
    this.target = target;

    View view;
    target.communityIndicator = Utils.findRequiredViewAsType(source, R.id.community_indicator, "field 'communityIndicator'", MagicIndicator.class);
    target.communityViewPager = Utils.findRequiredViewAsType(source, R.id.community_view_pager, "field 'communityViewPager'", ViewPager2.class);
    // in_dynamic serves as both field and click source, so one lookup is cast for the field and
    // kept in inDynamicView for unbind.
    view = Utils.findRequiredView(source, R.id.in_dynamic, "field 'inDynamic' and method 'onViewClicked'");
    target.inDynamic = Utils.castView(view, R.id.in_dynamic, "field 'inDynamic'", ImageView.class);
    inDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment3 target = this.target;
    // Clearing target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityIndicator = null;
    target.communityViewPager = null;
    target.inDynamic = null;

    // Detaching the listener stops the released view from calling back into the fragment.
    inDynamicView.setOnClickListener(null);
    inDynamicView = null;
  }
}
