/*
 * Declares an abstract binding that keeps a WebView, a Toolbar and a title text view beside the
 * root, with no observable slots because 0 is passed to the ViewDataBinding constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    public WebViewBinding(DataBindingComponent _bindingComponent, View _root, WebView webView, Toolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
