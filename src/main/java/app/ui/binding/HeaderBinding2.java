/*
 * Binding for a toolbar header layout with no variables. It passes the toolbar to
 * ToolbarBaseBinding and keeps a dirtyFlags word that the framework's rebind cycle sets and
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import th.go.pridarix.namtang.R;

public final class HeaderBinding2 extends ToolbarBaseBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.container, 3);
    }

    public HeaderBinding2(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        // dirtyFlags starts at 0 here, so hasPendingBindings reports false until invalidateAll
        // sets bit 1.
        super(bindingComponent, root, toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only consumes the pending bit and writes no
            // view.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the base reserves 0 slots), so no field change can
        // require a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, yet nothing is stored.
        return true;
    }
}
