/*
 * Lists the user's coupons in a RecyclerView. Each card is colored by amount or grayed out,
 * depending on the style chosen at construction, and gets a usage-status label. Each bound row
 * carries its position as a view tag, and one adapter-wide click handler reads that tag back and
 * forwards the view and position to the optional CouponClickListener.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.mycoupon.MyCouponBean;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.ArrayList;

public class MyCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private ArrayList<MyCouponBean> coupons;
    private Context context;
    private CouponClickListener listener;
    /**
     * Selects the background rule: 1 colors cards by amount, and any other value uses the gray
     * card.
     */
    private int style;

    public interface CouponClickListener {
        void onItemClick(View view, Integer position);
    }

    public MyCouponAdapter(Context context, ArrayList<MyCouponBean> coupons, int style) {
        this.context = context;
        this.coupons = coupons;
        this.style = style;
    }

    public void setOnItemClickListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        // Rewritten on every bind so onClick reports the row's current position; a row that moves
        // without being rebound keeps its old tag.
        holder.itemView.setTag(i);
        MyCouponBean pb = coupons.get(i);
        if (style == 1) {
            Double money = Double.valueOf(pb.getMoney());
            // Amount tiers: 5 gives purple (at least 3 and below 10), 10 or more gives red, and
            // 2.5 gives yellow; the lower bound of each tier is inclusive.
            if (money.compareTo(3d) >= 0 && money.compareTo(10d) < 0) {
                //3-10
                holder.background.setBackgroundResource(R.mipmap.bg_my_coupon_purple);
            } else if (money.compareTo(10d) >= 0) {
                //>=10
                holder.background.setBackgroundResource(R.mipmap.bg_my_coupon_red);
            } else {
                //<3
                holder.background.setBackgroundResource(R.mipmap.bg_my_coupon_yellow);
            }
        } else if (style == 2) {
            holder.background.setBackgroundResource(R.mipmap.bg_my_coupon_gray);
        } else {
            holder.background.setBackgroundResource(R.mipmap.bg_my_coupon_gray);
        }

        holder.money.setText(CommonUtils.formatPrice(pb.getMoney()));
        // Status 1 shows the usable text and 2 the used text; any other code, including an unknown
        // one, falls through to the my_coupon_had_no_effect_status text.
        if (pb.getStatusType() == 1) {
            holder.status.setText(context.getString(R.string.my_coupon_can_use_status));
        } else if (pb.getStatusType() == 2) {
            holder.status.setText(context.getString(R.string.my_coupon_had_used_status));
        } else {
            holder.status.setText(context.getString(R.string.my_coupon_had_no_effect_status));
        }
        holder.time.setText(pb.getStopTime());
        holder.tip.setText(pb.getDesc());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // With no listener the tap does nothing; the cast relies on the tag stored during
            // binding.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the item layout's root layout parameters are not applied
        // and RecyclerView assigns its defaults.
        View item = View.inflate(viewGroup.getContext(), R.layout.item_my_coupon, null);
        RecyclerView.ViewHolder vh = new CouponViewHolder(item);
        // The adapter itself is the single click listener shared by every row it creates.
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout background;
        public TextView status;
        public TextView money;
        public TextView time;
        public TextView tip;

        public CouponViewHolder(View itemView) {
            super(itemView);
            background = (RelativeLayout) itemView.findViewById(R.id.rlMyCouponBg);
            status = (TextView) itemView.findViewById(R.id.tvMyCouponStatus);
            money = (TextView) itemView.findViewById(R.id.tvMyCouponMoney);
            time = (TextView) itemView.findViewById(R.id.tvMyCouponTime);
            tip = (TextView) itemView.findViewById(R.id.tvMyCouponTip);
        }
    }
}
