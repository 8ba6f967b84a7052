/*
 * create returns a factory that makes a new TikTokRenderView on each call. That view overrides the
 * scale whenever the clip's size is known and remembers the last scale requested from outside.
 */
package com.dalvalia.onemsoffice.view.ps;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views of the short-video pages: portrait clips fill the screen (cropped), other clips
 * keep the scale the player asks for.
 */
public final class RenderViewFactories {

    private RenderViewFactories() {
    }

    public static RenderViewFactory create() {
        return new RenderViewFactory() {
            @Override
            public IRenderView createRenderView(Context context) {
                return new TikTokRenderView(context);
            }
        };
    }

    static class TikTokRenderView extends TextureRenderView {
        private int scaleType = VideoView.SCREEN_SCALE_DEFAULT;

        TikTokRenderView(Context context) {
            super(context);
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            super.setVideoSize(videoWidth, videoHeight);
            if (videoWidth > 0 && videoHeight > 0) {
                // Portrait clips are cropped: 720x1280 fills the screen, while 1280x720 or a
                // square keeps scaleType. Zero sizes change nothing.
                super.setScaleType(videoHeight > videoWidth ? VideoView.SCREEN_SCALE_CENTER_CROP : scaleType);
            }
        }

        @Override
        public void setScaleType(int scaleType) {
            // The crop goes through super.setScaleType, so it never overwrites the remembered
            // scaleType.
            this.scaleType = scaleType;
            super.setScaleType(scaleType);
        }
    }
}
