// Stand-in for MagicIndicator's LinePagerIndicator: a line under the current tab that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The line spans the tab's text ({@link #MODE_WRAP_CONTENT}) or has a fixed width centred in the
 * tab ({@link #MODE_EXACTLY}). Sizes are in pixels.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final RectF line = new RectF();
    private List<Rect> tabs = new ArrayList<>();
    private List<Rect> contents = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * Mode 0 takes the fixed-width branch in left and right in this stub, while in the library 0
     * is MODE_MATCH_EDGE, a line spanning the whole tab.
     */
    private int mode;
    private float lineHeight;
    private float lineWidth;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onTabBounds(List<Rect> tabs, List<Rect> contents) {
        this.tabs = new ArrayList<>(tabs);
        this.contents = new ArrayList<>(contents);
    }

    private float left(int i) {
        if (mode == MODE_WRAP_CONTENT) {
            return contents.get(i).left;
        }
        return tabs.get(i).exactCenterX() - lineWidth / 2f;
    }

    private float right(int i) {
        if (mode == MODE_WRAP_CONTENT) {
            return contents.get(i).right;
        }
        return tabs.get(i).exactCenterX() + lineWidth / 2f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabs.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), tabs.size() - 1);
        int next = Math.min(current + 1, tabs.size() - 1);
        float l = left(current) + (left(next) - left(current)) * positionOffset;
        float r = right(current) + (right(next) - right(current)) * positionOffset;
        line.set(l, getHeight() - lineHeight, r, getHeight());
        if (!colors.isEmpty()) {
            int from = colors.get(current % colors.size());
            int to = colors.get(next % colors.size());
            paint.setColor((Integer) argb.evaluate(positionOffset, from, to));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        line.offsetTo(line.left, h - lineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub always rounds the corners by half the line height, while the library uses
        // setRoundRadius, which defaults to 0.
        float radius = lineHeight / 2f;
        canvas.drawRoundRect(line, radius, radius, paint);
    }
}
