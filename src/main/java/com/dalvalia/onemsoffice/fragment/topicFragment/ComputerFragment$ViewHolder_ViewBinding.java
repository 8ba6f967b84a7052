/*
 * Looks up the five text views of one download-list row and stores them on a
 * ComputerFragment.ViewHolder, then clears them again in unbind. ButterKnife.bind in the holder's
 * constructor builds this object, finding it by the holder's class name plus "_ViewBinding".
 */
package com.dalvalia.onemsoffice.fragment.topicFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ComputerFragment$ViewHolder_ViewBinding implements Unbinder {
    private ComputerFragment.ViewHolder target;

    @UiThread
    public ComputerFragment$ViewHolder_ViewBinding(ComputerFragment.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view there is not a TextView;
        // the quoted text names the field in that error.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
        target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
        target.itemCode = Utils.findRequiredViewAsType(source, R.id.item_code, "field 'itemCode'", TextView.class);
        target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", TextView.class);
        target.itemLink = Utils.findRequiredViewAsType(source, R.id.item_link, "field 'itemLink'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComputerFragment.ViewHolder target = this.target;
        // Clearing target before the fields means a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemDesc = null;
        target.itemCode = null;
        target.itemCopy = null;
        target.itemLink = null;
    }
}
