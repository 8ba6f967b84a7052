/*
 * Links BaseWebActivity's annotated fields and its click handler to views. The constructor finds
 * each view by id under the given root, assigns it to the activity's field, and wires the header
 * back view to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.dalvalia.onemsoffice.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class BaseWebActivity_ViewBinding implements Unbinder {

    private BaseWebActivity target;
    private View headBackView;

    @UiThread
    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        // With no root given, the activity's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
        // Kept so unbind can clear it; null afterwards marks the binding as cleared.
        this.target = target;

        // Find fields
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, naming the field in the message.
        target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'webProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.noImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noImage'", ImageView.class);
        target.noTips = Utils.findRequiredViewAsType(source, R.id.no_data_desc, "field 'noTips'", TextView.class);
        target.noLiner = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noLiner'", LinearLayout.class);

        View view;
        // Methods
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        headBackView = view;
        // The debouncing listener drops taps that come before the previous tap's reset runs, so a
        // burst of quick taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final BaseWebActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Unbind fields
        target.headTitle = null;
        target.webProgressBar = null;
        target.webView = null;
        target.noImage = null;
        target.noTips = null;
        target.noLiner = null;

        // headBackView is kept only so its listener can be removed here.
        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
