/*
 * Builds the full-screen video feed pages. Each item_tik_tok page shows the cover in the
 * TikTokView thumbnail, the author's portrait and name, the description, three counts passed
 * through CommonUtils.formatCount, and like and collect icons chosen from the item's flags. Every
 * bind records the position in the holder and re-attaches five click handlers that all report to
 * one ActionListener. The like and collect callbacks also receive the icon and count views of the
 * page.
 */
package com.dalvalia.onemsoffice.adapter.ps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.ps.TiktokBean;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;
import com.dalvalia.onemsoffice.view.ps.TikTokView;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Full-screen short-video pages for a vertical ViewPager2. Each page's item view carries its
 * VideoViewHolder as tag, so the screen can find the page to put the player into. isLike and
 * isCollect: 2 = done, anything else = not done.
 */
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoViewHolder> {
    private final Context context;
    /**
     * The caller's list, read live; null gives zero pages.
     */
    private final List<TiktokBean.DataBean> videos;
    /**
     * Read at tap time, not bind time, so a listener set after pages are bound still takes effect.
     * While it is null, every tap does nothing.
     */
    private ActionListener actionListener;

    public interface ActionListener {
        void onItemClick(View view, int position);

        void onAvatarClick(View view, int position);

        void onCommentClick(View view, int position);

        void onLikeClick(ImageView icon, TextView count, int position);

        void onCollectClick(ImageView icon, TextView count, int position);
    }

    public TikTokAdapter(Context context, List<TiktokBean.DataBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        TiktokBean.DataBean item = videos.get(position);
        // The handlers below read this field instead of a captured local, so each rebind updates
        // the position that all five of them report.
        holder.adapterPosition = position;
        holder.itemView.setTag(holder);
        ImageLoader.loadImage(context, item.getVideoCover(), holder.tikTokView.getThumb());
        ImageLoader.loadImage(context, item.getUserPortrait(), holder.avatar);
        holder.name.setText(item.getUserName());
        holder.desc.setText(item.getDesc());
        holder.likeCount.setText(CommonUtils.formatCount(item.getLikeNum()));
        holder.collectCount.setText(CommonUtils.formatCount(item.getCollectNum()));
        holder.commentCount.setText(CommonUtils.formatCount(item.getCommentNum()));
        // For example, isLike 2 shows icon_ps_video_loved, while 0, 1 or any other value shows
        // icon_ps_video_love. isCollect follows the same rule with the collect icons.
        holder.likeIcon.setImageResource(item.getIsLike() == 2 ? R.mipmap.icon_ps_video_loved : R.mipmap.icon_ps_video_love);
        holder.collectIcon.setImageResource(item.getIsCollect() == 2 ? R.mipmap.icon_ps_video_collected : R.mipmap.icon_ps_video_collect);

        // New lambdas replace the previous ones on every bind. Each one captures the holder, so a
        // recycled page reports the position it is bound to now.
        holder.itemView.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onItemClick(v, holder.adapterPosition);
        });
        holder.avatar.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAvatarClick(v, holder.adapterPosition);
        });
        holder.comment.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onCommentClick(v, holder.adapterPosition);
        });
        holder.like.setOnClickListener(v -> {
            // Passes the icon and count views along with the position, so the listener can change
            // what this page shows without going through the adapter.
            if (actionListener != null) actionListener.onLikeClick(holder.likeIcon, holder.likeCount, holder.adapterPosition);
        });
        holder.collect.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onCollectClick(holder.collectIcon, holder.collectCount, holder.adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Position of the latest bind, read by the click handlers. It is public, so code that gets
         * the holder back from the item view's tag can read it as well.
         */
        public int adapterPosition;
        public TikTokView tikTokView;
        /**
         * This adapter looks the view up but never writes to it.
         */
        public FrameLayout container;
        public CircleImageView avatar;
        public TextView name;
        public TextView desc;
        public View like;
        public ImageView likeIcon;
        public TextView likeCount;
        public View comment;
        public TextView commentCount;
        public View collect;
        public ImageView collectIcon;
        public TextView collectCount;

        public VideoViewHolder(@NonNull View v) {
            super(v);
            container = v.findViewById(R.id.tiktok_container);
            tikTokView = v.findViewById(R.id.tiktok_view);
            avatar = v.findViewById(R.id.tiktok_avatar);
            name = v.findViewById(R.id.tiktok_name);
            desc = v.findViewById(R.id.tiktok_desc);
            like = v.findViewById(R.id.tiktok_like);
            likeIcon = v.findViewById(R.id.tiktok_like_icon);
            likeCount = v.findViewById(R.id.tiktok_like_count);
            comment = v.findViewById(R.id.tiktok_comment);
            commentCount = v.findViewById(R.id.tiktok_comment_count);
            collect = v.findViewById(R.id.tiktok_collect);
            collectIcon = v.findViewById(R.id.tiktok_collect_icon);
            collectCount = v.findViewById(R.id.tiktok_collect_count);
        }
    }
}
