/*
 * Supplies the pages of a carousel from the com.youth.banner library, one page per purchase-info
 * entry, each showing the entry's text beside a user avatar. The library calls onCreateHolder to
 * inflate the shared item_banner layout and then onBindView with the entry for that slot. The
 * stored Context is used only to load the avatar through ImageLoader.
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
import com.dalvalia.onemsoffice.model.main1.LimitedOffers;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.List;

public class LimitedOffersBannerAdapter extends BannerAdapter<LimitedOffers.UserPurchaseInfoBean, LimitedOffersBannerAdapter.LimitedOffersViewHolder> {
    private Context context;

    public LimitedOffersBannerAdapter(List<LimitedOffers.UserPurchaseInfoBean> infoBeans, Context context) {
        super(infoBeans);
        this.context = context;
    }

    @Override
    public LimitedOffersViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new LimitedOffersViewHolder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    @Override
    public void onBindView(LimitedOffersViewHolder holder, LimitedOffers.UserPurchaseInfoBean data, int position, int size) {
        holder.description.setText(data.getContent());
        ImageLoader.loadAvatar(context, data.getUserPic(), holder.avatar);
    }

    /**
     * Caches the two child views of item_banner once per holder so each bind skips the lookup; the
     * ids must exist in that layout or the fields stay null.
     */
    static class LimitedOffersViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView description;

        public LimitedOffersViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_head);
            description = itemView.findViewById(R.id.item_desc);
        }
    }
}
