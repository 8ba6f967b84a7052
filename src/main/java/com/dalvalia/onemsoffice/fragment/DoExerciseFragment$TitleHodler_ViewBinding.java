/*
 * Binds the CheckedTextView with id tv_title in an option row into a TitleHodler's mTvTitle field,
 * and clears that field again when unbind is called.
 */
package com.dalvalia.onemsoffice.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class DoExerciseFragment$TitleHodler_ViewBinding implements Unbinder {
    private DoExerciseFragment.TitleHodler target;

    @UiThread
    public DoExerciseFragment$TitleHodler_ViewBinding(DoExerciseFragment.TitleHodler target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoExerciseFragment.TitleHodler target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
