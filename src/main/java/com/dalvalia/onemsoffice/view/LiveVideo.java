/*
 * Video player view built on StandardGSYVideoPlayer that supplies its own layout and simplifies
 * leaving fullscreen. When the player reports buffering start or any error, it posts LiveEnd(true)
 * on the default EventBus, which lets other components react to a stalled or failed stream. The
 * seek progress dialog is suppressed.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.model.eventbus.LiveEnd;

import org.greenrobot.eventbus.EventBus;

public class LiveVideo extends StandardGSYVideoPlayer {

    public LiveVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideo(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public void onBackFullscreen() {

        clearFullscreenLayout();
    }

    @Override
    protected void clearFullscreenLayout() {
        // While the fullscreen animation is still running, the request is ignored and the player
        // stays fullscreen.
        if (!mFullAnimEnd) {
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        // The fullscreen player is looked up in the activity's content view by getFullId. Its flag
        // is cleared before backToNormal runs.
        ViewGroup vpdown = getViewGroup();
        View full = vpdown.findViewById(getFullId());
        if (full != null) {
            ((GSYVideoPlayer) full).setIfCurrentIsFullscreen(false);
        }

        // Even with a delay of 0, backToNormal runs on a later pass of the handler rather than
        // inline.
        mInnerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backToNormal();
            }
        }, delay);


    }
    /**
     * Only MEDIA_INFO_BUFFERING_START has any effect. All other info codes are ignored here.
     */
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            EventBus.getDefault().post(new LiveEnd(true));

        }
    }

    @Override
    public void onError(int what, int extra) {
        // Every error posts the same event as buffering start, whatever the values of what and
        // extra, so subscribers cannot tell the two apart.
        EventBus.getDefault().post(new LiveEnd(true));
    }
    private ViewGroup getViewGroup() {
        return (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        //不显示播放进度条
    }

}
