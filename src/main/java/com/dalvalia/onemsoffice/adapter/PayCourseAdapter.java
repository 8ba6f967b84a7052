/*
 * Backs a RecyclerView of paid-course rows from a list of strings, inflating item_my_ps_pay_course
 * for each row and caching its child views in PayCourseViewHolder. Binding stores the row position
 * as the item view's tag. The adapter is registered as every row's click listener and passes the
 * clicked view and that position to the optional CourseClickListener.
 */
package com.dalvalia.onemsoffice.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalia.onemsoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PayCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<String> items;
    private CourseClickListener listener;

    public interface CourseClickListener {
        void onItemClick(View view, Integer position);
    }

    public PayCourseAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(CourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        PayCourseViewHolder holder = (PayCourseViewHolder) viewHolder;
        // Stored so onClick can report which row was tapped; it is refreshed on each bind.
        holder.itemView.setTag(i);
        String pb = items.get(i);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Ignored when no listener is set; the cast relies on the tag stored during binding.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the row keeps the layout's own
        // parameters and RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_ps_pay_course, viewGroup, false);
        RecyclerView.ViewHolder vh = new PayCourseViewHolder(view);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    public class PayCourseViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView label;
        public TextView labelTime;
        public CircleImageView header;
        public TextView name;
        public TextView oldPrice;
        public TextView newPrice;
        public TextView sale;
        public TextView badge;

        /**
         * Looks up each child by id once per holder. The ids must match the inflated layout, or
         * findViewById returns null and the strike-through call below fails.
         */
        public PayCourseViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tvItemPsPayCourseTitle);
            label = v.findViewById(R.id.tvItemPsPayCourseLabel);
            labelTime = v.findViewById(R.id.tvItemPsPayCourseLabelTime);
            header = v.findViewById(R.id.tvItemPsPayCourseHeader);
            name = v.findViewById(R.id.tvItemPsPayCourseName);
            oldPrice = v.findViewById(R.id.tvItemPsPayCourseOldPrice);
            newPrice = v.findViewById(R.id.tvItemPsPayCourseNewPrice);
            sale = v.findViewById(R.id.tvItemPsPayCourseSale);

            //设置删除线
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
