package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

/**
 * Binding with no variables for R.layout.view_dashed_blue. Its dirty flag only records whether
 * invalidateAll has run since the last executeBindings, and there are no views to write.
 */
public final class PlaceholderBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public long mDirtyFlags;

    /**
     * obj becomes the binding component and i the count of observed local fields in the base
     * class.
     */
    public PlaceholderBinding(View view, int i, Object obj) {
        super(obj, view, i);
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
            // Any non-zero value makes hasPendingBindings return true until executeBindings clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i10) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports every variable id as accepted without storing it.
        return true;
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through the data binding runtime with the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_dashed_blue, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
