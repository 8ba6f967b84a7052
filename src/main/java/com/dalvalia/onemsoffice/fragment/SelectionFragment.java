/*
 * Shows a fixed list of practice-paper entries in a vertical XRecyclerView. createView binds the
 * views and fills the pages list from the current level before it builds the adapter over that
 * list, so rows exist as soon as the adapter is attached. Each PageMode carries a title, the
 * level, a start offset and a limit, but row holders display only the title. The bindings taken in
 * createView are released in onDestroyView.
 */
package com.dalvalia.onemsoffice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.adapter.BaseRecyclerAdapter;
import com.dalvalia.onemsoffice.adapter.BaseViewHolder2;
import com.dalvalia.onemsoffice.base.BaseFragment2;
import com.dalvalia.onemsoffice.mode.PageMode;

import java.util.ArrayList;
import java.util.List;

public class SelectionFragment extends BaseFragment2 {
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.fl_ad)
    FrameLayout mFlBanner1;
    Unbinder unbinder;
    private BaseRecyclerAdapter adapter;
    /**
     * Chooses the branch taken in refreshPages. It starts at 1 and is not reassigned in this
     * class.
     */
    private int level = 1;
    private List<PageMode> pages = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selection_fragment, null);
        // Views must be bound before setupRecycler touches recyview. refreshPages runs first so
        // that the adapter is built over a filled list.
        unbinder = ButterKnife.bind(this, view);
        refreshPages();
        setupRecycler();
        return view;
    }

    public void setupRecycler() {
        adapter = new BaseRecyclerAdapter<PageMode>(getActivity(), pages, R.layout.item_title) {

            @Override
            protected BaseViewHolder2 createViewHolder(View view, int viewType) {
                return new TitleHodler(view);
            }

            @Override
            public void bindViewHolder(RecyclerView.ViewHolder holder, int position, PageMode info) {
                TitleHodler hodler = (TitleHodler) holder;
                if (info != null) {
                    hodler.mTvTitle.setText(info.getTitle());
                }
            }

        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setReverseLayout(false);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);
        // Pull-to-refresh is turned off, and pages are rebuilt only through refreshPages.
        recyview.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                // The click position is reduced by one before indexing pages, so position p maps
                // to pages entry p-1.
                PageMode info = pages.get(position-1);

            }
        });
    }


    /**
     * Replaces pages with num-1 entries, because the loop starts at 1 and stops before num. Entry
     * i gets start (i-1)*limit. With num 11 and limit 50 there are 10 entries titled with the
     * prefix plus 1 to 10, starting at 0, 50, and so on up to 450, each spanning 50.
     */
    public void loadPages(int num, int level, int limit) {
        pages.clear();
        for (int i = 1; i < num; i++) {
            PageMode mode = new PageMode();
            mode.setTitle("真题试卷" + i);
            mode.setLevel(level);
            mode.setStart((i - 1) * limit);
            mode.setLimit(limit);
            pages.add(mode);
        }
    }

    /**
     * Picks the entry count and page size for the current level. For level 1 this is loadPages(11,
     * 1, 50), which gives 10 entries of 50. A level with no case, such as 16 or anything above 22,
     * skips loadPages, so pages keeps its previous contents.
     */
    public void refreshPages() {
        switch (level) {
            case 1:
                loadPages(11, level, 50);
                break;
            case 2:
                loadPages(5, level, 50);
                break;
            case 3:
                loadPages(14, level, 50);
                break;
            case 4:
                loadPages(17, level, 100);
                break;
            case 5:
                loadPages(21, level, 100);
                break;
            case 6:
                loadPages(16, level, 100);
                break;
            case 7:
                loadPages(13, level, 100);
                break;
            case 8:
                loadPages(11, level, 50);
                break;
            case 9:
                loadPages(16, level, 100);
                break;
            case 10:
                loadPages(11, level, 50);
                break;
            case 11:
                loadPages(13, level, 50);
                break;
            case 12:
                loadPages(13, level, 50);
                break;
            case 13:
                loadPages(12, level, 50);
                break;
            case 14:
                loadPages(11, level, 80);
                break;
            case 15:
                loadPages(11, level, 50);
                break;
            case 17:
                loadPages(9, level, 50);
                break;
            case 18:
                loadPages(11, level, 100);
                break;
            case 19:
                loadPages(13, level, 100);
                break;
            case 20:
                loadPages(9, level, 40);
                break;
            case 21:
                loadPages(11, level, 100);
                break;
            case 22:
                loadPages(12, level, 80);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references taken in createView. A second call would throw from the
        // binding.
        unbinder.unbind();
    }

    /**
     * Inner row holder whose title TextView is injected by ButterKnife when the holder is
     * constructed.
     */
    class TitleHodler extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public TitleHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
