/*
 * Connects CouponDialog's two text fields and its close and claim buttons to views found under a
 * given root, sends both clicks to onViewClicked, and undoes all of this in unbind.
 */
package com.dalvalia.onemsoffice.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class CouponDialog_ViewBinding implements Unbinder {
    private CouponDialog target;

    private View viewCouponClose;
    private View viewCouponReceive;

    @UiThread
    public CouponDialog_ViewBinding(CouponDialog target) {
        // With no root given, views are looked up in the dialog window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDialog_ViewBinding(final CouponDialog target, View source) {
        this.target = target;

        View view;
        target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
        target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
        // The claim and close buttons have no field in the dialog; their views are kept here only
        // so unbind can remove the listeners.
        view = Utils.findRequiredView(source, R.id.coupon_receive, "method 'onViewClicked'");
        viewCouponReceive = view;
        // The debounced listener ignores clicks that arrive in quick succession, so a fast double
        // tap does not send two claim requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_close, "method 'onViewClicked'");
        viewCouponClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponTitle = null;
        target.couponMoney = null;

        viewCouponReceive.setOnClickListener(null);
        viewCouponReceive = null;
        viewCouponClose.setOnClickListener(null);
        viewCouponClose = null;
    }
}
