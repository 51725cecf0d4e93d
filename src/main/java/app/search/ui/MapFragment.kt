package app.search.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.callbacks.ClickDispatcher
import app.login.LoginCallbackHandler
import app.ui.binding.MapBinding
import com.synera.api.Map
import th.go.pridarix.namtang.R

/**
 * Picks a point on the map for SearchActivity: the map opens at the saved spot, and the button
 * hands the point under the centre marker to the field chosen by the view model's pickMode
 * (ClickDispatcher 1). The map is set up by LoginCallbackHandler.onMapCreated.
 */
class MapFragment : Fragment() {

    @JvmField
    var map: Map? = null

    @JvmField
    var preferences: SharedPreferences? = null

    @JvmField
    var locationListener: MapFragmentListener? = null

    lateinit var binding: MapBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        locationListener = context as? MapFragmentListener
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)
        binding.mapView.setListener(LoginCallbackHandler(1, this, requireContext()))
        binding.button.setOnClickListener(ClickDispatcher(1, this))
        return binding.root
    }

    override fun onDetach() {
        locationListener = null
        super.onDetach()
    }
}
