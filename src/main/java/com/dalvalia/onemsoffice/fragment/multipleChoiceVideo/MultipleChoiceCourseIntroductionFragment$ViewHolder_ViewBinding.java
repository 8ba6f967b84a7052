/*
 * Connects a course-introduction ViewHolder to one chapter row's badge image, checkable title and
 * nested RecyclerView, found inside that row's view, and releases them in unbind(). A lookup
 * throws IllegalStateException if its id is missing or its view has another class. unbind() may
 * run only once, and a second call throws.
 */
package com.dalvalia.onemsoffice.fragment.multipleChoiceVideo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MultipleChoiceCourseIntroductionFragment$ViewHolder_ViewBinding implements Unbinder {
    private MultipleChoiceCourseIntroductionFragment.ViewHolder target;

    @UiThread
    public MultipleChoiceCourseIntroductionFragment$ViewHolder_ViewBinding(
            MultipleChoiceCourseIntroductionFragment.ViewHolder target, View source) {
        this.target = target;

        target.freeAudition = Utils.findRequiredViewAsType(source, R.id.free_audition, "field 'freeAudition'", ImageView.class);
        // Must be a CheckedTextView, because the fragment toggles its checked state to expand and
        // collapse the chapter.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CheckedTextView.class);
        target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.course_recycle, "field 'courseRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceCourseIntroductionFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.freeAudition = null;
        target.title = null;
        target.courseRecycle = null;
    }
}
