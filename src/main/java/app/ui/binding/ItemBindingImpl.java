/*
 * Concrete ItemBinding whose bind pass has nothing to write. Its dirty flag only tracks whether
 * invalidateAll has run since the last executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class ItemBindingImpl extends ItemBinding {
    /**
     * Static table that maps three layout view ids to slots 1 to 3, in the form mapBindings takes.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131362048, 1);
        VIEW_IDS.put(2131362517, 2);
        VIEW_IDS.put(2131361973, 3);
    }

    /**
     * Receives views already located by the caller and forwards them in the same order.
     */
    public ItemBindingImpl(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, View view2, AppCompatTextView appCompatTextView) {
        super(dataBindingComponent, view, appCompatImageView, view2, appCompatTextView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i10) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
