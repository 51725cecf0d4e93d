/*
 * Dismisses a view in one step without dragging. If canSwipeDismissView allows it, the view is
 * offset by one full width and made transparent, the listener's onDismiss is called, and b returns
 * true; otherwise b returns false and changes nothing.
 */
package com.google.android.material.behavior;

import app.compat.ui.AccessibilityDelegateHelper;

import commands.ViewCommand;

import android.view.View;

public final class b_2 implements ViewCommand {
    public final SwipeDismissBehavior a;

    public b_2(SwipeDismissBehavior behavior) {
        this.a = behavior;
    }

    @Override // commands.ViewCommand
    public final boolean b(View view) {
        boolean z = false;
        SwipeDismissBehavior swipeDismissBehavior = this.a;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        if (view.getLayoutDirection() == 1) {
            z = true;
        }
        int i = swipeDismissBehavior.g;
        int offset;
        // The offset is negative when g is 0 in right-to-left layout or g is 1 in left-to-right
        // layout; every other case, including other g values, uses the positive width.
        if ((i == 0 && z) || (i == 1 && !z)) {
            offset = -view.getWidth();
        } else {
            offset = view.getWidth();
        }
        AccessibilityDelegateHelper.setTranslationX(view, offset);
        view.setAlpha(0.0f);
        SwipeDismissBehavior.OnDismissListener onDismissListener = swipeDismissBehavior.b;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(view);
        }
        return true;
    }
}
