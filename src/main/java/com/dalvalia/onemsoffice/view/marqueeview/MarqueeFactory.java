/*
 * setData builds every item view up front through generateMarqueeItemView and keeps them in
 * holders. getMarqueeViews hands those same views to MarqueeView, so setData must run before the
 * factory is given to the view.
 */
package com.dalvalia.onemsoffice.view.marqueeview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the item views a MarqueeView flips through: one view per data item, made by
 * generateMarqueeItemView. A tap on an item reports its holder.
 */
public abstract class MarqueeFactory<V extends View, E> {
    private final List<ViewHolder<V, E>> holders = new ArrayList<>();
    private OnItemClickListener<V, E> onItemClickListener;

    protected abstract V generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // Old holders are cleared first, so a null list leaves the factory empty.
        holders.clear();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            E data = datas.get(i);
            // Every entry, duplicates included, gets its own view, in list order.
            V view = generateMarqueeItemView(data);
            final ViewHolder<V, E> holder = new ViewHolder<>(view);
            // The listener is read at click time, so setOnItemClickListener may come before or
            // after setData.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder);
                }
            });
            holders.add(holder);
        }
    }

    public List<V> getMarqueeViews() {
        // A new list on each call, holding the same view objects.
        List<V> views = new ArrayList<>();
        for (ViewHolder<V, E> holder : holders) {
            views.add(holder.view);
        }
        return views;
    }

    public void setOnItemClickListener(OnItemClickListener<V, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public final V view;

        public ViewHolder(V view) {
            this.view = view;
        }
    }
}
