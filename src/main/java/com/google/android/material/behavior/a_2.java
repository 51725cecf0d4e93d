/*
 * Runs a horizontal drag of one view for SwipeDismissBehavior. P records the pointer and the
 * view's starting left edge, d clamps each move, and R fades the view with distance. On release, S
 * decides whether to dismiss and settles the view either to its start or one width away. Every
 * offset is measured from the start edge that P saves in b, and once settling starts, a posted c
 * reports the dismissal when it ends.
 */
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewParent;

import widget.LocaleStrings;

public final class a_2 extends LocaleStrings {
    /**
     * Left edge of the view when the drag was captured, used as the origin for every offset
     * computed here.
     */
    public int b;
    public final SwipeDismissBehavior d;
    /**
     * Id of the captured pointer, or -1 when none; h0 accepts only this pointer until S resets it
     * to -1.
     */
    public int c;

    public a_2(SwipeDismissBehavior behavior) {
        this.d = behavior;
        this.c = -1;
    }

    @Override // widget.LocaleStrings
    public final int F(View view) {
        return view.getWidth();
    }

    /**
     * Stores the pointer and the start edge, then asks the parent not to intercept later touches,
     * with the behavior's d flag set true only while that request runs.
     */
    @Override // widget.LocaleStrings
    public final void P(View view, int pointerId) {
        this.c = pointerId;
        this.b = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.d;
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override // widget.LocaleStrings
    public final void Q(int i) {
        SwipeDismissBehavior.OnDismissListener onDismissListener = this.d.b;
        if (onDismissListener != null) {
            onDismissListener.onDragStateChanged(i);
        }
    }

    /**
     * Alpha stays 1 up to width×j of travel, is 0 from width×k on, and falls linearly in between;
     * for example width 200 with j 0.1 and k 0.6 gives 20 and 120, so 70 px of travel yields 1 −
     * 50/100 = 0.5.
     */
    @Override // widget.LocaleStrings
    public final void R(View view, int i, int i11) {
        SwipeDismissBehavior swipeDismissBehavior = this.d;
        float width = view.getWidth() * swipeDismissBehavior.j;
        float width2 = view.getWidth() * swipeDismissBehavior.k;
        float abs = Math.abs(i - this.b);
        if (abs <= width) {
            view.setAlpha(1.0f);
            return;
        }
        if (abs >= width2) {
            view.setAlpha(0.0f);
            return;
        }
        view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (abs - width) / (width2 - width)), 1.0f));
    }

    /**
     * With nonzero velocity f, the decision depends on g and the layout direction; with zero
     * velocity, the distance moved must reach width×h, so width 200 with h 0.5 needs 100 px.
     */
    @Override // widget.LocaleStrings
    public final void S(View view, float f, float f4) {
        this.c = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.d;
        boolean dismiss;
        if (f != 0.0f) {
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = swipeDismissBehavior.g;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = rtl ? f < 0.0f : f > 0.0f;
            } else if (direction == 1) {
                dismiss = rtl ? f > 0.0f : f < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            int left = view.getLeft() - this.b;
            int round = Math.round(view.getWidth() * swipeDismissBehavior.h);
            dismiss = Math.abs(left) >= round;
        }
        int targetLeft;
        // A dismissed view goes one width left for leftward velocity; otherwise it goes toward the
        // side it was dragged to, judged by its current left edge.
        if (!dismiss) {
            targetLeft = this.b;
        } else if (f < 0.0f) {
            targetLeft = this.b - width;
        } else if (view.getLeft() >= this.b) {
            targetLeft = this.b + width;
        } else {
            targetLeft = this.b - width;
        }
        // If settling started, c waits for it to end before notifying; otherwise a dismissal is
        // reported at once.
        if (swipeDismissBehavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            view.postOnAnimation(new c(swipeDismissBehavior, view, dismiss));
            return;
        }
        if (dismiss) {
            SwipeDismissBehavior.OnDismissListener onDismissListener = swipeDismissBehavior.b;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(view);
            }
        }
    }

    /**
     * Limits the new left edge i to one width from b on the side or sides g allows; for example b
     * 0, width 100 and g 0 in left-to-right give [0, 100], so i = −30 becomes 0.
     */
    @Override // widget.LocaleStrings
    public final int d(View view, int i) {
        boolean rtl = view.getLayoutDirection() == 1;
        int direction = this.d.g;
        int min;
        int max;
        if (direction == 0) {
            if (rtl) {
                min = this.b - view.getWidth();
                max = this.b;
            } else {
                min = this.b;
                max = view.getWidth() + min;
            }
        } else if (direction != 1) {
            min = this.b - view.getWidth();
            max = view.getWidth() + this.b;
        } else if (!rtl) {
            min = this.b - view.getWidth();
            max = this.b;
        } else {
            min = this.b;
            max = view.getWidth() + min;
        }
        return Math.min(Math.max(min, i), max);
    }

    @Override // widget.LocaleStrings
    public final int e(View view, int i) {
        return view.getTop();
    }

    @Override // widget.LocaleStrings
    public final boolean h0(View view, int i) {
        int pointerId = this.c;
        return (pointerId == -1 || pointerId == i) && this.d.canSwipeDismissView(view);
    }
}
