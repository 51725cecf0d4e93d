/*
 * Abstract binding that only holds a WebView and a Toolbar from its layout; passing 0 to
 * ViewDataBinding reserves no observable slots, so it binds no variables.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewToolbarBinding2 extends ViewDataBinding {

    public final WebView webView;
    public final Toolbar toolbar;

    public WebViewToolbarBinding2(DataBindingComponent bindingComponent, View root,
                                  WebView webView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
