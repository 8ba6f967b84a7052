/*
 * The page passes its TikTokView in through attachView, which forwards to addControlComponent.
 * This class adds no layout of its own.
 */
package com.dalvalia.onemsoffice.view.ps;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Player controller of the short-video pages: no layout, seek bar or gestures of its own; the
 * page's TikTokView is added as its control component.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Adds the page's control view; isDissociate true keeps it in its own page instead of in
     * this controller's view.
     */
    public void attachView(IControlComponent component, boolean isDissociate) {
        addControlComponent(component, isDissociate);
    }

    @Override
    public boolean showNetWarning() {
        // Always false, so this controller never asks for a mobile-network warning.
        return false;
    }
}
