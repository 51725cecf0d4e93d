/*
 * Concrete item binding with no bound expressions, built on the view fields of ItemLayoutBinding.
 * Its only state is dirtyFlags: invalidateAll sets bit 1 and requests a rebind, and
 * hasPendingBindings reports a non-zero value. executeBindings clears the value without touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemDetailBinding extends ItemLayoutBinding {
    /**
     * Static table from int keys to the indexes 1 through 9, filled once in the static block at
     * class initialization.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131362517, 1);
        VIEW_ID_MAP.put(2131362572, 2);
        VIEW_ID_MAP.put(2131362401, 3);
        VIEW_ID_MAP.put(2131362576, 4);
        VIEW_ID_MAP.put(2131362400, 5);
        VIEW_ID_MAP.put(2131361888, 6);
        VIEW_ID_MAP.put(2131362519, 7);
        VIEW_ID_MAP.put(2131362520, 8);
        VIEW_ID_MAP.put(2131362194, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags completes the rebind.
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
            // Bit 1 stands for a full invalidation. It stays set until the scheduled
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so any notification is unhandled and triggers no rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root, View separator, FrameLayout container, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView detailView, ConstraintLayout constraintRoot, AppCompatTextView countView) {
        super(bindingComponent, root, separator, container, titleView, subtitleView, detailView, constraintRoot, countView);
    }
}
