package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding with nothing to update. The flags are nonzero only between invalidateAll and the next
 * d(), and any variable id is reported as accepted.
 */
public final class PlaceholderBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public long mDirtyFlags;

    public PlaceholderBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }

    @Override
    public void d() {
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
            this.mDirtyFlags = 1;
        }
        l();
    }

    @Override
    public boolean j(int i, int i10, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
