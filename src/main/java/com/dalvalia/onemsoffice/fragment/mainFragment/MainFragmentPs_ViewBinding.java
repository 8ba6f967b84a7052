/*
 * Looks up the pager and tab indicator in MainFragmentPs's layout and stores them in its fields,
 * which setupTabs then uses; unbind nulls both and may run only once.
 */
package com.dalvalia.onemsoffice.fragment.mainFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragmentPs_ViewBinding implements Unbinder {
  private MainFragmentPs target;

  @UiThread
  public MainFragmentPs_ViewBinding(MainFragmentPs target, View source) {
    this.target = target;

    target.psViewPager = Utils.findRequiredViewAsType(source, R.id.psViewPager, "field 'psViewPager'", ViewPager2.class);
    target.psIndicator = Utils.findRequiredViewAsType(source, R.id.psIndicator, "field 'psIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentPs target = this.target;
    // A second call throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psViewPager = null;
    target.psIndicator = null;
  }
}
