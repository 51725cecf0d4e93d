/*
 * Hosts a tabbed trip view that fills a StopListViewModel from its arguments and passes the view
 * model's LiveData on to the attaching activity. onAttach keeps the activity as listener and guide
 * host. setupViews applies the arguments and starts wait-time loads. observeViewModel registers
 * TripObserver instances that turn each LiveData change into listener calls, and onDestroyView
 * removes them again.
 */
package app.guide.callbacks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.nearby.ObserverWrapper
import app.functional.TripLambda
import app.nearby.StopListViewModel
import app.ui.binding.TabPagerBinding
import app.view.BaseFragment
import app.view.BaseFragment2
import app.wiring.CallbackAdapter
import com.google.android.material.tabs.TabLayoutMediator
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.util.adapter.TripPagerAdapter
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

class TripMapFragment2 : BaseFragment() {

    var listener: ListenerCallbacks? = null
    var guideHost: GuideHost? = null
    /**
     * First access throws if viewModelFactory is still null, so it must be assigned before
     * anything reads viewModel; lazy then returns the same instance on every later read.
     */
    val viewModel: StopListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory!!)[StopListViewModel::class.java]
    }

    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    lateinit var binding: TabPagerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context lacks ListenerCallbacks, both fields stay null; if it implements
        // ListenerCallbacks but not GuideHost, only listener is set. Callers reach both through
        // safe calls.
        try {
            listener = context as ListenerCallbacks
            guideHost = context as GuideHost
        } catch (e: ClassCastException) {
            // Context does not implement the callback interfaces
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131558470, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // These five LiveData were observed with the fragment itself as owner, so they are not
        // cleared when only the view is destroyed and are removed here explicitly.
        viewModel.stopWaitTimes.removeObservers(this)
        viewModel.departureTimes.removeObservers(this)
        viewModel.routeName.removeObservers(this)
        viewModel.stopList.removeObservers(this)
        viewModel.selectedStop.removeObservers(this)
        super.onDestroyView()
    }

    // ─── Setup ───────────────────────────────────────────────────────────────

    /** Sets up the tab pager, applies the fragment arguments and loads wait times. */
    override fun setupViews() {
        if (context != null) {
            val adapter = TripPagerAdapter(context!!, childFragmentManager, lifecycle)
            binding.pager.adapter = adapter
            TabLayoutMediator(binding.tabLayout, binding.pager, CallbackAdapter(28, adapter)).attach()
        }

        // Bundle.getInt returns 0 for a missing key, so 0 means not provided and leaves the view
        // model field unchanged; for example, with no lastStop key the earlier lastStopId stays.
        arguments?.let { args ->
            val tripId = args.getInt("tripId")
            if (tripId != 0) viewModel.waitTimes.value = tripId

            val firstStop = args.getInt("firstStop")
            if (firstStop != 0) viewModel.firstStopId = firstStop

            val lastStop = args.getInt("lastStop")
            if (lastStop != 0) viewModel.lastStopId = lastStop

            val selectedStop = args.getInt("selectedStop")
            if (selectedStop != 0) viewModel.pendingStopId = selectedStop

        }

        // Load wait times of the selected and the first stop for the trip
        (viewModel.waitTimes.value as Int?)?.let { tripId ->
            viewModel.pendingStopId?.let { viewModel.loadWaitTime(it.toString(), tripId.toString()) }
            viewModel.firstStopId?.let { viewModel.loadWaitTime(it.toString(), tripId.toString()) }
        }
    }

    // ─── Observers ───────────────────────────────────────────────────────────

    override fun observeViewModel() {
        // The kind picks the TripObserver branch: 0 message, 1 route line, 2 list, 3 stop pins,
        // and 4 for selectedStop below, which lands in the else branch as a count.
        viewModel.stopWaitTimes.observe(this, TripObserver(this, 0))
        viewModel.departureTimes.observe(this, TripObserver(this, 1))
        viewModel.routeName.observe(this, TripObserver(this, 2))
        viewModel.stopList.observe(this, TripObserver(this, 3))

        // Reload wait times when the trip id changes
        viewModel.stopList.addSource(viewModel.waitTimes, ObserverWrapper({ tripId ->
            // and load the trip itself (stops, route line, vehicles: TripLambda's trip branch)
            TripLambda(9, this).invoke(tripId)
            // A MediatorLiveData observes its sources only while it has an active observer, which
            // the kind 3 registration above provides. Each new trip id reloads the pending stop
            // first, then the first stop.
            viewModel.pendingStopId?.let { viewModel.loadWaitTime(it.toString(), tripId.toString()) }
            viewModel.firstStopId?.let { viewModel.loadWaitTime(it.toString(), tripId.toString()) }
        }, 2))

        viewModel.selectedStop.observe(this, TripObserver(this, 4))
    }

    // ─── Guide sync ──────────────────────────────────────────────────────────

    fun selectGuideStop() {
        // The loading flag is cleared even when no guide stop is available; the method returns
        // early when the host is absent or its waitingTimes value is null.
        viewModel.isLoading.value = false
        val guideStop = (guideHost as GuideActivity?)?.viewModel?.waitingTimes?.value as StopViewModel? ?: return
        viewModel.markCurrentStop(guideStop)
    }

    fun stopPagerScroll() {
        val adapter = binding.pager.adapter as TripPagerAdapter
        // Pages 0 and 1 are looked up by the tags f0 and f1; pages not created yet, or not of type
        // BaseFragment2, are skipped.
        for (i in 0..1) {
            val tag = "f$i"
            when (val fragment = childFragmentManager.findFragmentByTag(tag)) {
                is BaseFragment2 -> fragment.binding.recyclerView.stopScroll()
                else -> continue
            }
        }
    }
}
