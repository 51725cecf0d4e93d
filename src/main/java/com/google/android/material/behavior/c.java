/*
 * Reports the end of a settle started on release: run re-posts itself on each animation frame
 * while the drag helper is settling, then calls onDismiss only when b is true and a listener is
 * set.
 */
package com.google.android.material.behavior;

import accessibility.DragHelper;

import android.view.View;

public final class c implements Runnable {
    public final SwipeDismissBehavior c;
    public final View a;
    /**
     * Whether the release decided to dismiss; when false the view was sent back to its start and
     * nothing is reported.
     */
    public final boolean b;

    public c(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.c = swipeDismissBehavior;
        this.a = view;
        this.b = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SwipeDismissBehavior swipeDismissBehavior = this.c;
        DragHelper dragHelper = swipeDismissBehavior.a;
        View view = this.a;
        // keep posting while the drag helper is still settling the view
        if (dragHelper != null && dragHelper.isSettling()) {
            view.postOnAnimation(this);
            return;
        }
        if (this.b) {
            SwipeDismissBehavior.OnDismissListener onDismissListener = swipeDismissBehavior.b;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(view);
            }
        }
    }
}
