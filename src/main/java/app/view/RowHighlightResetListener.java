/*
 * Animator listener that, when a row highlight ends, sets the row's background to a fixed colour
 * resource, the same one RowHighlightUpdater starts its blend from.
 */
package app.view;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class RowHighlightResetListener implements Animator.AnimatorListener {
    public final BaseFragment2 fragment;
    public final View view;

    public RowHighlightResetListener(BaseFragment2 fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Context context = this.fragment.getContext();
        // The context is null when the fragment is not attached, and the reset is then skipped;
        // Animator.cancel also calls onAnimationEnd, so a cancelled highlight is reset too.
        if (context != null) {
            int color = ContextCompat.getColor(context, 2131099687);
            this.view.setBackgroundColor(color);
        }
    }
}
