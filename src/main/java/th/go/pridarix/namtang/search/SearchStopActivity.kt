package th.go.pridarix.namtang.search

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.contentView
import app.callbacks.MultiCallback
import app.listeners.HistorySelectionHandler
import app.search.stop.PlaceSelectListener
import app.search.stop.SearchStopFragment
import app.search.suggest.SuggestRouteFragment
import app.search.suggest.SuggestRouteListener
import app.search.ui.SearchPagerAdapter
import app.search.ui.SearchStopCallback
import app.search.viewmodel.ScreenViewModel
import app.ui.binding.TabPagerBinding2 as ActivitySearchStopBinding
import app.view.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.synera.api.type.MapLocation
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.Location

/**
 * Stop and line search, opened from the main screen: one typed word searches stops (first
 * tab) and lines (second tab); an empty word shows each tab's history. The picked stop or line is
 * returned to the caller: a stop as type, word, detail and location, a line as tripId, text,
 * description and iconUrl.
 */
class SearchStopActivity : BaseActivity(), HistorySelectionHandler, PlaceSelectListener, SuggestRouteListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding: ActivitySearchStopBinding by contentView(R.layout.activity_search_stop)

    val viewModel: ScreenViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ScreenViewModel::class.java]
    }

    /** The latest page instances, set by SearchPagerAdapter. */
    @JvmField
    var searchFragment: SearchStopFragment? = null
    @JvmField
    var callback: SuggestRouteFragment? = null

    override fun getBinding2(): ActivitySearchStopBinding = binding

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.pager.adapter = SearchPagerAdapter(this)
        // Both pages take each typed word, so the line page exists before it is shown.
        binding.pager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.pager, MultiCallback(0)).attach()
    }

    override fun initData() {
        val closeCallback = SearchStopCallback(this, 0)
        viewModel.backEvent.observe(this, Observer { closeCallback.invoke(it) })
        val queryCallback = SearchStopCallback(this, 2)
        viewModel.searchQuery.observe(this, Observer { queryCallback.invoke(it) })
        // The keyboard's search action (SearchPanelBinding) runs the word once.
        val searchCallback = SearchStopCallback(this, 1)
        viewModel.searchEvent.observe(this, Observer { searchCallback.invoke(it) })
    }

    fun closeSearch() {
        finish()
    }

    /** Runs the typed word in both tabs; an empty word brings back their histories. */
    fun updateQuery(query: String?) {
        if (query.isNullOrEmpty()) {
            searchFragment?.loadStopHistory()
            callback?.loadStopHistory()
            return
        }
        searchFragment?.searchStops(query)
        callback?.searchRoutes(query)
    }

    private fun returnPlace(page: Int, name: String, detail: String?, location: Location) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("type", page)
            putExtra("word", name)
            putExtra("detail", detail)
            putExtra("location", location)
        })
        finish()
    }

    override fun onPlaceSelected(page: Int, name: String, detail: String?, location: Location) {
        returnPlace(page, name, detail, location)
    }

    override fun onHistorySelected(title: String, description: String, location: MapLocation) {
        returnPlace(0, title, description, Location(location.lat, location.lon))
    }

    override fun onCurrentSelected() {
    }

    override fun onRouteSelected(transportType: String, routeId: Int, transportPrice: String, url: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("tripId", routeId)
            putExtra("text", transportType)
            putExtra("description", transportPrice)
            putExtra("iconUrl", url)
        })
        finish()
    }
}
