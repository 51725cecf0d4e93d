package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Concrete TabPagerBinding that forwards the tab layout and pager unchanged. Its dirty flag is set
 * by invalidateAll and cleared by an executeBindings that writes nothing.
 */
public final class TabPagerBindingImpl extends TabPagerBinding {
    /**
     * Maps two layout view ids to slots 1 and 2, the form mapBindings takes for views reached by
     * id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131362498, 1);
        VIEW_IDS.put(2131362599, 2);
    }

    /**
     * Receives both views already located by the caller.
     */
    public TabPagerBindingImpl(DataBindingComponent dataBindingComponent, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(dataBindingComponent, view, tabLayout, viewPager2);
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
            // Keeps hasPendingBindings true until the next executeBindings.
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
        // Accepts any variable id without storing the value.
        return true;
    }
}
