/*
 * Connects SetUpActivity's three view fields and its nine click targets to the inflated layout.
 * Every click goes to the single onViewClicked method, which switches on the view id. Construction
 * looks up each id in the decor view or a given root and throws when one is missing. unbind clears
 * the fields and detaches every listener set here, and it may run only once.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class SetUpActivity_ViewBinding implements Unbinder {

    private SetUpActivity activity;

    /**
     * One field per clicked view, so unbind can remove exactly the listeners added here.
     */
    private View headBackView;

    private View aboutUsView;

    private View privacyPolicyView;

    private View userAgreementView;

    private View feedbackView;

    private View clearCacheView;

    private View cancellationView;

    private View exitView;

    private View givePraiseView;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity activity) {
        // The decor view contains the content set by setContentView, so binding must follow that
        // call.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(final SetUpActivity activity, View source) {
        this.activity = activity;
        // Only liner_is_login, cache_size and head_title become fields; the other ids are bound
        // only for clicks.
        activity.linerIsLogin = Utils.findRequiredViewAsType(source, R.id.liner_is_login, "field 'linerIsLogin'", LinearLayout.class);
        activity.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
        activity.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        headBackView = view;
        // Every listener forwards to the same method. The debouncing wrapper drops a repeat click
        // that lands before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_privacy_policy, "method 'onViewClicked'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_user_agreement, "method 'onViewClicked'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_clear_cache, "method 'onViewClicked'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_cancellation, "method 'onViewClicked'");
        cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_exit, "method 'onViewClicked'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment5_give_praise, "method 'onViewClicked'");
        givePraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetUpActivity target = activity;
        // A second call throws IllegalStateException rather than touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.linerIsLogin = null;
        target.cacheSize = null;
        target.headTitle = null;

        // Removing the listeners means the views no longer hold references to this binding or to
        // the activity.
        headBackView.setOnClickListener(null);
        headBackView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        cancellationView.setOnClickListener(null);
        cancellationView = null;
        exitView.setOnClickListener(null);
        exitView = null;
        givePraiseView.setOnClickListener(null);
        givePraiseView = null;
    }
}
