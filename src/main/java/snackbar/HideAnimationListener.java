/*
 * Animator listener for a BaseTransientBottomBar. Every animation end calls the bar's c(). At
 * start, kind 0 calls animateContentIn on the bar's j with c_2 minus a and a; other kinds add
 * nothing.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final BaseTransientBottomBar bar;

    public HideAnimationListener(BaseTransientBottomBar baseTransientBottomBar, int kind) {
        this.kind = kind;
        this.bar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.c();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // For example, c_2 of 250 and a of 150 pass 100 and 150.
                this.bar.j.animateContentIn(this.bar.c_2 - this.bar.a, this.bar.a);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
