/*
 * Shows each video's cover and formatted like count in item_collect cells. The adapter itself is
 * the single click handler for every cell. onBindViewHolder writes the bound index into the tag,
 * and onClick reads it back and passes it to the listener.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of short videos: cover and like count. Each cell's position travels in its item view's
 * tag.
 */
public class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list, read live on each call; null gives an empty grid.
     */
    private ArrayList<TiktokBean.DataBean> videos;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, Integer position);
    }

    public CollectAdapter(Context context, ArrayList<TiktokBean.DataBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect, viewGroup, false);
        // Registered once for each created view. Recycled views keep this handler, so only the tag
        // changes between binds.
        view.setOnClickListener(this);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CollectViewHolder holder = (CollectViewHolder) viewHolder;
        // Rewritten on every bind, so a recycled cell reports its new index and not the one it had
        // before.
        holder.itemView.setTag(i);
        TiktokBean.DataBean bean = videos.get(i);
        ImageLoader.loadImage(context, bean.getVideoCover(), holder.cover);
        holder.likeNum.setText(CommonUtils.formatCount(bean.getLikeNum()));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer boxed from the int set in onBindViewHolder, so the cast holds
            // for any bound cell.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    static class CollectViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView likeNum;

        CollectViewHolder(View v) {
            super(v);
            cover = v.findViewById(R.id.iv_cover);
            likeNum = v.findViewById(R.id.tv_like_num);
        }
    }
}
