/*
 * Animator listener for a BaseTransientBottomBar. At each animation end it passes the stored
 * targetAlpha to the bar's b(int). At start, kind 1 calls animateContentOut on the bar's j with 0
 * and the bar's b field; other kinds add nothing at start.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final BaseTransientBottomBar bar;
    public final int targetAlpha;

    public ShowAnimationListener(BaseTransientBottomBar baseTransientBottomBar, int targetAlpha, int kind) {
        this.kind = kind;
        this.bar = baseTransientBottomBar;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.b(this.targetAlpha);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                this.bar.j.animateContentOut(0, this.bar.b);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
