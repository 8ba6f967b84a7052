/*
 * Binds the four TextViews of a transcript list row onto TranscriptActivity.ViewHolder, and unbind
 * clears them again. ButterKnife.bind(this, view) in the holder's constructor reaches this class
 * by name, so the holder's fields are filled only after that constructor has run with the row's
 * root view.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class TranscriptActivity$ViewHolder_ViewBinding implements Unbinder {
    private TranscriptActivity.ViewHolder target;

    @UiThread
    public TranscriptActivity$ViewHolder_ViewBinding(TranscriptActivity.ViewHolder target, View source) {
        this.target = target;

        target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
        target.itemTotalTime = Utils.findRequiredViewAsType(source, R.id.item_total_time, "field 'itemTotalTime'", TextView.class);
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
        target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TranscriptActivity.ViewHolder target = this.target;
        // A second unbind throws because the first one nulled target, and this.target is nulled
        // before the fields so that check keeps working.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemScore = null;
        target.itemTotalTime = null;
        target.itemTime = null;
        target.itemState = null;
    }
}
