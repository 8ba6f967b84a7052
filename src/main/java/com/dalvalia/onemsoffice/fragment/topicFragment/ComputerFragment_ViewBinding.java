/*
 * Looks up the six views ComputerFragment reads and assigns them to its @BindView fields: the
 * list, the four summary texts and the summary container. unbind sets them back to null.
 * ButterKnife.bind(this, view) in createView builds this object and returns it as the fragment's
 * Unbinder.
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComputerFragment_ViewBinding implements Unbinder {
    private ComputerFragment target;

    @UiThread
    public ComputerFragment_ViewBinding(ComputerFragment target, View source) {
        this.target = target;

        // Each lookup throws when source lacks the id or holds a view of another type. A layout
        // that drops one of these ids therefore fails at bind time rather than later on a null
        // field.
        target.downloadRecycle = Utils.findRequiredViewAsType(source, R.id.download_recycle, "field 'downloadRecycle'", RecyclerView.class);
        target.introductionTitle = Utils.findRequiredViewAsType(source, R.id.introduction_title, "field 'introductionTitle'", TextView.class);
        target.buyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'buyPrice'", TextView.class);
        target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
        target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
        target.linerDesc = Utils.findRequiredViewAsType(source, R.id.liner_desc, "field 'linerDesc'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComputerFragment target = this.target;
        // Clearing target before the fields means a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downloadRecycle = null;
        target.introductionTitle = null;
        target.buyPrice = null;
        target.buyNum = null;
        target.validity = null;
        target.linerDesc = null;
    }
}
