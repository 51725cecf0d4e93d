/*
 * Links a bottom bar's layout reaction to a view's window lifecycle and holds both weakly, so
 * neither is kept alive. While the view is attached, the listener also watches global layouts, and
 * on each one it calls the bar's d() when the bar's n is true. Whenever a callback finds the bar
 * collected, detach removes both listeners from the view, if it still exists, and clears both
 * references.
 */
package snackbar;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.ref.WeakReference;

public final class BarAttachListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference<BaseTransientBottomBar> barRef;
    public final WeakReference<View> viewRef;

    public BarAttachListener(BaseTransientBottomBar baseTransientBottomBar, View view) {
        this.barRef = new WeakReference<>(baseTransientBottomBar);
        this.viewRef = new WeakReference<>(view);
    }

    public final void detach() {
        if (this.viewRef.get() != null) {
            this.viewRef.get().removeOnAttachStateChangeListener(this);
            ViewUtils.removeOnGlobalLayoutListener(this.viewRef.get(), this);
        }
        // Cleared even when the view is already gone, so any later callback finds the bar null and
        // detaches again.
        this.viewRef.clear();
        this.barRef.clear();
    }

    @Override
    public void onGlobalLayout() {
        if (this.barRef.get() == null) {
            detach();
        } else if (!this.barRef.get().n) {
        } else {
            this.barRef.get().d();
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (this.barRef.get() == null) {
            detach();
        } else {
            ViewUtils.addOnGlobalLayoutListener(view, this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (this.barRef.get() == null) {
            detach();
        } else {
            ViewUtils.removeOnGlobalLayoutListener(view, this);
        }
    }
}
