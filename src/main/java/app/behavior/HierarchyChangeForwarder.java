/*
 * Relays child add and remove events from a CoordinatorLayout to the listener kept in its
 * mOnHierarchyChangeListener field, when one is set. On removal it first calls the layout's
 * onChildViewsChanged with 2, and only then tells that listener. Adding a child triggers no layout
 * call here.
 */
package app.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeForwarder
    implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout coordinatorLayout;

    public HierarchyChangeForwarder(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener secondaryListener = this.coordinatorLayout.mOnHierarchyChangeListener;
        if (secondaryListener != null) {
            secondaryListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        // The layout's own handling of the removal runs before the secondary listener hears of it,
        // so that listener sees the layout after this call.
        coordinatorLayout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener secondaryListener = coordinatorLayout.mOnHierarchyChangeListener;
        if (secondaryListener != null) {
            secondaryListener.onChildViewRemoved(parent, child);
        }
    }
}
