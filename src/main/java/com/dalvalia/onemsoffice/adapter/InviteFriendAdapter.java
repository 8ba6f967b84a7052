/*
 * Lists invited friends in item_invite_friend rows, loading each avatar through ImageLoader. The
 * time text is shown exactly as the record gives it. The adapter itself is every row's click
 * handler. Each bind writes the row's index into its tag, and a tap hands that index to the
 * listener.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.invitefriend.InviteFriendRecordBean;
import com.dalvalia.onemsoffice.utils.ImageLoader;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Invited friends: avatar, nickname, time of the invitation and whether the friend has logged
 * in (isLogin 1).
 */
public class InviteFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The caller's list, read on every bind; null shows no rows.
     */
    private ArrayList<InviteFriendRecordBean> records;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, Integer position);
    }

    public InviteFriendAdapter(Context context, ArrayList<InviteFriendRecordBean> records) {
        this.context = context;
        this.records = records;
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite_friend, viewGroup, false);
        // Set once for each created row. Rebinding a recycled row changes only its tag, not this
        // handler.
        view.setOnClickListener(this);
        return new InviteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InviteViewHolder holder = (InviteViewHolder) viewHolder;
        holder.itemView.setTag(i);
        InviteFriendRecordBean record = records.get(i);
        ImageLoader.loadImage(context, record.getImgUrl(), holder.header);
        holder.name.setText(record.getNickName());
        holder.time.setText(record.getCreateTime());
        // Only isLogin 1 shows the logged-in string; 0 or any other value shows the not-logged-in
        // string.
        holder.status.setText(context.getString(record.getIsLogin() == 1 ? R.string.invite_friend_logged_in : R.string.invite_friend_not_logged_in));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the boxed index from onBindViewHolder, so the cast succeeds once the row
            // has been bound.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    static class InviteViewHolder extends RecyclerView.ViewHolder {
        CircleImageView header;
        TextView name;
        TextView time;
        TextView status;

        InviteViewHolder(View v) {
            super(v);
            header = v.findViewById(R.id.iv_header);
            name = v.findViewById(R.id.tv_name);
            time = v.findViewById(R.id.tv_time);
            status = v.findViewById(R.id.tv_status);
        }
    }
}
