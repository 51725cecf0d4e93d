/*
 * Tracks whether the current-history row needs a rebind. invalidateAll sets bit 2, and a
 * whole-object change on the view model observed in slot 0 sets bit 1; executeBindings resets the
 * flags to zero without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.util.list.viewmodel.HistoryCurrentViewModel;

public final class HistoryCurrentBindingImpl extends HistoryCurrentBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long _dirtyFlags;

    static {
        VIEW_IDS.put(R.id.iconImage, 1);
        VIEW_IDS.put(R.id.currentDescriptionText, 2);
    }

    public HistoryCurrentBindingImpl(View root, int variableCount, Object bindingComponent) {
        super(root, variableCount, bindingComponent);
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
            this._dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int fieldId) {
        // Slot 0 is the only observable slot handled; a change reported under any other index is
        // ignored.
        switch (index) {
            case 0:
                return onChangeViewModel((HistoryCurrentViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 47 is accepted and any other id returns false; a value for id 47 that
        // is not a HistoryCurrentViewModel fails at the cast with ClassCastException.
        if (47 != variableId) {
            return false;
        }
        HistoryCurrentViewModel viewModel = (HistoryCurrentViewModel) variable;
        return true;
    }

    private boolean onChangeViewModel(HistoryCurrentViewModel viewModel, int fieldId) {
        // Field id 0 signals a change to the whole object; any specific property id returns false
        // and leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this._dirtyFlags |= 1;
        }
        return true;
    }

}
