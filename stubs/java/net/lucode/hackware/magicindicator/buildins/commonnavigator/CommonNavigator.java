// Stand-in for MagicIndicator's CommonNavigator: a row of tab titles with an indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * In adjust mode the titles share the width evenly; otherwise they keep their own width and the
 * row scrolls so the current tab stays in view.
 */
public class CommonNavigator extends FrameLayout {

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<Rect> tabBounds = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private LinearLayout titleRow;
    private HorizontalScrollView scroller;
    private boolean adjustMode;
    private int selected;
    private int scrollState;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        rebuild();
    }

    /**
     * This stub builds the views at once and keeps no data set observer, while the library builds
     * when the navigator is attached to a MagicIndicator and rebuilds on notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        titles.clear();
        tabBounds.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleRow.addView((View) title, params);
        }
        content.addView(titleRow, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        titleRow.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> publishBounds());
        if (adjustMode) {
            scroller = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            scroller.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selected >= count) {
            selected = 0;
        }
        applySelection(selected, 0f);
    }

    /** Measures where each title and its text sit, and tells the indicator. */
    private void publishBounds() {
        tabBounds.clear();
        List<Rect> contents = new ArrayList<>();
        for (int i = 0; i < titleRow.getChildCount(); i++) {
            View child = titleRow.getChildAt(i);
            Rect tab = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            int contentWidth = Math.min(titles.get(i).getContentWidth(), tab.width());
            int contentLeft = tab.centerX() - contentWidth / 2;
            tabBounds.add(tab);
            contents.add(new Rect(contentLeft, tab.top, contentLeft + contentWidth, tab.bottom));
        }
        if (indicator != null) {
            indicator.onTabBounds(tabBounds, contents);
            indicator.onPageScrolled(selected, 0f, 0);
        }
        scrollTo(selected, 0f);
    }

    /** Colours the titles for a pager that is {@code offset} of the way from page {@code position} to the next. */
    private void applySelection(int position, float offset) {
        for (int i = 0; i < titles.size(); i++) {
            float fraction = 0f;
            if (i == position) {
                fraction = 1f - offset;
            } else if (i == position + 1) {
                fraction = offset;
            }
            titles.get(i).onSelectedFraction(fraction);
        }
    }

    /** Keeps the tab under the pager near the middle of a scrolling row. */
    private void scrollTo(int position, float offset) {
        if (scroller == null || position < 0 || position >= tabBounds.size()) {
            return;
        }
        float center = tabBounds.get(position).exactCenterX();
        if (offset > 0f && position + 1 < tabBounds.size()) {
            center += (tabBounds.get(position + 1).exactCenterX() - center) * offset;
        }
        // This stub jumps straight to the new offset, while the library scrolls smoothly by
        // default around a pivot set by setScrollPivotX, which defaults to half the width.
        scroller.scrollTo((int) (center - scroller.getWidth() / 2f), 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        applySelection(position, positionOffset);
        scrollTo(position, positionOffset);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        if (adapter == null) {
            return;
        }
        // While a swipe is running onPageScrolled moves the titles; a jump without a swipe needs
        // them set here.
        if (scrollState == 0) {
            applySelection(position, 0f);
            scrollTo(position, 0f);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
