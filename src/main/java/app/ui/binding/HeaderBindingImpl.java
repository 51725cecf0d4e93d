/*
 * Tracks rebind requests for HeaderBinding, which has no variables or observables. Its single
 * dirty bit only records that a rebind was asked for, and executeBindings clears it without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import th.go.pridarix.namtang.R;

public final class HeaderBindingImpl extends HeaderBinding {
    /**
     * Maps four view ids to slot indexes 1 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long _dirtyFlags;

    static {
        VIEW_IDS.put(R.id.bgView, 1);
        VIEW_IDS.put(R.id.tagIcon, 2);
        VIEW_IDS.put(R.id.tagText, 3);
        VIEW_IDS.put(R.id.routeLine, 4);
    }

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root, View footerView) {
        super(bindingComponent, root, footerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this._dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here, so hasPendingBindings reports true from this call
            // until the next executeBindings.
            this._dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int fieldId) {
        // No observable is ever registered, because the super call passes 0 slots, so no field
        // change can need a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
