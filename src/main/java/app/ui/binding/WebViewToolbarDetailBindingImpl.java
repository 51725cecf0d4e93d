/*
 * Follows the same no-data pattern as WebViewToolbarBindingImpl but is built on
 * WebViewToolbarBinding2. executeBindings only clears pendingFlags, no field change triggers a
 * rebind, and setVariable returns true for any id without keeping the value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public final class WebViewToolbarDetailBindingImpl extends WebViewToolbarBinding2 {

    /**
     * Uses the same first three ids as the map in WebViewToolbarBindingImpl, with a different id
     * in slot 4.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362554, 1);
        viewIdMap.put(2131362550, 2);
        viewIdMap.put(2131361996, 3);
        viewIdMap.put(2131362378, 4);
    }

    public long pendingFlags;

    public WebViewToolbarDetailBindingImpl(DataBindingComponent component, View view, WebView webView, Toolbar toolbar) {
        super(component, view, webView, toolbar);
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
                // The single bit is only a marker; executeBindings has nothing to push and resets
                // it to 0.
                this.pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object _pendingUpdate, int flag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
