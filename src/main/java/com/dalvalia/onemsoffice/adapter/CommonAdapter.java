/*
 * Adds no behaviour: inflation, click wiring and binding all come from BaseRecyclerAdapter, and
 * subclasses implement createViewHolder as usual.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;

import java.util.List;

/**
 * The same list adapter as BaseRecyclerAdapter, under the name some screens use.
 */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {
    public CommonAdapter(Context context, List<T> list, int layoutResId) {
        super(context, list, layoutResId);
    }
}
