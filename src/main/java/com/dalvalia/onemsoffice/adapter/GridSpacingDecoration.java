/*
 * Reserves gaps around grid cells in getItemOffsets, based on each cell's column. onDraw then
 * fills those reserved strips around every visible child with one paint.
 */
package com.dalvalia.onemsoffice.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of space px between the cells of a grid (none after the last column), painted in color.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public GridSpacingDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout other than a grid counts as one column, so every cell gets left 0 and right 0
        // and keeps only its bottom gap.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up its share of the gaps, so all columns keep the same width.
        outRect.left = column * space / spanCount;
        // Example with spanCount 3 and space 30. Column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Every gap between neighbours sums to 30, and each
        // cell gives up 20.
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // Fills offsets with the child's bounds widened by its decoration offsets and margins.
            // The strips between those bounds and the child's own edges are therefore the reserved
            // gap.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // Paints the left strip, the right strip, and a bottom strip across the full decorated
            // width. No top strip is drawn because no top offset is ever set.
            c.drawRect(offsets.left, top, left, bottom, paint);
            c.drawRect(right, top, offsets.right, bottom, paint);
            c.drawRect(offsets.left, bottom, offsets.right, offsets.bottom, paint);
        }
    }
}
