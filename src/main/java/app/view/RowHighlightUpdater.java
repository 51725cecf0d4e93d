/*
 * Per-frame listener that fades a row's background from one colour resource to another, but only
 * while the fragment's list still has a view laid out at the given position. Otherwise it paints
 * the starting colour, and RowHighlightResetListener sets that starting colour again when the
 * animation ends.
 */
package app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RowHighlightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BaseFragment2 fragment;
    public final View view;
    public final int position;

    public RowHighlightUpdater(BaseFragment2 fragment, View view, int position) {
        this.fragment = fragment;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        BaseFragment2 baseFragment2 = this.fragment;
        Context context = baseFragment2.getContext();
        // No context means the fragment is detached, and the frame is then skipped.
        if (context != null) {
            int color = ContextCompat.getColor(context, 2131099686);
            int color2 = ContextCompat.getColor(context, 2131099687);
            View itemView = null;
            RecyclerView.LayoutManager layoutManager = baseFragment2.getBinding().recyclerView.getLayoutManager();
            if (layoutManager != null) {
                itemView = layoutManager.findViewByPosition(this.position);
            }
            int i = color2;
            // Blend the colours only while the row is laid out; the blend completes in the first third
            if (itemView != null) {
                float f;
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // Example: fraction 0.2 gives weight 0.6, while fraction 0.5 is capped at 1, so
                // the target colour holds for the last two thirds.
                if (animatedFraction > 0.33333334f) {
                    f = 1.0f;
                } else {
                    f = animatedFraction * 3.0f;
                }
                // Weight 0 keeps color2 and weight 1 gives color.
                i = ColorUtils.blendARGB(i, color, f);
            }
            this.view.setBackgroundColor(i);
        }
    }
}
