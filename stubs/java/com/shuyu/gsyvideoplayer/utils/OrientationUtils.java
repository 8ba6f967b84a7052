// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and landscape, by click or by the device sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The screen type is an {@link ActivityInfo} orientation: 1 portrait, 0 landscape, 8 reverse
 * landscape. After a click the sensor is ignored until the device is held the way the click
 * turned the screen, so a click is not undone at once.
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean enabled;
    private boolean clickLock;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                onSensor(degrees);
            }
        };
    }

    private void onSensor(int degrees) {
        if (!enabled || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int target;
        if (degrees >= 330 || degrees <= 30) {
            target = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees >= 240 && degrees <= 300) {
            target = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (degrees >= 60 && degrees <= 120) {
            target = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            return;
        }
        if (clickLock) {
            boolean targetPortrait = target == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            boolean screenPortrait = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            if (targetPortrait == screenPortrait) {
                clickLock = false;
            }
            return;
        }
        setScreenType(target);
    }

    private void setScreenType(int type) {
        if (type != screenType) {
            screenType = type;
            activity.setRequestedOrientation(type);
        }
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        if (enable && listener.canDetectOrientation()) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** Turns portrait to landscape and back. */
    public void resolveByClick() {
        clickLock = true;
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int getScreenType() {
        return screenType;
    }

    /** Back to portrait, if the screen is not already. */
    public void backToProtVideo() {
        clickLock = true;
        setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void releaseListener() {
        enabled = false;
        listener.disable();
    }
}
