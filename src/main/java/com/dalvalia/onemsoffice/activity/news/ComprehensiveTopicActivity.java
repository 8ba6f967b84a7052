/*
 * Shows a two-column grid of numbered past exam entries for the topic named in the intent, and
 * opens ComprehensiveDetailsActivity for the tapped entry. setupList builds the adapter over the
 * items list, and fillItems then fills that list from the extras and the software type and tells
 * the adapter to refresh. A tap passes the topic's num, a 1-based position and a title to the
 * detail screen.
 */
package com.dalvalia.onemsoffice.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveTopicActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.recycle_comprehensive)
    RecyclerView recycleComprehensive;
    /**
     * Shared with the adapter by reference, so fillItems changes what the grid shows in place.
     */
    private List<String> items = new ArrayList<>();
    private BaseRecyclerAdapter<String> adapter;
    private String topicTitle = "";
    /**
     * Stays 0 when the intent has no "num" extra and is passed unchanged to each detail screen.
     */
    private int num;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowStyle(this);
        setContentView(R.layout.activity_comprehensive_topic);
        ButterKnife.bind(this);
        // setupList must run first because fillItems calls adapter.notifyDataSetChanged, and
        // adapter is null until setupList sets it.
        setupList();
        fillItems();
    }

    private void fillItems() {
        int type = UserUtils.getSoftwareType(this);
        Bundle bundle = getIntent().getExtras();
        // Clearing first means a second call rebuilds the list instead of appending duplicates.
        items.clear();
        if (bundle != null) {
            topicTitle = bundle.getString("title");
            num = bundle.getInt("num");
            tvTitle.setText(topicTitle);
            int count = 0;
            // The loop runs from 1 up to count minus 1, so software type 1 yields 36 entries and
            // any other type yields 10.
            if (type == 1) {
                count = 37;
            } else {
                count = 11;
            }
            for (int i = 1; i < count; i++) {
                items.add("历年真题(" + i + ")\n" + topicTitle);
            }
            // The refresh happens only when extras exist; without them the grid stays empty.
            adapter.notifyDataSetChanged();
        }
    }

    private void setupList() {

        adapter = new BaseRecyclerAdapter<String>(this, items, R.layout.item_zjlx_list) {
            @Override
            protected BaseViewHolder2 createViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, String bean) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.title.setText(bean);
            }
        };
        // Two columns; the override keeps vertical scrolling on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleComprehensive.setLayoutManager(gridLayoutManager);
        recycleComprehensive.setAdapter(adapter);

        // position is 0-based, so the first tile sends position 1 and the title topicTitle plus
        // "真题1".
        adapter.setOnItemClickListener((position, view) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("num", num);
            bundle.putInt("position", position + 1);
            bundle.putString("title", topicTitle + "真题" + (position + 1));
            jumpToWithExtras(ComprehensiveDetailsActivity.class, bundle);
        });
    }

    /**
     * Static so it holds no reference to the activity; the binding fills title from each item
     * view.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title_zjlx)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        goBack();
    }
}
