package app.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.K_2;

import m5.j_2;

/**
 * Scroll timing scales with screen density.
 */
public final class ScaledSmoothScroller extends K_2 {
    @Override
    public final float j(DisplayMetrics displayMetrics) {
        j_2.d(displayMetrics);
        // Example: 75 / 420 dpi ≈ 0.179.
        return 75.0f / ((float) displayMetrics.densityDpi);
    }

    @Override
    public final int l() {
        return -1;
    }

    public ScaledSmoothScroller(Context context) {
        super(context);
    }
}
