/*
 * Holds a WebView and a Toolbar from one layout. The zero passed to the superclass means no
 * observable fields are tracked, so nothing here triggers a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewToolbarBinding extends ViewDataBinding {

    public final WebView webView;
    public final Toolbar toolbar;

    public WebViewToolbarBinding(DataBindingComponent component, View root, WebView webView, Toolbar toolbar) {
        super(component, root, 0);
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
