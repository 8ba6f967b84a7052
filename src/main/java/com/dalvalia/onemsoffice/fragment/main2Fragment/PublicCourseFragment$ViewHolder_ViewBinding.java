/*
 * Binds the seven views of one course row into a PublicCourseFragment.ViewHolder by their ids, and
 * clears those fields again on unbind. The constructor does all the binding, so unbind only works
 * after it has run, and only once per binding.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublicCourseFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null here marks the bindings as already cleared.
     */
    private PublicCourseFragment.ViewHolder target;

    @UiThread
    public PublicCourseFragment$ViewHolder_ViewBinding(PublicCourseFragment.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or has another
        // view type; the quoted field name only appears in that error text.
        target.linerClick = Utils.findRequiredViewAsType(source, R.id.liner_click, "field 'linerClick'", LinearLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
        target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
        target.itemTeacherHead = Utils.findRequiredViewAsType(source, R.id.item_teacher_head, "field 'itemTeacherHead'", CircleImageView.class);
        target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
        target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicCourseFragment.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulls target
        // before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linerClick = null;
        target.itemTitle = null;
        target.itemTime = null;
        target.itemOrderNum = null;
        target.itemTeacherHead = null;
        target.itemTeacherName = null;
        target.itemState = null;
    }
}
