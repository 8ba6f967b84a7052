/*
 * Each method only forwards to NoStyleCountDownTime: setRemainingTime and reset both call setTime,
 * and startCountDown and start both call attach with the given owner.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hour, minute and second countdown of NoStyleCountDownTime, under the member names the
 * group-purchase screens use.
 */
public class StyleCountDownTime extends NoStyleCountDownTime {

    public StyleCountDownTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the countdown and shows time (00:00:00 when it is 0 or less).
     */
    public void setRemainingTime(long time) {
        setTime(time);
    }

    public void reset(long time) {
        setTime(time);
    }

    /**
     * Starts counting down from the time set by setAllTime.
     */
    public void startCountDown(StyleCountDownTime owner) {
        attach(owner);
    }

    public void start(StyleCountDownTime owner) {
        attach(owner);
    }

    /**
     * Adds no methods, so any OnFinishListener implementation fits; it only gives the type another
     * name.
     */
    public interface CountDownFinishListener extends OnFinishListener {
    }
}
