package com.synera.api.type;

import android.view.animation.Interpolator;

/**
 * Share of a zoom step done at time 0..1: fast start, slowing to exactly 1 at the end.
 */
public class CustomInterpolatorZoom implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest;
    }
}
