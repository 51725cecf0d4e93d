/*
 * Holds typed references to a progress bar, a web view and two text views, plus a
 * FavoriteViewModel2 reference for a subclass to set. inflate builds it from the view_news_detail
 * layout with the data binding library's default component. The constructor reserves two
 * observable local slots.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteViewModel2;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import th.go.pridarix.namtang.R;

public abstract class ProgressWebBinding
extends ViewDataBinding {
    public static final int defaultTag = 0;
    public FavoriteViewModel2 viewModel;
    public final ContentLoadingProgressBar progressBar;
    public final WebView webView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public ProgressWebBinding(DataBindingComponent dataBindingComponent, View view, ContentLoadingProgressBar contentLoadingProgressBar, WebView webView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(dataBindingComponent, view, 2);
        this.progressBar = contentLoadingProgressBar;
        this.webView = webView;
        // The first AppCompatTextView parameter becomes titleText and the second becomes
        // subtitleText, the reverse of the order in which the fields are declared.
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public abstract void setViewModel(FavoriteViewModel2 var1);

    public static ProgressWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_news_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
