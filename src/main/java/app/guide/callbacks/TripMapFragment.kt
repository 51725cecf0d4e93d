/*
 * Shows one trip's stop list under a header bar, reading everything from a StopListViewModel
 * shared with the parent fragment. onCreateView fetches that view model. setupViews wires the
 * header's last-updated text and its close, share and refresh controls. observeData feeds loading,
 * stops, nearest platform and errors into the stop list view. The host context must implement
 * LocationCallback, which receives map location selections.
 */
package app.guide.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.divider.ListDividerDecoration
import app.listeners.LocationSelectListener
import app.nearby.StopListViewModel
import app.config.AppConfig
import app.view.BaseFragment2
import com.synera.api.type.MapLocation
import th.go.pridarix.namtang.R

class TripMapFragment : BaseFragment2(), LocationSelectListener {
    /**
     * Must be set before onCreateView, which uses it to get the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var tripViewModel: StopListViewModel
    private var locationListener: LocationCallback ?= null

    override fun setupHost() {
        super.setupHost()
        getMapHelper().dataSource = this
    }

    override fun onLocationSelected(location: MapLocation) {
        locationListener?.onLocation(location)
    }

    //region LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            locationListener = context as LocationCallback
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnHeadlineSelectedListener"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the parent fragment, so fragments under the same parent share it; a fragment
        // with no parent throws here.
        tripViewModel = AppConfig.fragmentViewModelProvider(
            (this.parentFragment) ?: throw Exception("Invalid Activity"),
            viewModelFactory
        ).get(StopListViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unsubscribe any subscriptions.
        tripViewModel.isLoading.removeObservers(this)
        // Observers use the fragment as owner while the view model lives with the parent, so they
        // are removed here by hand.
        tripViewModel.stopList.removeObservers(this)
        tripViewModel.nearestIndex.removeObservers(this)
        tripViewModel.errorMessage.removeObservers(this)
        tripViewModel.lastUpdated.removeObservers(this)
        super.onDestroyView()
    }
    //endregion

    override fun setupViews() {
        binding.tripHeader.visibility = View.VISIBLE
        tripViewModel.lastUpdated.observe(this, Observer {
            binding.tripHeader.lastUpdatedText.text = it
        })

        binding.tripHeader.closeButton.setOnClickListener {
            // Close behaves like the back button.
            activity?.onBackPressed()
        }
        // The link text opens the trip's detail page; share sends the trip's link.
        binding.tripHeader.lastUpdatedText.setOnClickListener(ShareClickListener(this, 0))
        binding.tripHeader.shareButton.setOnClickListener(ShareClickListener(this, 1))

        binding.tripHeader.refreshButton.setOnClickListener {
            // Refresh works only with a loaded, non-empty stop list. The same trip id is set again,
            // so stopList's source (TripMapFragment2) reloads the trip between its first and last
            // stops.
            tripViewModel.stopList.value
                ?.takeIf { (it.isNotEmpty()) }
                ?.let {
                    // Assigning a LiveData its current value still notifies every observer of
                    // waitTimes.
                    tripViewModel.waitTimes.value = tripViewModel.waitTimes.value
                }
        }
        setupHost()
        // Colors the stop list with the status bar color; this is skipped when the fragment has no
        // context.
        context?.let { binding.stopListView.setBackgroundColor(ContextCompat.getColor(it, R.color.statusBar)) }
    }

    override fun observeData() {
        tripViewModel.isLoading.observe(this, Observer {
            ViewStateObserver(this, 1).onChanged(it)
        })
        tripViewModel.stopList.observe(this, Observer {
            binding.stopListView.loadStops(it)
        })

        tripViewModel.nearestIndex.observe(this, Observer {
            // A null nearest index is passed on as -1.
            binding.stopListView.setupNearestPlatform(it ?: -1)
        })

        tripViewModel.errorMessage.observe(this, Observer {
            ViewStateObserver(this, 3).onChanged(it)
        })
    }

    override fun getHeaderConfig(): ListDividerDecoration? = null
}
