/*
 * The controller hands it a ControlWrapper through attach and then reports play states.
 * onPlayStateChanged switches the cover and the play sign, and a tap forwards to togglePlay on the
 * wrapper. The remaining control callbacks are ignored.
 */
package com.dalvalia.onemsoffice.view.ps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvalia.onemsoffice.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The controls over one short-video page: the cover until the clip plays, a play sign while it
 * is paused; a tap pauses or resumes.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ImageView thumb;
    private ImageView playButton;
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the layout's children directly under this FrameLayout, so
        // findViewById works right after.
        LayoutInflater.from(context).inflate(R.layout.view_tik_tok, this, true);
        thumb = findViewById(R.id.tiktok_thumb);
        playButton = findViewById(R.id.tiktok_play);
        setOnClickListener(v -> {
            // Taps before attach do nothing.
            if (controlWrapper != null) controlWrapper.togglePlay();
        });
    }

    /**
     * Exposed so that the page can load the cover image into it.
     */
    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle brings back the cover and hides the play sign.
            case VideoView.STATE_IDLE:
                thumb.setVisibility(VISIBLE);
                playButton.setVisibility(GONE);
                break;
            // Both views are hidden so nothing covers the video.
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                break;
            // The cover stays hidden, so the paused frame shows under the play sign.
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            // Other states, such as preparing or buffering, leave both views as they are.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
