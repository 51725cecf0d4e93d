/*
 * Shows news items in an infinite-scroll list and fetches them from the view model one block of
 * pageSize items at a time. loadInitialPage asks for the first block and loadNextPage asks for the
 * ones after it. Each result goes to a ResultObserver tied to this host. The host context must
 * implement NewsSelectionListener.
 */
package news.detail

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.divider.ListDividerDecoration
import app.view.InfiniteScrollHost
import javax.inject.Inject
import records.HistoryViewModel
import th.go.pridarix.namtang.data.remote.model.News
import app.base.BaseViewModel
import app.event.ResultObserver

class NewsListFragment : InfiniteScrollHost<News>() {

    /**
     * This is an offset, not a page number. It starts at 0, and loadNextPage adds pageSize before
     * fetching, so requests start at 0, 10, 20 and so on.
     */
    private var page = 0
    private val pageSize = 10

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var listener: NewsSelectionListener

    override val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HistoryViewModel::class.java]
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement NewsSelectionListener, this cast throws
        // ClassCastException when the fragment attaches.
        listener = context as NewsSelectionListener
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun loadNextPage() {
        page += pageSize
        viewModel.fetchDatas(page, pageSize)
    }

    override fun loadInitialPage() {
        super.loadInitialPage()
        adapter.newsListener = this
        viewModel.fetchDatas(page, pageSize)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each page lets the list ask for the next one.
        viewModel.result.observe(this, ResultObserver(2, this))
    }

    override fun createItemDecoration(): ListDividerDecoration? {
        return null
    }

}
