/*
 * Finds the detail row's title TextView and play RelativeLayout by id in the source view, stores
 * them on a DrainageVideoActivity.DetailViewHolder, and clears both fields again on unbind.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class DrainageVideoActivity$DetailViewHolder_ViewBinding implements Unbinder {
    private DrainageVideoActivity.DetailViewHolder target;

    @UiThread
    public DrainageVideoActivity$DetailViewHolder_ViewBinding(DrainageVideoActivity.DetailViewHolder target, View source) {
        this.target = target;

        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrainageVideoActivity.DetailViewHolder target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailTitle = null;
        target.play = null;
    }
}
