/*
 * The holder registers itself as its item view's click handler when it is built. Its listener can
 * be replaced at any time and is read only when a tap arrives.
 */
package com.dalvalia.onemsoffice.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter. A tap on the row reports the row's adapter position to the
 * listener set last; with no listener the tap does nothing.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClickListener itemClickListener;

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time rather than saved at bind time, so a row moved by inserts or removals
        // reports its present index. The value is NO_POSITION while the row is being removed or
        // before layout, and such taps are dropped.
        int position = getAdapterPosition();
        if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(position, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
