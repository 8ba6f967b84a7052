/*
 * Lists the videos of one group inside a group row, showing each video's subject name taken from
 * its type. group is the row's index in the fragment's complexModes. ExamItemClickListener
 * combines it with the click position to find the video.
 */
package com.dalvalia.onemsoffice.fragment.videoCourse;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.mode.ExamVideoMode;

import java.util.List;

class ExamAdapter extends BaseRecyclerAdapter<ExamVideoMode> {
    final int group;
    final ComplexAdapter complexAdapter;
    ExamAdapter(ComplexAdapter complexAdapter,Context context, List<ExamVideoMode> list, int layoutResId, int i) {
        super(context, list, layoutResId);
        this.complexAdapter=complexAdapter;
        group = i;
    }

    @Override
    protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
        // Holders are inner instances of the fragment, reached through the owning ComplexAdapter.
        return complexAdapter.fragment.new TitleHodler2(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, ExamVideoMode item) {
        super.bindViewHolder(viewHolder, position, item);

        ComprehensiveVideoFragment.TitleHodler2 holder = (ComprehensiveVideoFragment.TitleHodler2) viewHolder;

        holder.xTitle.setText(complexAdapter.fragment.getTypeName(item.getType()));

        // A new listener is set on every bind, so it always refers to the holder being bound.
        holder.setItemClickListener(new ExamItemClickListener(this,holder));
    }
}
