/*
 * Lists suggested routes. On load it shows the routes from the view model's loadRoutes and tells
 * showRoutes whether the host is something other than SearchStopActivity. searchRoutes sends the
 * trimmed word and the app language to repository.suggestRoute, maps each non-null entry to a
 * RouteResultViewModel and passes the list to setItems. An empty word resets the result to an
 * empty list. The host must implement SuggestRouteListener.
 */
package app.search.suggest

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.view.BaseFragment2
import app.config.AppConfig
import app.mapper.Mapper
import io.reactivex.rxjava3.schedulers.Schedulers
import suggest.SuggestRouteViewModel
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel
import th.go.pridarix.namtang.search.SearchStopActivity

class SuggestRouteFragment : BaseFragment2() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var listener: SuggestRouteListener

    override val viewModel: SuggestRouteViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SuggestRouteViewModel::class.java]
    }

    override fun bindArguments() {
        super.bindArguments()
        listAdapter.networkMonitor = this
    }

    fun loadStopHistory() {
        with(viewModel) {
            // True for any host other than SearchStopActivity; showRoutes receives it.
            val isFromOtherApp: Boolean = activity !is SearchStopActivity
            isLoading.postValue(true)
            items.postValue(emptyList())
            emptyState.postValue(null)

            val subscription = loadRoutes()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    showRoutes(it, isFromOtherApp)
                }, {
                    onError(it)
                }, {
                    // isLoading is reset only in the completion callback, so the error path does
                    // not reset it here.
                    isLoading.postValue(false)
                })

            disposables.add(subscription)
        }
    }

    fun searchRoutes(word: String) {
        // The length is checked before trimming, so a whitespace-only word passes this check and
        // reaches suggestRoute as an empty string.
        if (word.length > 0) {
            with(viewModel) {
                val language = AppConfig.getSettings().language

                isLoading.postValue(true)
                items.postValue(emptyList())
                emptyState.postValue(null)
                loadRoutes()
                // Runs before the new subscription is added, so only this search is held in
                // disposables afterwards.
                disposables.clear()

                val subscription = repository.suggestRoute(word.trim(), language)
                    .flattenAsObservable { it.data.orEmpty() }
                    .subscribeOn(Schedulers.io())
                    .filter { it != null }
                    .map { Mapper(4).invoke(it) as RouteResultViewModel }
                    .toList()
                    .subscribe({
                        isLoading.postValue(false)
                        setItems(it)
                    }, {
                        onError(it)
                    })

                disposables.add(subscription)
            }
            return
        }
        // An empty word clears the shown results without calling the repository.
        viewModel.setResult(emptyList())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as SuggestRouteListener
    }

    override fun loadContent() {
        super.loadContent()
        loadStopHistory()
    }

    override fun setupView() {
        bindArguments()
        showToolbar(false)
        binding.includedTicket.root.background = null
        binding.rootLayout.background = null
    }
}
