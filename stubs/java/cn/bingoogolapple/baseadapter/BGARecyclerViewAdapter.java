// Stand-in for BGABaseAdapter's BGARecyclerViewAdapter: a RecyclerView adapter over one item layout and a list.
package cn.bingoogolapple.baseadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses bind one row in {@link #fillData}. The list handed to {@link #setData} is kept, not
 * copied, so a caller that changes it and calls notifyDataSetChanged sees the change.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {

    private final RecyclerView recyclerView;
    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.recyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId;
    }

    public void setData(List<M> data) {
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(itemLayoutId, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        fillData(holder.helper, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        Holder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }
}
