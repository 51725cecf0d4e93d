package app.search.suggest

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.view.BaseFragment2
import io.reactivex.rxjava3.schedulers.Schedulers
import suggest.SuggestRouteViewModel
import th.go.pridarix.namtang.MainApplication
import th.go.pridarix.namtang.search.SearchStopActivity

/**
 * Suggests routes for a typed word. Stored routes are shown when the fragment loads content.
 */
class SuggestRouteFragment : BaseFragment2() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var listener: SuggestRouteListener

    override val viewModel: SuggestRouteViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SuggestRouteViewModel::class.java]
    }

    override fun bindArguments() {
        super.bindArguments()
        listAdapter.resourceProvider = this
    }

    fun loadStopHistory() {
        with(viewModel) {
            // Read when the load starts, so later subscription callbacks do not depend on the
            // current host.
            val isFromOtherApp: Boolean = activity !is SearchStopActivity
            loading.postValue(true)
            items.postValue(emptyList())
            error.postValue(null)

            val subscription = loadRoutes()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    showRoutes(it, isFromOtherApp)
                }, {
                    error.postValue(it)
                }, {
                    // Loading is cleared only on completion.
                    loading.postValue(false)
                })

            disposables.add(subscription)
        }
    }

    fun searchRoutes(word: String) {
        // An empty word clears the results instead of querying.
        if (word.length > 0) {
            with(viewModel) {
                val language = MainApplication.appState.language

                loading.postValue(true)
                items.postValue(emptyList())
                error.postValue(null)
                loadRoutes()
                // Cancels any pending route load or earlier search before starting this one.
                disposables.clear()

                val subscription = repository.suggestRoute(word.trim(), language)
                    .flatMapIterable { it.data }
                    .subscribeOn(Schedulers.io())
                    .filter { it != null }
                    .map { it.toItem() }
                    .toList()
                    .subscribe({
                        loading.postValue(false)
                        items.postValue(it)
                    }, {
                        loading.postValue(false)
                        error.postValue(it)
                    })

                disposables.add(subscription)
            }
            return
        }
        viewModel.setResult(emptyList())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SuggestRouteListener, or this cast throws ClassCastException.
        listener = context as SuggestRouteListener
    }

    override fun loadContent() {
        super.loadContent()
        loadStopHistory()
    }

    override fun setupView() {
        bindArguments()
        showToolbar(false)
        binding.searchBar.background = null
        binding.contentLayout.background = null
    }
}
