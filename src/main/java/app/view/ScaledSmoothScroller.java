/*
 * Smooth scroller that moves at a fixed time per pixel, scaled by screen density, and lines the
 * target item up with the start of the list.
 */
package app.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class ScaledSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNull(displayMetrics);
        // Example: at 480 dpi each pixel takes 75 / 480 = 0.15625 ms, so a 1000 px scroll takes
        // about 156 ms.
        return 75.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int getVerticalSnapPreference() {
        // -1 is SNAP_TO_START.
        return -1;
    }

    public ScaledSmoothScroller(Context context) {
        super(context);
    }
}
