/*
 * Binds a MainFragment2's indicator and pager fields from its inflated view, and clears them again
 * in unbind, which throws if run a second time.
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

public class MainFragment2_ViewBinding implements Unbinder {
    private MainFragment2 target;

    @UiThread
    public MainFragment2_ViewBinding(MainFragment2 target, View source) {
        this.target = target;

        // Both ids must exist with exactly these types, or the lookup throws before the fragment's
        // setup code can use them.
        target.courseIndicator = Utils.findRequiredViewAsType(source, R.id.course_indicator, "field 'courseIndicator'", MagicIndicator.class);
        target.courseViewPager = Utils.findRequiredViewAsType(source, R.id.course_view_pager, "field 'courseViewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseIndicator = null;
        target.courseViewPager = null;
    }
}
