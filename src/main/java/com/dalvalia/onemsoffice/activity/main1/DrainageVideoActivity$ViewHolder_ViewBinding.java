/*
 * Looks up a course row's title, free-trial badge and nested RecyclerView by id and assigns them
 * to a DrainageVideoActivity.ViewHolder. unbind() nulls those three fields and drops the target.
 */
package com.dalvalia.onemsoffice.activity.main1;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class DrainageVideoActivity$ViewHolder_ViewBinding implements Unbinder {
    private DrainageVideoActivity.ViewHolder target;

    @UiThread
    public DrainageVideoActivity$ViewHolder_ViewBinding(DrainageVideoActivity.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type, and the message names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
        target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
        target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrainageVideoActivity.ViewHolder target = this.target;
        // The first unbind nulls target, so calling unbind again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.freeAudition = null;
        target.courseRecycle = null;
    }
}
