/*
 * Concrete MapBinding that forwards the map view and button unchanged. Its one dirty flag is set
 * by invalidateAll and cleared by an executeBindings that writes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.synera.api.MapGLSurfaceView;

public final class MapBindingImpl extends MapBinding {
    /**
     * Maps five layout view ids to slots 1 to 5, the format mapBindings uses for views reached
     * only by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131361992, 1);
        VIEW_IDS.put(2131362211, 2);
        VIEW_IDS.put(2131362117, 3);
        VIEW_IDS.put(2131362216, 4);
        VIEW_IDS.put(2131362212, 5);
    }

    /**
     * Receives both views already located by the caller.
     */
    public MapBindingImpl(DataBindingComponent dataBindingComponent, View view, MapGLSurfaceView mapGLSurfaceView, MaterialButton materialButton) {
        super(dataBindingComponent, view, mapGLSurfaceView, materialButton);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // Makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i10) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any variable id without storing it.
        return true;
    }
}
