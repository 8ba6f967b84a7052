/*
 * Generic RecyclerView adapter that inflates the same layout for every row and passes each new
 * view to a subclass's createViewHolder. On every bind it first gives the shared click listener to
 * rows whose holder is a BaseViewHolder2, then calls bindViewHolder with the item at that
 * position. Because of that order, a listener a subclass sets inside bindViewHolder replaces the
 * shared one. Both the count and the items are read from the caller's list on each call.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over one item layout. Subclasses make a row holder in createViewHolder and fill
 * it in bindViewHolder; the list is read live, so callers change it and call
 * notifyDataSetChanged().
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> list;
    protected int layoutResId;
    /**
     * Handed to holders only while it is non-null. Setting it to null later does not clear a
     * listener that holders already received on an earlier bind.
     */
    private BaseViewHolder2.OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list, int layoutResId) {
        this.context = context;
        this.list = list;
        this.layoutResId = layoutResId;
    }

    /**
     * Makes the holder of one inflated row.
     */
    protected abstract BaseViewHolder2 createViewHolder(View itemView, int viewType);

    /**
     * Fills one row. Subclasses that set their own click listener on the holder do it here.
     */
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, T item) {
    }

    /**
     * Taps on every row go to this listener, with the row's position.
     */
    public void setOnItemClickListener(BaseViewHolder2.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the layout's own layout params are applied.
        View itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseViewHolder2 get no listener from here; a subclass must wire
        // their clicks itself.
        if (holder instanceof BaseViewHolder2 && onItemClickListener != null) {
            ((BaseViewHolder2) holder).setItemClickListener(onItemClickListener);
        }
        bindViewHolder(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        // Positions passed to list.get are always below this count.
        return list == null ? 0 : list.size();
    }
}
