package th.go.pridarix.namtang.search

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.contentView
import app.listeners.HistorySelectionHandler
import app.place.ActionDispatcher
import app.search.stop.PlaceSelectListener
import app.search.stop.SearchStopFragment
import app.search.ui.MapFragment
import app.search.ui.MapFragmentListener
import app.search.ui.RouteFragment
import app.search.ui.SearchClickListener
import app.search.ui.SearchEditorActionListener
import app.search.ui.SearchFocusListener
import app.search.ui.SearchObserver
import app.search.ui.SearchStopItemSource
import app.search.ui.SearchTimeListener
import app.search.ui.SortDialogFragment
import app.search.viewmodel.SearchViewModel
import a8.SearchTimeDialog
import app.view.BaseActivity
import dialog.ConfirmCallback
import com.google.android.gms.location.LocationServices
import com.synera.api.type.MapLocation
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.Location
import app.ui.binding.MapControlsBinding as ActivitySearchBinding

/**
 * Route planning: an origin and a destination, each typed and searched, picked from the
 * place history, the current location or the map; the departure time, the sort order and the
 * transport modes; then the routes found, from which one opens the guide.
 */
class SearchActivity : BaseActivity(), MapFragmentListener, SortDialogFragment.Callback,
    HistorySelectionHandler, PlaceSelectListener, ConfirmCallback {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding: ActivitySearchBinding by contentView(R.layout.activity_search)

    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]
    }

    /** The device's last known location, once the fused location provider has one. */
    @JvmField
    var currentLocation: MapLocation? = null

    /** The date part (seconds) picked before the time of day, see SearchTimeListener. */
    @JvmField
    var lastUpdateTime = 0L

    override fun getBinding2(): ActivitySearchBinding = binding

    override fun initPreferences() {
        super.initPreferences()
        // The main screen hands over its position, which stands for the current location until the device reports one.
        if (intent.hasExtra("startLat")) currentLocation = MapLocation(intent.getDoubleExtra("startLon", 0.0), intent.getDoubleExtra("startLat", 0.0))
        // Every mode on and the best routes first, unless the intent names a place.
        viewModel.run {
            if (sortType.value == null) sortType.value = "best"
            for (mode in listOf(walk, bus, train, metro, ferry)) {
                if (mode.value == null) mode.value = 1
            }
            wheelchair.value = if (defaultSharedPref.getBoolean("using_wheelchair", false)) 1 else 0
            maxWalk.value = defaultSharedPref.getString("max_walk", "1000")?.toIntOrNull()
            if (originEditable.value == null) originEditable.value = true
            if (destinationEditable.value == null) destinationEditable.value = true
        }
        // A place handed over by the caller (PlaceActivity's "route here") becomes the destination.
        if (intent.hasExtra("endLat") && intent.hasExtra("endLon")) {
            viewModel.destinationName.value = intent.getStringExtra("endName")
            viewModel.destinationLocation.value = MapLocation(intent.getDoubleExtra("endLon", 0.0), intent.getDoubleExtra("endLat", 0.0))
            viewModel.destinationEditable.value = false
        }
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.backButton.setOnClickListener(SearchClickListener(this, 4))
        binding.accessibilty.setOnClickListener(SearchClickListener(this, 0))
        binding.sortOrder.setOnClickListener(SearchClickListener(this, 1))
        binding.clearStartButton.setOnClickListener(SearchClickListener(this, 2))
        binding.clearEndButton.setOnClickListener(SearchClickListener(this, 3))
        // The map point fills the field being edited: 5 the origin, 6 the destination.
        binding.pickOnMapButton.setOnClickListener { SearchClickListener(this, if (binding.sortOrder.hasFocus()) 6 else 5).onClick(it) }
        binding.filterButton.setOnClickListener(SearchClickListener(this, 7))
        binding.timeFilterButton.setOnClickListener(SearchClickListener(this, 8))
        binding.costFilterButton.setOnClickListener(SearchClickListener(this, 9))
        binding.operatorFilterButton.setOnClickListener(SearchClickListener(this, 10))
        binding.transferFilterButton.setOnClickListener(SearchClickListener(this, 11))
        binding.swapButton.setOnClickListener(SearchClickListener(this, 12))
        binding.searchButton.setOnClickListener(SearchClickListener(this, 13))
        binding.sortText.setOnClickListener(SearchClickListener(this, 15))
        // Without the location permission a dialog offers to ask for it (14).
        binding.myLocationButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                onCurrentSelected()
            } else {
                SearchClickListener(this, 14).onClick(it)
            }
        }
        binding.dateText.setOnClickListener {
            SearchTimeDialog().also {
                it.listener = SearchTimeListener(this, 0)
                it.show(supportFragmentManager, null)
            }
        }
        binding.accessibilty.onFocusChangeListener = SearchFocusListener(this, 0)
        binding.sortOrder.onFocusChangeListener = SearchFocusListener(this, 1)
        binding.accessibilty.setOnEditorActionListener(SearchEditorActionListener(this, 0))
        binding.sortOrder.setOnEditorActionListener(SearchEditorActionListener(this, 1))
    }

    override fun initData() {
        viewModel.searchTime.observe(this, SearchObserver(this, 0))
        viewModel.sortType.observe(this, SearchObserver(this, 1))
        viewModel.originName.observe(this, SearchObserver(this, 2))
        viewModel.destinationName.observe(this, SearchObserver(this, 3))
        viewModel.originEditable.observe(this, SearchObserver(this, 4))
        viewModel.destinationEditable.observe(this, SearchObserver(this, 5))
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, SearchStopItemSource()).commit()
        }
        // The current location fills a field showing the current-location label (ActionDispatcher
        // 10).
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener(ActionDispatcher(10, this))
        }
        showRouteResult()
    }

    fun hideKeyboard() {
        val view = currentFocus ?: binding.root
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Colours each field by whether it is the focused one. */
    fun updateFieldColors() {
        val active = ContextCompat.getColor(this, R.color.colorPrimary)
        val inactive = ContextCompat.getColor(this, R.color.grey_300)
        // The field rows have no binding fields (MapControlsBinding keeps only the bound views).
        findViewById<android.view.View>(R.id.startLocation).setBackgroundColor(if (binding.accessibilty.isFocused) active else inactive)
        findViewById<android.view.View>(R.id.endLocation).setBackgroundColor(if (binding.sortOrder.isFocused) active else inactive)
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Leaves the routes list, going back to the list under it. */
    fun popRouteFragment() {
        if (supportFragmentManager.findFragmentById(R.id.container) is RouteFragment) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    /** Searches the places named by the text of field mode (1 origin, 2 destination). */
    fun openSearch(mode: Int, label: String) {
        submitSearch(mode, label)
    }

    fun submitSearch(mode: Int, query: String?) {
        if (query.isNullOrEmpty()) return
        popRouteFragment()
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is SearchStopFragment) {
            fragment.viewModel.page = mode
            fragment.searchStops(query)
            return
        }
        replaceFragment(SearchStopFragment().apply {
            arguments = Bundle().apply {
                putInt("TYPE", mode)
                putString("KEY_WORD", query)
            }
        })
    }

    fun showSuggestions(mode: Int, query: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment is SearchStopFragment) {
            fragment.viewModel.page = mode
            fragment.viewModel.suggest(query)
            return
        }
        replaceFragment(SearchStopFragment().apply {
            arguments = Bundle().apply { putInt("TYPE", mode) }
        })
        supportFragmentManager.executePendingTransactions()
        (supportFragmentManager.findFragmentById(R.id.container) as? SearchStopFragment)?.viewModel?.suggest(query)
    }

    fun clearSuggestions() {
        (supportFragmentManager.findFragmentById(R.id.container) as? SearchStopFragment)?.viewModel?.items?.value = emptyList()
    }

    /** Called after a point is picked on the map. */
    fun updateSearchForm() {
        hideKeyboard()
        showRouteResult()
    }

    /**
     * Looks for routes once both ends are known, and shows them in the routes list.
     */
    fun showRouteResult() {
        val origin = viewModel.originLocation.value ?: return
        val destination = viewModel.destinationLocation.value ?: return
        if (origin.lat == destination.lat && origin.lon == destination.lon) return
        if (supportFragmentManager.findFragmentById(R.id.container) !is RouteFragment) {
            replaceFragment(RouteFragment())
        }
        viewModel.loadGuideResults()
    }

    private fun fill(mode: Int, name: String?, location: MapLocation?) {
        if (mode == 2) {
            viewModel.destinationName.value = name
            viewModel.destinationLocation.value = location
            viewModel.destinationEditable.value = false
        } else {
            viewModel.originName.value = name
            viewModel.originLocation.value = location
            viewModel.originEditable.value = false
        }
        hideKeyboard()
        // The list that offered the place is left for the form.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStackImmediate()
        showRouteResult()
    }

    private fun focusedMode() = if (binding.sortOrder.isFocused) 2 else 1

    override fun onHistorySelected(title: String, description: String, location: MapLocation) {
        fill(focusedMode(), title, location)
    }

    override fun onCurrentSelected() {
        fill(focusedMode(), getString(R.string.items_current_location), currentLocation)
    }

    override fun onPlaceSelected(page: Int, name: String, detail: String?, location: Location) {
        fill(page, name, MapLocation(location.lon, location.lat))
    }

    override fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        finish()
    }
}
