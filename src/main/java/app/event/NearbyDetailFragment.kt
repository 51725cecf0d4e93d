/*
 * Shows nearby places or trips for one location and sends the positions of passing trips to the
 * host map. Coordinates come from the "lat"/"lon" arguments on first creation and from saved state
 * after that. Every other argument is read in onAttach. Each resume sets the map title and calls
 * loadNearby. loadNearby loads trips when the NearViewModel has an id and places otherwise, and it
 * always loads item detail. onPause clears the view model's disposable containers, so the loads
 * are issued again on the next resume. onTripsLoaded turns the GPS points of PassingTripViewModel
 * items into TripPins for the host.
 */
package app.event

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.divider.ListDividerDecoration
import app.home.MapViewModel
import app.listeners.ViewModelHost
import app.view.BaseFragment2
import mapoverlay.TripPin
import locale.LanguageManager
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel
import th.go.pridarix.namtang.util.list.viewmodel.PassingTripViewModel

class NearbyDetailFragment() : BaseFragment2(), ViewModelHost {

    /**
     * The host must implement both this and ViewModelHost, or onAttach throws.
     */
    var tripListener: PlaceSelectionListener? = null
    var mainListener: ViewModelHost? = null
    /**
     * Must be set before viewModel is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory)[MapViewModel::class.java]
    }
    override val viewModel: MapViewModel
        get() = viewModelLazy.value

    @JvmField
    var tag: String? = null

    private var nearViewModel: NearViewModel? = null

    private var title: String? = null

    private var iconUrl: String? = null
    /**
     * Built from nearViewModel.extra; null when no NearViewModel was passed.
     */
    private var mapUrl: String? = null

    /**
     * Null means unknown: onResume loads nothing until both coordinates are set.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    override fun createThemedContext() : ListDividerDecoration? {
        // Unlike CategoryListFragment, this screen always uses a divider.
        return ListDividerDecoration(requireContext(), 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getDouble returns 0.0 for a missing key, so a coordinate is read only when the restored
        // state holds it; without one it stays null.
        if (savedInstanceState != null) {
            latitude = if (savedInstanceState.containsKey("latitude")) savedInstanceState.getDouble("latitude") else null
            longitude = if (savedInstanceState.containsKey("longitude")) savedInstanceState.getDouble("longitude") else null
        }else{
            // getDouble gives 0.0 for a missing key when arguments exist, so a coordinate is null
            // only when there are no arguments at all.
            latitude = arguments?.getDouble("lat")
            longitude = arguments?.getDouble("lon")
        }
    }

    override fun onActivityCreated() {
        super.onActivityCreated()

        // Adapter taps and passing-trip callbacks are routed to this fragment.
        adapter.itemListener = this
        adapter.passingTripListener = this
    }

    override fun onViewCreated() {
        onActivityCreated()

        setupBar(true)
        // The search panel is made visible on this screen; its text field drives InputTextWatcher.
        binding.includedTicket.root.visibility = View.VISIBLE

        // search
        binding.includedTicket.inputField.addTextChangedListener(InputTextWatcher(0, this))
    }

    override fun setupListeners() {
        super.setupListeners()
        // Owned by the fragment itself rather than by its view, and not removed in this class.
        viewModel.nearby.observe(this, ResultObserver(1, this))
    }

    override fun onPause() {
        // Both containers are cleared on every pause; onResume issues the loads again through
        // loadNearby.
        viewModel.disposables.clear()
        viewModel.listDispose.clear()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A coordinate is written only when known, so that onCreate's containsKey check keeps a
        // missing one null.
        if (latitude != null)
            outState.putDouble("latitude", latitude!!)
        if (longitude != null)
            outState.putDouble("longitude", longitude!!)
    }

    override fun onResume() {
        super.onResume()

        // Runs even when the coordinates are null; the listener receives them as they are.
        tripListener?.setMapTitle(title, iconUrl,mapUrl, latitude, longitude)
        if(latitude != null && longitude != null)
            // Both coordinates are required; with only one set, nothing is loaded.
            loadNearby(latitude!!, longitude!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            tripListener = context as PlaceSelectionListener
            mainListener = context as ViewModelHost
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnHeadlineSelectedListener")
        }

        // Read in onAttach, which runs before onCreate, so these fields are filled before any
        // load.
        arguments?.let{
            tag = arguments?.getString("tag")
            nearViewModel = arguments?.getParcelable("nearViewModel")
            title = arguments?.getString("title")
            iconUrl = arguments?.getString("iconUrl")
            mapUrl = nearViewModel?.let { near ->
                "https://api.transit.example/" + near.extra }

        }
    }

    fun loadNearby(lat: Double, lon: Double){
        // Stored so that onSaveInstanceState and later resumes reuse the last coordinates.
        latitude = lat
        longitude = lon

        // With an id, trips for that item are loaded and the search text is cleared. Otherwise
        // places near lat/lon are loaded, and iconUrl is sent only when there is no NearViewModel
        // at all.
        if (nearViewModel?.id != null) {
            binding.includedTicket.inputField.text?.clear()
            viewModel.loadNearbyTrips(nearViewModel?.id)
        } else {
            viewModel.loadNearbyPlaces(
                lat,
                lon,
                LanguageManager.getInstance().language,
                getString(2131951833),
                tag,
                if (nearViewModel == null) iconUrl else null,
                nearViewModel
            )
        }

        // Runs in both branches; the id may be null.
        viewModel.loadItemDetail(
            lat,
            lon,
            LanguageManager.getInstance().language,
            nearViewModel?.id
        )
    }

    override fun showNearbyItem(nearbyVM: NearViewModel, tag: Int, title: String?, iconDrawable: Drawable?) {
        mainListener?.showNearbyItem(nearbyVM, tag, title, iconDrawable)
    }

    override fun onTripsLoaded(trips: List<Any?>) {
        super.onTripsLoaded(trips)

        // collect the GPS points of all passing trips, one per key
        val passing = trips.filterIsInstance<PassingTripViewModel>()
        // Trips whose gpsList is null add no pins. distinctBy keeps the first pin for each id:
        // trip A with point ids 1,2 and trip B with ids 2,3 give pins 1, 2 (from A) and 3.
        val newList = passing.flatMap {
            it.trip.gpsList?.map { loc ->
              TripPin(loc.id, loc.lat, loc.lon, loc.heading, it.trip.name, it.trip)
            } ?: emptyList()
        }.distinctBy{
            it.id }

        // The host receives the list even when it is empty.
        tripListener?.showPassingTrips(newList)
    }

    /**
     * Detail taps do nothing on this screen.
     */
    override fun showNearbyDetail(nearbyVM: NearViewModel) { }
}
