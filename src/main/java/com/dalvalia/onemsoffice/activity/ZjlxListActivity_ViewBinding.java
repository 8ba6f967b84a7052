/*
 * Connects ZjlxListActivity's view fields and back button to the inflated layout for ButterKnife.
 * The one-argument constructor searches the activity window's decor view, so setContentView must
 * have run first. The two-argument constructor assigns recyZjlxList and titleText and routes back
 * clicks to onViewClicked through ButterKnife's debouncing listener, which ignores rapid repeat
 * clicks. unbind clears those fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.dalvalia.onemsoffice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class ZjlxListActivity_ViewBinding implements Unbinder {
    private ZjlxListActivity target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewBack;

    @UiThread
    public ZjlxListActivity_ViewBinding(ZjlxListActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ZjlxListActivity_ViewBinding(ZjlxListActivity target, View source) {
        this.target = target;

        target.recyZjlxList = Utils.findRequiredViewAsType(source, R.id.recy_zjlx_list, "field 'recyZjlxList'", RecyclerView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZjlxListActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyZjlxList = null;
        target.titleText = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
