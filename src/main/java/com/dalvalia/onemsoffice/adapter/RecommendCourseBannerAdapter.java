/*
 * Builds the carousel pages for recommended-course entries in the com.youth.banner library, each
 * page pairing the entry's text with a user avatar. The library first asks onCreateHolder for a
 * holder over the item_banner layout, then calls onBindView with the entry for each slot. The
 * Context given at construction serves only ImageLoader when it loads the avatar.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.main1.RecommendCourse;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.List;

public class RecommendCourseBannerAdapter extends BannerAdapter<RecommendCourse.UserPurchaseInfoBean, RecommendCourseBannerAdapter.RecommendCourseViewHolder> {
    private Context context;

    public RecommendCourseBannerAdapter(List<RecommendCourse.UserPurchaseInfoBean> infoBeans, Context context) {
        super(infoBeans);
        this.context = context;
    }

    @Override
    public RecommendCourseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RecommendCourseViewHolder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    @Override
    public void onBindView(RecommendCourseViewHolder holder, RecommendCourse.UserPurchaseInfoBean data, int position, int size) {
        holder.description.setText(data.getContent());
        ImageLoader.loadAvatar(context, data.getUserPic(), holder.avatar);
    }

    /**
     * Holds the avatar and text views of item_banner so binding a page does not search the view
     * tree again; missing ids would leave these fields null.
     */
    static class RecommendCourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView description;

        public RecommendCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_head);
            description = itemView.findViewById(R.id.item_desc);
        }
    }
}
