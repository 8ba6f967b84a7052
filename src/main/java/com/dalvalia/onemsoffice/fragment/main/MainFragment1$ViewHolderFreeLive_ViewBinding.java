/*
 * Binds the seven views of one free-live row into a MainFragment1.ViewHolderFreeLive and clears
 * them again. ButterKnife.bind(this, view) in the holder's constructor finds this class by its
 * name and runs the constructor below, which looks up each view by id inside the row. unbind()
 * later nulls the same fields and may run only once.
 */
package com.dalvalia.onemsoffice.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class MainFragment1$ViewHolderFreeLive_ViewBinding implements Unbinder {
    private MainFragment1.ViewHolderFreeLive target;

    @UiThread
    public MainFragment1$ViewHolderFreeLive_ViewBinding(MainFragment1.ViewHolderFreeLive target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the row or the view has another type, so every id here must exist in the
        // item layout.
        target.itemState = Utils.findRequiredViewAsType(source, R.id.tvFun1, "field 'itemState'", TextView.class);
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.tvFun2, "field 'itemTime'", TextView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tvFun3, "field 'itemTitle'", TextView.class);
        target.itemNum = Utils.findRequiredViewAsType(source, R.id.tvFun4, "field 'itemNum'", TextView.class);
        target.itemOrder = Utils.findRequiredViewAsType(source, R.id.tvFun5, "field 'itemOrder'", TextView.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.ivFun, "field 'itemImage'", ImageView.class);
        target.clickLive = Utils.findRequiredViewAsType(source, R.id.click_live, "field 'clickLive'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and the field nulled before the views are cleared, so a second
        // unbind() finds null and throws.
        MainFragment1.ViewHolderFreeLive target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemState = null;
        target.itemTime = null;
        target.itemTitle = null;
        target.itemNum = null;
        target.itemOrder = null;
        target.itemImage = null;
        target.clickLive = null;
    }
}
