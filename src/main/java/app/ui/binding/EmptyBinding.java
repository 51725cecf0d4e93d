package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no views and no variables. Bit 1 only records that invalidateAll ran since the last d().
 * setVariable claims every id, and j never reacts.
 */
public final class EmptyBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public long mDirtyFlags;

    public EmptyBinding(View view, int i, Object obj) {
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
