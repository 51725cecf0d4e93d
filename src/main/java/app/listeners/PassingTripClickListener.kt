package app.listeners

import android.view.View
import th.go.pridarix.namtang.data.remote.model.PassingTrip
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel
import ui.holder.NearItemViewHolder

/**
 * A passing-trip chip of a nearby-stop row: opens that trip (showNearbyItem) with the trip's name
 * and the stop's image, through the fragment set as itemListener.
 */
class PassingTripClickListener(val holder: NearItemViewHolder, val adapter: ListAdapter, val model: NearViewModel,
                               val tripId: Int, val trip: PassingTrip) : View.OnClickListener {
    override fun onClick(v: View?) {
        (adapter.itemListener as ViewModelHost?)?.showNearbyItem(model, tripId, trip.tripName, holder.binding.badgeView.drawable)
    }
}
