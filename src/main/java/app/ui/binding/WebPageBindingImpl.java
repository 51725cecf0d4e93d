/*
 * Provides the ViewDataBinding bookkeeping for a layout with a web view and a toolbar, with no
 * data expressions bound. dirtyFlags only records a pending rebind: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public final class WebPageBindingImpl
extends WebPageBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // No view is updated from data, so clearing the flag under the lock is the entire pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n2, Object object, int n3) {
        // No observables are registered, so a field change is never handled.
        return false;
    }

    @Override
    public final boolean setVariable(int n2, Object object) {
        return true;
    }

    public WebPageBindingImpl(DataBindingComponent dataBindingComponent, View view, WebView webView, Toolbar toolbar) {
        super(dataBindingComponent, view, webView, toolbar);
    }

    static {
        // Four integer keys paired with positions 1 to 4, written once at class load.
        viewIdMap.put(2131362554, 1);
        viewIdMap.put(2131362550, 2);
        viewIdMap.put(2131361996, 3);
        viewIdMap.put(2131362137, 4);
    }
}
