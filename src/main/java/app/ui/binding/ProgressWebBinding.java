package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteViewModel2;

/**
 * Base for a layout with a progress bar, a web view and title and subtitle texts, bound from a
 * FavoriteViewModel2.
 */
public abstract class ProgressWebBinding
extends ViewDataBinding {
    public static final int defaultTag = 0;
    public FavoriteViewModel2 viewModel;
    public final ContentLoadingProgressBar progressBar;
    public final WebView webView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Assignment order differs from declaration order: the fifth argument becomes titleText and
     * the sixth subtitleText.
     */
    public ProgressWebBinding(DataBindingComponent dataBindingComponent, View view, ContentLoadingProgressBar contentLoadingProgressBar, WebView webView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // 2 agrees with slots 0 and 1 used by ProgressWebBindingImpl.
        super(view, 2, dataBindingComponent);
        this.progressBar = contentLoadingProgressBar;
        this.webView = webView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public abstract void setViewModel(FavoriteViewModel2 var1);
}
