/*
 * Shows an event screen through a data-binding layout: onCreateView inflates it tied to this
 * fragment's lifecycle, and setupViews attaches a view model seeded from the arguments.
 */
package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.MetricBinding
import app.view.BaseFragment
import i8.LiveDataViewModel

class EventFragment : BaseFragment() {
    private val viewModel by lazy { LiveDataViewModel() }

    lateinit var binding: MetricBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MetricBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Needs onCreateView to have run first, because binding is lateinit and throws if read before
     * it is set.
     */
    override fun setupViews() {
        binding.viewModel = viewModel
        arguments?.run {
            // A missing argument key leaves the matching LiveData as it was instead of clearing
            // it.
            getString("event_topic")?.let(viewModel.states::setValue)
            getString("event_detail")?.let(viewModel.events::setValue)
        }
    }
}
