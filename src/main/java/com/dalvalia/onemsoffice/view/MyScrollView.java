/*
 * Extends NestedScrollView to pass each scroll position change to one optional listener, after the
 * base class has handled it.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {

    private OnScrollChangedListener l;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onScrollChanged(int x, int t, int ox, int ot) {
        super.onScrollChanged(x, t, ox, ot);
        if (null != l) {
            l.onScrollChanged2(x, t, ox, ot);
        }
    }

    public void setOnScrollChanged(OnScrollChangedListener l) {
        this.l = l;
    }


    public interface OnScrollChangedListener {
        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }
}
