/*
 * Shows stop search results, or the stored stop history when the host is SearchStopActivity. A
 * "KEY_WORD" argument starts a search as soon as arguments are bound, and each load runs through
 * an RxJava chain whose mapped list items go to the view model's setItems. Every subscription is
 * added to viewModel.disposables, and a new search first clears that collection. The host context
 * must implement PlaceSelectListener, because onAttach casts it.
 */
package app.search.stop

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.view.BaseFragment2
import app.divider.ListDividerDecoration
import app.event.ResultObserver
import app.mapper.Mapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import search.SearchViewModel
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.local.entity.StopHistory
import th.go.pridarix.namtang.search.SearchStopActivity
import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel
import java.util.concurrent.TimeUnit

class SearchStopFragment : BaseFragment2() {

    /**
     * Must be set before viewModel is first read, since the lazy delegate uses it to build
     * SearchViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var listener: PlaceSelectListener

    override val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]
    }

    override fun bindArguments() {
        super.bindArguments()
        listAdapter.connectionHandler = this

        if (activity is SearchStopActivity) listAdapter.pendingSelection = activity as SearchStopActivity

        arguments?.let { arguments ->
            viewModel.page = arguments.getInt("TYPE")
            arguments.getString("KEY_WORD")?.let { keyWord ->
                searchStops(keyWord)
            }
        }
    }

    fun loadStopHistory() {
        with(viewModel) {
            isLoading.postValue(true)
            items.postValue(emptyList())
            emptyState.postValue(null)

            // getStop runs synchronously on the calling thread, because it is called before the
            // chain is built; only the mapping and the subscription run on the io scheduler.
            val stop: List<StopHistory> = placeHistoryRepository.getStop()
            val subscription = Observable.fromIterable(stop)
                .map { HistoryItemViewModel(it.name, it.detail, it.mapLocation, false) }
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    isLoading.postValue(false)
                    setItems(it)
                }, {
                    onError(it)
                })

            disposables.add(subscription)
        }
    }

    fun searchStops(keyWord: String?) {
        // A null keyword counts as length 0, so "ab" or null does nothing and "abc" searches. When
        // the search is skipped, the current items and loading state stay as they are.
        if ((keyWord?.length ?: 0) > 2) {
            with(viewModel) {
                val word = keyWord!!
                isLoading.postValue(true)
                items.postValue(emptyList())
                emptyState.postValue(null)
                Observable.just(ArrayList<Any>())
                // Runs before the new subscription is added, so afterwards only this search is
                // held in disposables.
                disposables.clear()

                // Waits briefly before sending the query to the server
                val subscription = Observable.just(word)
                    .debounce(200L, TimeUnit.MILLISECONDS)
                    .flatMap { searchStop(word, if (activity is SearchStopActivity) 1 else 0) }
                    .flatMapIterable { it.data.orEmpty() }
                    .map { Mapper(10).invoke(it) as SearchResultViewModel }
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        isLoading.postValue(false)
                        setItems(it)
                    }, {
                        onError(it)
                    })

                disposables.add(subscription)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement PlaceSelectListener.
        listener = context as PlaceSelectListener
    }

    override fun loadContent() {
        super.loadContent()
        if (activity is SearchStopActivity) {
            loadStopHistory()
        }
    }

    override fun setupView() {
        // Because setupView calls bindArguments, a keyword search starts during view setup.
        bindArguments()
        if (activity is SearchStopActivity) {
            showToolbar(false)
            binding.includedTicket.root.background = null
            binding.rootLayout.background = null
            return
        }
        context?.let {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.bg_content))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.searchResults.observe(this, ResultObserver(4, this))
    }

    override fun getHeader(): ListDividerDecoration? {
        // The list header is shown only inside SearchStopActivity.
        if (activity !is SearchStopActivity) return null
        return super.getHeader()
    }

}
