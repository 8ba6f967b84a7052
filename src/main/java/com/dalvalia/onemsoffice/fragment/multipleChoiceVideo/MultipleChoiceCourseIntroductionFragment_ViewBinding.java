/*
 * Connects MultipleChoiceCourseIntroductionFragment to the list view and the no-network view of
 * its inflated layout, and clears both fields in unbind(). Construction throws
 * IllegalStateException if either id is missing or its view has another class. unbind() is
 * single-use, and a second call throws "Bindings already cleared."
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MultipleChoiceCourseIntroductionFragment_ViewBinding implements Unbinder {

    private MultipleChoiceCourseIntroductionFragment target;

    @UiThread
    public MultipleChoiceCourseIntroductionFragment_ViewBinding(
        MultipleChoiceCourseIntroductionFragment target, View source
    ) {
        this.target = target;

        target.recycleLive = Utils.findRequiredViewAsType(source, R.id.recycle_live, "field 'recycleLive'", RecyclerView.class);
        target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceCourseIntroductionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields is what makes the repeated-call check above work.
        this.target = null;

        target.recycleLive = null;
        target.noNetwork = null;
    }
}
