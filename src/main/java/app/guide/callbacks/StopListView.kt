package app.guide.callbacks

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ListAdapter
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel

/**
 * The list of fragment_base_list (TicketListBinding's recyclerView, also named stopListView): for
 * a trip (TripMapFragment) it shows the trip's stops through the list's adapter and scrolls to the
 * stop the vehicle is nearest to.
 */
class StopListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    fun loadStops(stops: List<BaseListViewModel>?) {
        (adapter as ListAdapter?)?.submitList(stops)
    }

    /** A negative index (no nearest stop) leaves the list where it is. */
    fun setupNearestPlatform(index: Int) {
        if (index >= 0) scrollToPosition(index)
    }
}
