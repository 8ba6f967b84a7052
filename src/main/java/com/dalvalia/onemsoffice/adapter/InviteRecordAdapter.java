/*
 * Fills item_invit_record rows with an avatar, a user name and one of two times, chosen by the
 * payCourse value fixed at construction. A top divider line is hidden on the first row. As in the
 * other list adapters here, the adapter is every row's click handler, and the row's tag carries
 * its bound index to the listener.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguanginviterecord.TuiguangInviteRecord;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Promotion invite records: avatar, user name and time. payCourse 0 lists sign-ups (sign time),
 * 1 lists purchases (buy time).
 */
public class InviteRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<TuiguangInviteRecord> records;
    /**
     * Fixed for the adapter's life. Only 0 selects the sign time; every other value, not just 1,
     * selects the buy time.
     */
    private int payCourse;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, Integer position);
    }

    public InviteRecordAdapter(Context context, ArrayList<TuiguangInviteRecord> records, int payCourse) {
        this.context = context;
        this.records = records;
        this.payCourse = payCourse;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invit_record, viewGroup, false);
        view.setOnClickListener(this);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecordViewHolder holder = (RecordViewHolder) viewHolder;
        holder.itemView.setTag(i);
        TuiguangInviteRecord record = records.get(i);
        // Lines only between rows.
        holder.line.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        ImageLoader.loadImage(context, record.getImgUrl(), holder.header);
        holder.title.setText(record.getUserName());
        holder.time.setText(payCourse == 0 ? record.getSignTime() : record.getBuyTime());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Index cast back from the tag set in onBindViewHolder.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        View line;
        CircleImageView header;
        TextView title;
        TextView time;

        RecordViewHolder(View v) {
            super(v);
            line = v.findViewById(R.id.line_top);
            header = v.findViewById(R.id.iv_header);
            title = v.findViewById(R.id.tv_title);
            time = v.findViewById(R.id.tv_time);
        }
    }
}
