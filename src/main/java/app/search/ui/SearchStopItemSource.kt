package app.search.ui

import androidx.lifecycle.ViewModelProvider
import app.search.viewmodel.HistoryViewModel
import app.view.BaseFragment2
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.search.SearchActivity

/**
 * The place history of SearchActivity, shown while a field is empty: the header, the
 * current-location row when offered, then the stored places. A picked row goes to the activity
 * (HistorySelectionHandler).
 */
class SearchStopItemSource : BaseFragment2() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: HistoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[HistoryViewModel::class.java]
    }

    override fun bindArguments() {
        super.bindArguments()
        listAdapter.pendingSelection = activity as SearchActivity
        // The current-location row is offered once the location is known.
        viewModel.showCurrent.value = (activity as SearchActivity).currentLocation != null
    }

    override fun setupView() {
        bindArguments()
        showToolbar(false)
        binding.includedTicket.root.background = null
        binding.rootLayout.background = null
    }
}
