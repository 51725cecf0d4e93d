package com.synera.api.type;

import android.view.animation.Interpolator;

/**
 * Share of a pan done at time 0..1: slow start, slow end, exactly 1 at the end.
 */
public class CustomInterpolatorPan implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) return 1f;
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0 + 0.5);
    }
}
