package com.synera.api.type;

import android.view.animation.Interpolator;

/**
 * Speed profile of a fling: full speed at 0, falling off to 0 at 1.
 */
public class CustomInterpolatorFling implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return rest * rest;
    }
}
