/*
 * Binds each past-exam group in the fragment's list to a row that holds a checkable title and a
 * nested vertical list of that group's videos. Holders come from the fragment's TitleHodler inner
 * class. Each bind builds a fresh ExamAdapter over complexModes.get(position).getData(). Clicks on
 * the row go to TitleClickListener, which opens or closes the nested list.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.mode.ComplexMode;

import java.util.List;

class ComplexAdapter extends BaseRecyclerAdapter<ComplexMode> {
    final ComprehensiveVideoFragment fragment;
    ComplexAdapter(ComprehensiveVideoFragment fragment,Context context, List list, int layoutResId) {
        super(context, list, layoutResId);
        this.fragment=fragment;
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
        // Holders are inner instances of the fragment, so every holder is tied to the fragment
        // this adapter was built with.
        return fragment.new TitleHodler(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, ComplexMode item) {
        ComprehensiveVideoFragment.TitleHodler holder = (ComprehensiveVideoFragment.TitleHodler) viewHolder;
        // Row titles number from one, so position 0 shows the prefix followed by 1.
        holder.mTvTitle.setText("历年真题" + (position + 1));
        // Only the first row is checked and expanded here. Other rows are reset to unchecked
        // and collapsed.
        if (position < 1) {
            holder.mTvTitle.setChecked(true);
            holder.xRecycle.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setChecked(false);
            holder.xRecycle.setVisibility(View.GONE);
        }
        // The fragment field is overwritten on every bind, so it refers only to the adapter of the
        // row bound last. The position becomes that ExamAdapter's group.
        fragment.examAdapter = new ExamAdapter(this,fragment.getActivity(), fragment.complexModes.get(position).getData(), R.layout.test_item2, position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setReverseLayout(false);
        holder.xRecycle.setLayoutManager(linearLayoutManager);

        holder.xRecycle.setAdapter(fragment.examAdapter);

        holder.setItemClickListener(new TitleClickListener(this,holder));
    }
}
