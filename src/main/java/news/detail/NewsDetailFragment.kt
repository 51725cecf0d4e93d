/*
 * Shows one news item's HTML in a WebView. setupViews reads the "news_id" argument and asks the
 * view model to fetch that item. observeViewModel then reacts to the view model's loading flag and
 * detail data. The view model is shared through the host activity, and the page load is handed to
 * NewsWebViewClient.
 */
package news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ProgressWebBinding
import app.view.BaseFragment
import javax.inject.Inject
import app.favorite.FavoriteViewModel2 as FavoriteViewModel

class NewsDetailFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ProgressWebBinding
    /**
     * The view model is scoped to the host activity, so this fragment shares one instance with
     * anything else in that activity. Because it is lazy, viewModelFactory must be injected before
     * its first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[FavoriteViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressWebBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setupViews() {
        // If there is no "news_id" argument, nothing is fetched and the WebView stays empty.
        arguments?.getString("news_id")?.let { newsId ->
            viewModel.fetchNewsDetail(newsId)
        }
        binding.webView.settings.run {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            builtInZoomControls = false
            displayZoomControls = false
        }
        binding.webView.webViewClient = NewsWebViewClient(this)
        binding.viewModel = viewModel
    }

    override fun observeViewModel() {
        // This observer only shows the bar. A false or null value leaves it as it is.
        viewModel.isLoading.observe(this) {
            // The bar stays until the page itself has loaded (NewsWebViewClient hides it).
            if (it == true) binding.progressBar.show()
        }
        viewModel.newsDetail.observe(this) {
            // Null content is loaded as an empty string, so the page is blank instead of failing.
            binding.webView.loadDataWithBaseURL(null, it.content ?: "", "text/html", "utf-8", null)
        }
    }
}
