/*
 * Abstract binding base that holds a web view and a toolbar from one layout. The constructor
 * stores both and reserves no observable local fields for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
    public final WebView webView;
    public final Toolbar toolbar;

    public WebPageBinding(DataBindingComponent bindingComponent, View root, WebView webView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
