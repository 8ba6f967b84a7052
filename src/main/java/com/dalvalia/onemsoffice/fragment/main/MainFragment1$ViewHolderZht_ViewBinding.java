/*
 * Binds the four views of one topic grid cell into a MainFragment1.ViewHolderZht when the holder's
 * constructor calls ButterKnife.bind, and nulls them again in unbind().
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MainFragment1$ViewHolderZht_ViewBinding implements Unbinder {
    private MainFragment1.ViewHolderZht target;

    @UiThread
    public MainFragment1$ViewHolderZht_ViewBinding(MainFragment1.ViewHolderZht target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the cell lacks that id, so a constructed
        // ViewHolderZht holds no null view until unbind() runs.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment1.ViewHolderZht target = this.target;
        // A second unbind() finds target already null and ends here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.tvTitle = null;
        target.tvSum = null;
        target.tvColor = null;
    }
}
