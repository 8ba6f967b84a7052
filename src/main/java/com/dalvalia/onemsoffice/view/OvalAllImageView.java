/*
 * Uses the parent's radius on all four corners; clipping and the 5 dp radius come unchanged from
 * OvalImageView.
 */
package com.dalvalia.onemsoffice.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with all four corners rounded.
 */
public class OvalAllImageView extends OvalImageView {

    public OvalAllImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] cornerRadii() {
        return new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }
}
