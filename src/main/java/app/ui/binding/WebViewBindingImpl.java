/*
 * Tracks rebind requests for WebViewBinding, which has no variables or observables. Its one dirty
 * bit marks a requested rebind, and executeBindings clears it without touching the WebView, the
 * toolbar or the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import th.go.pridarix.namtang.R;

public final class WebViewBindingImpl extends WebViewBinding {
    /**
     * Maps five view ids to slot indexes 1 to 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long _dirtyFlags;

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.container, 3);
        VIEW_IDS.put(R.id.aboutWebView, 4);
        VIEW_IDS.put(R.id.versionText, 5);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root, WebView webView, Toolbar toolbar, AppCompatTextView titleText) {
        super(bindingComponent, root, webView, toolbar, titleText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this._dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this._dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Until executeBindings runs, this bit makes hasPendingBindings return true.
            this._dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int fieldId) {
        // With no registered slots, a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
