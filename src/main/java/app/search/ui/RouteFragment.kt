/*
 * Shows route results held in the host SearchActivity's view model, not in one of its own, so it
 * works only when SearchActivity hosts it. A second view model, made through the injected factory
 * and scoped to this fragment, writes the place history. showGuideItem reads the two endpoints,
 * their names and the search options from the shared view model. It records both endpoints, then
 * passes everything to GuideActivity as intent extras.
 */
package app.search.ui

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.search.viewmodel.PlaceViewModel
import app.search.viewmodel.SearchViewModel
import app.view.BaseFragment2
import com.synera.api.type.MapLocation
import th.go.pridarix.namtang.data.remote.model.Location
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.guide.viewmodel.SearchConfig
import th.go.pridarix.namtang.search.SearchActivity
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel

/**
 * The routes found by SearchActivity's view model. Picking one stores both ends in the place
 * history and opens the guide for it.
 */
class RouteFragment : BaseFragment2() {

    /**
     * Must be assigned before placeViewModel is first read, because the lazy delegate uses it on
     * first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The search screen's own view model, which holds the routes. */
    override val viewModel: SearchViewModel by lazy {
        (activity as SearchActivity).viewModel
    }

    val placeViewModel: PlaceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlaceViewModel::class.java]
    }

    override fun bindArguments() {
        super.bindArguments()
        listAdapter.statusColorsProvider = this
    }

    override fun setupView() {
        bindArguments()
        showToolbar(false)
        binding.includedTicket.root.background = null
        binding.rootLayout.background = null
    }

    private fun MapLocation.toLocation() = Location(lat, lon)

    fun showGuideItem(item: GuideItemViewModel) {
        // With no origin or destination chosen, nothing is saved and no screen opens. Null names
        // are still saved and passed on.
        val origin = viewModel.originLocation.value ?: return
        val destination = viewModel.destinationLocation.value ?: return
        val originName = viewModel.originName.value
        val destinationName = viewModel.destinationName.value
        placeViewModel.saveToHistory(originName, null, origin.toLocation())
        placeViewModel.saveToHistory(destinationName, null, destination.toLocation())
        // Unset options fall back to 1 for each transport mode and 1000 for the walking limit; for
        // example a null maxWalk gives 1000. The sort type and search time pass through even when
        // null, and the sixth argument is always 0.
        val config = SearchConfig(
            viewModel.walk.value ?: 1, viewModel.bus.value ?: 1, viewModel.train.value ?: 1,
            viewModel.metro.value ?: 1, viewModel.ferry.value ?: 1,
            viewModel.maxWalk.value ?: 1000, 0, viewModel.sortType.value, viewModel.searchTime.value
        )
        startActivity(Intent(requireContext(), GuideActivity::class.java).apply {
            putExtra("guideItem", item)
            putExtra("startLocation", origin.toLocation())
            putExtra("endLocation", destination.toLocation())
            putExtra("placeStartName", originName)
            putExtra("placeName", destinationName)
            putExtra("searchConfig", config)
        })
    }
}
