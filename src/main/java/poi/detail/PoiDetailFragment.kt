/*
 * Shows one point of interest with three buttons and forwards every user action and data change to
 * the host through PoiSelectionListener. setupViews puts the POI id from the arguments into the
 * view model's query and fetches details in the current language. When the view model reports a
 * search result, the name, address and location are taken from the arguments instead.
 * observeViewModel wires the buttons and pushes each new location and image set to the host. The
 * host must implement the listener, because onAttach fails otherwise.
 */
package poi.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.place.PlaceDetailViewModel
import app.ui.binding.ButtonGroupBinding
import app.view.BaseFragment
import com.synera.api.type.MapLocation
import javax.inject.Inject
import locale.LanguageManager

class PoiDetailFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ButtonGroupBinding
    private lateinit var listener: PoiSelectionListener
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlaceDetailViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the cast fails, a new ClassCastException is thrown whose message includes the
            // host context.
            listener = context as PoiSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnHeadlineSelectedListener")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonGroupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setupViews() {
        // The query is null when the argument is missing.
        viewModel.query.value = arguments?.getString(PARAM_POI_ID)
        viewModel.fetchPlaceDetail(LanguageManager.getInstance().language)
        if (viewModel.searchResult.value == true) {
            arguments?.let { bundle ->
                viewModel.placeName.value = bundle.getString("name")
                viewModel.placeAddress.value = bundle.getString("address")
                // MapLocation takes longitude first. Bundle.getDouble returns 0.0 for a missing
                // key, so a missing coordinate becomes 0.0 and does not fail.
                viewModel.placeLocation.value =
                    MapLocation(bundle.getDouble("lon"), bundle.getDouble("lat"))
            }
        }
        viewModel.fetchPlaceDetail(LanguageManager.getInstance().language)
        binding.viewModel = viewModel
    }

    override fun observeViewModel() {
        // Each button does nothing while any required value is still null. The
        // return@setOnClickListener leaves only this click handler.
        binding.secondButton.setOnClickListener {
            listener.onPoiNavigateToRoute(
                viewModel.placeLocation.value ?: return@setOnClickListener,
                viewModel.placeName.value ?: return@setOnClickListener,
                viewModel.placeAddress.value ?: return@setOnClickListener
            )
        }
        binding.firstButton.setOnClickListener {
            // The images are passed even when they are null.
            listener.onPoiNavigateToDetail(
                viewModel.query.value ?: return@setOnClickListener,
                viewModel.placeName.value ?: return@setOnClickListener,
                viewModel.placeAddress.value ?: return@setOnClickListener,
                viewModel.placeLocation.value ?: return@setOnClickListener,
                viewModel.placeImages.value
            )
        }
        binding.thirdButton.setOnClickListener {
            listener.onNearbyShowClicked(viewModel.placeLocation.value
                ?: return@setOnClickListener)
        }
        // Every new location makes the host show it and add a marker. The name passed with it may
        // still be null at that point.
        viewModel.placeLocation.observe(this) { location ->
            listener.onPoiShowLocation(location)
            listener.onPoiAddMarker(location, viewModel.placeName.value)
        }
        viewModel.placeImages.observe(this) {
            listener.onPoiShowPhoto(it)
        }
    }

    companion object {
        const val PARAM_POI_ID = "poiId"
    }
}
