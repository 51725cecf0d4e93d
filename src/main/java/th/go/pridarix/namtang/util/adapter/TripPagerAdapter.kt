package th.go.pridarix.namtang.util.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.guide.callbacks.TripMapFragment
import app.guide.callbacks.TripSummaryFragment

/**
 * The pages of a trip (TripMapFragment2): its stop list, then its vehicles. Both pages share the
 * parent's StopListViewModel. The tab of each page is titled by its entry in tabTypes
 * (CallbackAdapter 28).
 */
class TripPagerAdapter(val context: Context, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabTypes.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) TripMapFragment() else TripSummaryFragment()

    companion object {
        @JvmField
        val tabTypes = intArrayOf(0, 1)
    }
}
