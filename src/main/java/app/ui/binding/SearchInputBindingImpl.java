/*
 * Concrete binding for the single input field with no bound data. executeBindings only clears the
 * flags, and setVariable accepts every id without storing anything. invalidateAll sets bit 0x1,
 * which keeps hasPendingBindings true until the next pass clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

public final class SearchInputBindingImpl extends SearchInputBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362428, 1);
    }

    public long pendingFlags;

    public SearchInputBindingImpl(DataBindingComponent component, View view, AppCompatEditText inputField) {
        super(component, view, inputField);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object _pendingUpdate, int flag) {
        // With no observable slots, no field change can require a rebind, so the answer is always
        // false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
