/*
 * Binds the comment row holder's eight view fields to views found by id in a row layout, and
 * clears them again. The constructor looks up each id under the given source view and checks its
 * type. unbind may be called only once after that: it detaches the target and nulls every field,
 * and a second call throws.
 */
package com.dalvalia.onemsoffice.activity.main3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicInfoActivity$ViewHolder_ViewBinding implements Unbinder {
    private DynamicInfoActivity.ViewHolder target;

    @UiThread
    public DynamicInfoActivity$ViewHolder_ViewBinding(DynamicInfoActivity.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, citing the quoted field name, when the id is missing under source.
        // So a row layout lacking any of these eight ids cannot be bound.
        target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", CircleImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
        target.itemLikeNum = Utils.findRequiredViewAsType(source, R.id.item_like_num, "field 'itemLikeNum'", TextView.class);
        target.itemLeaveMessageNum = Utils.findRequiredViewAsType(source, R.id.item_leave_message_num, "field 'itemLeaveMessageNum'", TextView.class);
        target.itemCommentsName = Utils.findRequiredViewAsType(source, R.id.item_comments_name, "field 'itemCommentsName'", TextView.class);
        target.itemCommentsContent = Utils.findRequiredViewAsType(source, R.id.item_comments_content, "field 'itemCommentsContent'", TextView.class);
        target.itemOtherComments = Utils.findRequiredViewAsType(source, R.id.item_other_comments, "field 'itemOtherComments'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicInfoActivity.ViewHolder target = this.target;
        // The target is dropped before the fields are cleared. A repeated unbind therefore fails
        // here instead of running again, and the holder stops referencing the row's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemHead = null;
        target.itemName = null;
        target.itemContent = null;
        target.itemLikeNum = null;
        target.itemLeaveMessageNum = null;
        target.itemCommentsName = null;
        target.itemCommentsContent = null;
        target.itemOtherComments = null;
    }
}
