/*
 * Shows the coupons available for selection, coloring each card by amount and marking it with a
 * checked or unchecked icon according to a set of selected coupon ids. The caller supplies the
 * selection through setSelectedIds and must trigger a rebind for the icons to change; the adapter
 * never edits the selection itself. Taps go by position, read from a tag each row gets at bind
 * time, to the optional SelectCouponClickListener.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.mycoupon.MyCouponBean;
import com.dalvalia.onemsoffice.utils.CommonUtils;

import java.util.ArrayList;

public class SelectCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<MyCouponBean> coupons;
    private SelectCouponClickListener listener;
    /**
     * The adapter's own copy of the selection, compared against each coupon's id converted to a
     * string. It starts empty, so every icon is unchecked until ids are supplied.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public interface SelectCouponClickListener {
        void onItemClick(View view, Integer position);
    }

    public SelectCouponAdapter(Context context, ArrayList<MyCouponBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public void setOnItemClickListener(SelectCouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces rather than merges: the old ids are cleared and the given ones copied, so later
     * edits to the caller's list have no effect. A null argument throws in addAll.
     */
    public void setSelectedIds(ArrayList<String> selectedIds) {
        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        SelectCouponViewHolder holder = (SelectCouponViewHolder) viewHolder;
        holder.itemView.setTag(i);
        MyCouponBean pb = coupons.get(i);
        Double money = Double.valueOf(pb.getMoney());
        // Same tiers as the coupon list: from 3 up to but not including 10 is purple, 10 and above
        // is red, and below 3 is yellow; for example, 9.99 is purple.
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

        holder.money.setText(CommonUtils.formatPrice(pb.getMoney()));
        // Every row gets the usable text whatever the coupon's own status.
        holder.status.setText(context.getString(R.string.my_coupon_can_use_status));
        holder.time.setText(pb.getStopTime());
        holder.tip.setText(pb.getDesc());
        // The id is turned into a String by concatenation so it can match the list entries; an id
        // of 42 matches the entry "42".
        if (selectedIds.contains(pb.getId() + "")) {
            holder.selectIcon.setImageResource(R.mipmap.icon_my_useable_select);
        } else {
            holder.selectIcon.setImageResource(R.mipmap.icon_my_useable_select_no);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_useable_coupon, viewGroup, false);
        RecyclerView.ViewHolder vh = new SelectCouponViewHolder(view);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    public class SelectCouponViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectIcon;
        public RelativeLayout background;
        public TextView status;
        public TextView money;
        public TextView time;
        public TextView tip;

        public SelectCouponViewHolder(View v) {
            super(v);
            selectIcon = v.findViewById(R.id.ivSelectUseableCoponSelect);
            background = v.findViewById(R.id.rlSelectUseableCoponBg);
            status = v.findViewById(R.id.tvSelectUseableCoponStatus);
            money = v.findViewById(R.id.tvSelectUseableCoponMoney);
            time = v.findViewById(R.id.tvSelectUseableCoponTime);
            tip = v.findViewById(R.id.tvSelectUseableCoponTip);
        }
    }
}
