/*
 * Data binding for a layout with no bound expressions. Its only binding state is one dirty flag,
 * guarded by the object's lock. invalidateAll sets the flag and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero. viewIdMap is a static table
 * shared by all instances.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * No expressions are bound: d only clears the flags, j never reports a change, and setVariable
 * accepts every id.
 */
public final class ViewPinGpsPopupBindingImpl
extends HeaderBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 1 instead of OR-ing in bits is enough, because hasPendingBindings only
            // tests for non-zero.
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, with the flag already set.
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    @Override
    public final boolean setVariable(int n2, Object object) {
        return true;
    }

    public ViewPinGpsPopupBindingImpl(DataBindingComponent dataBindingComponent, View view, View view2) {
        super(dataBindingComponent, view, view2);
    }

    static {
        // Filled once at class load; the values run 1 to 8.
        viewIdMap.put(2131362285, 1);
        viewIdMap.put(2131362289, 2);
        viewIdMap.put(2131362158, 3);
        viewIdMap.put(2131362162, 4);
        viewIdMap.put(2131362163, 5);
        viewIdMap.put(2131362603, 6);
        viewIdMap.put(2131361871, 7);
        viewIdMap.put(2131362194, 8);
    }
}
