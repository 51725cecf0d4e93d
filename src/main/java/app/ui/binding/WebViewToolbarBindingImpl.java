/*
 * Concrete binding with no bound data. executeBindings only clears pendingFlags, onFieldChange
 * always returns false, and setVariable reports success for any id without storing it.
 * invalidateAll sets bit 0x1, so hasPendingBindings reports true until the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public final class WebViewToolbarBindingImpl extends WebViewToolbarBinding {

    /**
     * Maps four view ids to slots 1 to 4 of a view lookup array.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362554, 1);
        viewIdMap.put(2131362550, 2);
        viewIdMap.put(2131361996, 3);
        viewIdMap.put(2131362353, 4);
    }

    /**
     * Starts at 0 and becomes non-zero only when invalidateAll runs.
     */
    public long pendingFlags;

    public WebViewToolbarBindingImpl(DataBindingComponent component, View view, WebView webView, Toolbar toolbar) {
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
