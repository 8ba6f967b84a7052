/*
 * setAnimInAndOut and setInterval configure the flipper. setMarqueeFactory replaces its children
 * with the factory's current views.
 */
package com.dalvalia.onemsoffice.view.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

/**
 * Flips through the views of a MarqueeFactory one at a time, with the given in/out animations
 * and interval.
 */
public class MarqueeView extends ViewFlipper {
    private Animation animIn;
    private Animation animOut;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        // ViewFlipper's interval, in milliseconds.
        setFlipInterval(interval);
    }

    public void setAnimInAndOut(int animInRes, int animOutRes) {
        animIn = AnimationUtils.loadAnimation(getContext(), animInRes);
        animOut = AnimationUtils.loadAnimation(getContext(), animOutRes);
        setInAnimation(animIn);
        setOutAnimation(animOut);
    }

    public Animation getAnimIn() {
        // Null until setAnimInAndOut has run.
        return animIn;
    }

    public <V extends View, E> void setMarqueeFactory(MarqueeFactory<V, E> factory) {
        // Flipping is stopped and never restarted here; the caller must call startFlipping
        // afterwards.
        stopFlipping();
        removeAllViews();
        for (V view : factory.getMarqueeViews()) {
            // The factory's views are added as they are, and one already inside another parent
            // makes addView throw.
            addView(view);
        }
    }
}
