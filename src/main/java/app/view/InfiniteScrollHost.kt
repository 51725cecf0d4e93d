/*
 * A paging list screen. Every read of viewModel calls provideViewModel, and loadMore forwards to
 * loadNextPage. The scroll listener is built before the base setup runs, then added to the list.
 */
package app.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.functional.ViewModelSupplier

/**
 * A list screen that pages: when its last row comes into view it asks for the next page.
 */
abstract class InfiniteScrollHost<T> : BaseFragment2() {

    lateinit var endlessScrollListener: EndlessScrollListener

    abstract fun provideViewModel(): BaseViewModel

    override val viewModel: BaseViewModel get() = provideViewModel()

    abstract fun loadNextPage()

    fun loadMore() = loadNextPage()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        endlessScrollListener = EndlessScrollListener(LinearLayoutManager(context), ViewModelSupplier(23, this))
        super.onViewCreated(view, savedInstanceState)
        // Replaces the layout manager set by the base class, so the manager the listener holds is
        // the one laying out the list.
        binding.recyclerView.layoutManager = endlessScrollListener.layoutManager
        binding.recyclerView.addOnScrollListener(endlessScrollListener)
    }
}
