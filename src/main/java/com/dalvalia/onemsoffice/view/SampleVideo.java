/*
 * Adds nothing to StandardGSYVideoPlayer and offers only the constructor used when inflating from
 * XML.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's on-demand video player: the standard player with its default layout.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
