/*
 * onDraw clips the canvas to a rounded rectangle built from cornerRadii. Subclasses change the
 * shape by overriding that method and reading radius.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded top corners (a card cover); the bottom corners stay square.
 */
public class OvalImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    protected float radius;

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5 dp in pixels: on a density-3 screen the radius is 15 px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Radii of the top-left, top-right, bottom-right and bottom-left corners, x and y each.
     */
    protected float[] cornerRadii() {
        return new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the current size, so it follows layout changes.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadii(), Path.Direction.CW);
        // Saving and restoring to the count keeps the clip from affecting anything drawn after the
        // image.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
