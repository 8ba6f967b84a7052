/*
 * Lists withdrawal records in a RecyclerView, one row per record with an avatar, nickname,
 * creation time and credited amount. Binding also toggles two divider lines so that only the first
 * row shows its top line and only the last row its bottom line. It tags each row with its position
 * for the adapter-wide click handler, which passes that position to the optional
 * WithdrawClickListener.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.tuiguang.tuiguangtixianrecord.TuiguangTixianRecordBean;
import com.dalvalia.onemsoffice.utils.CommonUtils;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<TuiguangTixianRecordBean> records;
    private WithdrawClickListener listener;

    public interface WithdrawClickListener {
        void onItemClick(View v, Integer position);
    }

    public WithdrawRecordAdapter(Context context, ArrayList<TuiguangTixianRecordBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setOnItemClickListener(WithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WithdrawRecordViewHolder viewHolder = (WithdrawRecordViewHolder) holder;
        viewHolder.itemView.setTag(i);
        TuiguangTixianRecordBean record = records.get(i);
        // Dividers depend on position: with three records, row 0 shows only the top line, row 2
        // only the bottom line and row 1 neither, while a single record shows both.
        if (i == 0) {
            viewHolder.topLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topLine.setVisibility(View.GONE);
        }
        // Because this check uses the current list size, a row that stops being last after an
        // append keeps its bottom line until it is bound again.
        if (i == records.size() - 1) {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomLine.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(context, record.getImgUrl(), viewHolder.header);
        viewHolder.title.setText(record.getNickName());
        viewHolder.time.setText(record.getCreateTime());
        // The formatted amount gets a plus sign in front and the yuan character after it.
        viewHolder.money.setText("+" + CommonUtils.formatPrice(record.getMoney()) + "元");
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so RecyclerView supplies default layout parameters for the row.
        View item = View.inflate(parent.getContext(), R.layout.item_tixian_record, null);
        RecyclerView.ViewHolder vh = new WithdrawRecordViewHolder(item);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    public class WithdrawRecordViewHolder extends RecyclerView.ViewHolder {
        public View topLine;
        public CircleImageView header;
        public TextView title;
        public TextView time;
        public TextView money;
        public View bottomLine;

        public WithdrawRecordViewHolder(View v) {
            super(v);
            topLine = v.findViewById(R.id.lineTixianRecordTop);
            header = v.findViewById(R.id.ivItemTixianRecordHeader);
            title = v.findViewById(R.id.tvItemTixianRecordTitle);
            time = v.findViewById(R.id.tvItemTixianRecordTime);
            money = v.findViewById(R.id.tvItemTixianRecordMoney);
            bottomLine = v.findViewById(R.id.lineTixianRecordBottom);
        }
    }
}
