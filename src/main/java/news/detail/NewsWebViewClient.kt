package news.detail

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Hides the news detail's progress bar once the news content has loaded.
 */
class NewsWebViewClient(private val fragment: NewsDetailFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.progressBar.hide()
    }
}
