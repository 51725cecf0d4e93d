/*
 * A pre-draw callback whose behaviour is picked by its constructor. Holding a CoordinatorLayout,
 * it calls onChildViewsChanged(0) before every draw. Holding a ViewTarget weakly, it waits until
 * the target view's width and height both resolve to a positive size or Integer.MIN_VALUE. It then
 * passes them to every pending SizeRequest, unregisters itself from the view tree observer and
 * clears the pending list. Both paths return true, so a draw is never cancelled.
 */
package app.behavior;

import request.SizeReadyCallback;

import target.SizeRequest;
import target.ViewTarget;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PreDrawListener
    implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Holds the CoordinatorLayout itself in mode 0, or a WeakReference to the ViewTarget in mode
     * 1; mode decides which cast onPreDraw applies.
     */
    public final Object target;
    public final int mode;

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.mode = 0;
        this.target = coordinatorLayout;
    }

    /**
     * The weak reference lets the target be collected while this listener is still registered;
     * once it is collected, onPreDraw only logs and returns true.
     */
    public PreDrawListener(ViewTarget viewTarget) {
        this.mode = 1;
        this.target = new WeakReference(viewTarget);
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                ((CoordinatorLayout) this.target)
                    .onChildViewsChanged(0);
                return true;
            default:
                // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is
                // enabled for the ViewTarget tag.
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                ViewTarget viewTarget = (ViewTarget) ((WeakReference) this.target).get();
                if (viewTarget != null) {
                    ArrayList arrayList = viewTarget.callbacks;
                    if (!arrayList.isEmpty()) {
                        View view = viewTarget.view;
                        int padding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // A view without LayoutParams is treated as having a layout width of 0;
                        // height below follows the same rule.
                        int widthOfLayoutParams = (layoutParams != null ? layoutParams.width : 0);
                        int currentWidth = viewTarget.getTargetDimension(view.getWidth(), widthOfLayoutParams, padding);
                        int padding2 = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int heightOfLayoutParams = (layoutParams2 != null ? layoutParams2.height : 0);
                        int currentHeight = viewTarget.getTargetDimension(view.getHeight(), heightOfLayoutParams, padding2);
                        // Positive sizes and Integer.MIN_VALUE both count as ready; zero or any
                        // other negative result keeps the callbacks queued and the listener
                        // registered for the next pre-draw. For example, width 300 with height 0
                        // waits.
                        if ((currentWidth > 0 || currentWidth == Integer.MIN_VALUE)&& (currentHeight > 0 || currentHeight == Integer.MIN_VALUE)) {
                            // Notify a copy, so callbacks may change the list.
                            ArrayList arrayList2 = new ArrayList(arrayList);
                            int i = arrayList2.size();
                        for (int index = 0; index < i; index++) {
                                SizeRequest sizeRequest = (SizeRequest) arrayList2.get(index);
                                ((SizeReadyCallback) sizeRequest).onSizeReady(currentWidth, currentHeight);
                        }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // ViewTreeObserver throws IllegalStateException when a listener is
                            // removed from an observer that is no longer alive, hence the check.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
                            }
                            viewTarget.preDrawListener = null;
                            arrayList.clear();
                        }
                    }
                }
                return true;
        }
    }
}
