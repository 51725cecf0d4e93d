/*
 * Concrete header binding with no expressions. dirtyFlags is its only state: invalidateAll sets
 * bit 1 and schedules a rebind, and executeBindings simply clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public final class TicketHeaderBindingImpl extends TicketHeaderBinding {
    /**
     * Static table from int keys to indexes 1 and 2, filled once at class initialization.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131362545, 1);
        VIEW_ID_MAP.put(2131362442, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Also reached through TicketListBindingImpl.invalidateAll, which invalidates this
            // binding as an included child.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so changes are never handled here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    public TicketHeaderBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, LinearLayoutCompat compatLayout) {
        super(bindingComponent, root, icon, compatLayout);
    }
}
