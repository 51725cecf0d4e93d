/*
 * Shows a trip summary driven by the StopListViewModel of its parent fragment, handing arrival
 * times, loading state and errors to ObserverTask instances. setupViews only wires the host and
 * shows the loading indicator.
 */
package app.guide.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.divider.ListDividerDecoration
import app.nearby.StopListViewModel
import app.config.AppConfig
import app.view.BaseFragment2

class TripSummaryFragment : BaseFragment2() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var tripViewModel: StopListViewModel

    override fun setupHost() {
        super.setupHost()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fetches the view model shared with the parent fragment; viewModelFactory must be set
        // first, and a fragment without a parent throws.
        tripViewModel = AppConfig.fragmentViewModelProvider(
            (this.parentFragment) ?: throw Exception("Invalid Activity"),
            viewModelFactory
        ).get(StopListViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupViews() {
        setupHost()
        showLoading(true)
    }

    override fun observeData() {
        tripViewModel.arrivalTimes.observe(this, Observer {
            ObserverTask(this, 0).onChanged(it)
        })

        tripViewModel.isLoading.observe(this, Observer {
            ObserverTask(this, 1).onChanged(it)
        })

        tripViewModel.errorMessage.observe(this, Observer {
            ObserverTask(this, 2).onChanged(it)
        })
    }

    override fun getHeaderConfig(): ListDividerDecoration? = null
}
