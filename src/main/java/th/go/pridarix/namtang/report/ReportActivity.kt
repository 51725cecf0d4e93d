/*
 * Lets the user pick a spot for a report by moving the map under a fixed arrow. The category comes
 * from the KEY extra, or -1 when it is absent, and the form fragment is an ImagePickerFragment.
 * Once permissions are handled, the arrow is placed and the current location is posted. After that
 * each user move restarts a one-second timer, and only the last timer posts into placeLocation.
 */
package th.go.pridarix.namtang.report

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import app.event.ImagePickerFragment
import app.event.ReportDialogCallback
import app.place.ActionDispatcher
import androidx.appcompat.widget.AppCompatImageView as IconView
import com.synera.api.type.MapLocation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.category.CategoryActivity

class ReportActivity : CategoryActivity(), ReportDialogCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createCategoryFragment(): Fragment {
        return ImagePickerFragment()
    }

    override fun initPreferences() {
        super.initPreferences()
        category = intent.getIntExtra("KEY", -1)
    }

    override fun initData() {
        super.initData()
        // Each posted spot asks for its address, which fills the form (ActionDispatcher 4).
        placeLocation.observe(this) { ActionDispatcher(4, this).run() }
    }

    override fun requestPermissions() {
        super.requestPermissions()
        val arrow = IconView(this)
        // ConstraintSet works by view id, so the new arrow needs one.
        arrow.id = View.generateViewId()
        arrow.setImageResource(R.drawable.kabang_down)
        getBinding2().contentLayout.addView(arrow)
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's existing constraints, so applyTo keeps the other children in
        // place. The arrow is centred horizontally with its bottom on the top of boxBottom.
        constraintSet.clone(getBinding2().contentLayout)
        constraintSet.connect(arrow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(arrow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(arrow.id, ConstraintSet.BOTTOM, R.id.boxBottom, ConstraintSet.TOP)
        constraintSet.applyTo(getBinding2().contentLayout)
        scheduleUpdate()
    }

    private var updateTimer: Disposable? = null

    // Restarts the delayed update, cancelling one that is still pending
    private fun scheduleUpdate(delay: Long = 0) {
        updateTimer?.let(disposables::remove)
        // The timer fires on RxJava's computation thread, so the value is posted rather than set.
        // Example: moves at 0.0 s, 0.4 s and 0.8 s leave a single post at 1.8 s.
        Completable.timer(delay, TimeUnit.SECONDS).subscribe({
            placeLocation.postValue(location!!)
        }, Throwable::printStackTrace).also {
            updateTimer = it
        }.let(disposables::add)
    }

    override fun onMapStatusUpdated(location: MapLocation, zoom: Int, tilt: Float, source: String, userAction: Boolean) {
        super.onMapStatusUpdated(location, zoom, tilt, source, userAction)
        // Only user moves reported as "move location" restart the timer; other map updates leave
        // it alone.
        if (userAction && source == "move location") {
            scheduleUpdate(1)
        }
    }

}
