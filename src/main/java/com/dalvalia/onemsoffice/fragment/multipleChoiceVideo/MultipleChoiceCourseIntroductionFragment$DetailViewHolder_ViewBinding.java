/*
 * Connects a course-introduction DetailViewHolder to the four views of one lesson row, looked up
 * inside that row's view, and clears them again in unbind(). A missing id, or a view of another
 * class, throws IllegalStateException during construction. unbind() sets this.target to null
 * first, so a second call throws instead of touching the holder again.
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MultipleChoiceCourseIntroductionFragment$DetailViewHolder_ViewBinding implements Unbinder {
    private MultipleChoiceCourseIntroductionFragment.DetailViewHolder target;

    @UiThread
    public MultipleChoiceCourseIntroductionFragment$DetailViewHolder_ViewBinding(
            MultipleChoiceCourseIntroductionFragment.DetailViewHolder target, View source) {
        this.target = target;

        target.detailTitle = Utils.findRequiredViewAsType(source, R.id.item_detail_live_title, "field 'detailTitle'", TextView.class);
        target.detailTime = Utils.findRequiredViewAsType(source, R.id.item_detail_live_time, "field 'detailTime'", TextView.class);
        target.liveAudition = Utils.findRequiredViewAsType(source, R.id.live_audition, "field 'liveAudition'", TextView.class);
        // The play area must be a LinearLayout in the row layout, or this typed lookup throws.
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceCourseIntroductionFragment.DetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailTitle = null;
        target.detailTime = null;
        target.liveAudition = null;
        target.play = null;
    }
}
