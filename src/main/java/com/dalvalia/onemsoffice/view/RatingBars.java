/*
 * The constructor reads the styled attributes and creates one ImageView per star. Only after all
 * are added does it apply the initial starNum through setStar, which repaints every child. Clicks
 * also go through setStar before notifying the listener, and calling setStar directly never
 * notifies.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dalvalia.onemsoffice.R;

/**
 * A row of stars showing a rating. When starClickable is set, tapping the n-th star sets the
 * rating to n and reports it to the listener.
 */
public class RatingBars extends LinearLayout {
    private final int starCount;
    private final int starSize;
    private final int starPadding;
    private final Drawable starEmpty;
    private final Drawable starFill;
    private final boolean starClickable;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBars);
        // Defaults are five stars of 16 dp with 4 dp gaps, not clickable, with a rating of 0.
        starCount = a.getInt(R.styleable.RatingBars_starCount, 5);
        starSize = a.getDimensionPixelSize(R.styleable.RatingBars_starSize, (int) (16 * density));
        starPadding = a.getDimensionPixelSize(R.styleable.RatingBars_starPadding, (int) (4 * density));
        starClickable = a.getBoolean(R.styleable.RatingBars_starClickable, false);
        Drawable empty = a.getDrawable(R.styleable.RatingBars_starEmpty);
        Drawable fill = a.getDrawable(R.styleable.RatingBars_starFill);
        rating = a.getFloat(R.styleable.RatingBars_starNum, 0);
        // Recycled before the fallbacks are chosen, since they need no further attribute reads.
        a.recycle();
        starEmpty = empty != null ? empty : ContextCompat.getDrawable(context, R.drawable.ic_star_empty);
        starFill = fill != null ? fill : ContextCompat.getDrawable(context, R.drawable.ic_star_fill);
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(starSize, starSize);
            // The gap is a right margin on every star but the last, so the row has no trailing
            // space.
            params.rightMargin = i < starCount - 1 ? starPadding : 0;
            star.setLayoutParams(params);
            // Captured per star: the n-th star, counting from 1, sets rating n.
            final int value = i + 1;
            if (starClickable) {
                star.setOnClickListener(v -> {
                    setStar(value);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(value);
                    }
                });
            }
            addView(star);
        }
        // Must follow the loop, because setStar paints only existing children.
        setStar(rating);
    }

    /**
     * Fills the first stars up to rating (a part star counts as filled from a half on).
     */
    public void setStar(float rating) {
        // Clamped to 0 through starCount: -1 shows no stars, and 7 on five stars shows five.
        this.rating = Math.max(0, Math.min(rating, starCount));
        // Rounded half up: 2.5 fills three stars, 2.4 fills two.
        int filled = Math.round(this.rating);
        // Each star gets its own mutated copy of the drawable, so changing one star leaves the
        // others and the source drawable untouched.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < filled
                    ? starFill.getConstantState().newDrawable().mutate()
                    : starEmpty.getConstantState().newDrawable().mutate());
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        /**
         * Clicks always report a whole number as a float.
         */
        void onRatingChange(float rating);
    }
}
