package app.guide.callbacks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import th.go.pridarix.namtang.R

/**
 * The trip's header above its stop list in fragment_base_list (TicketListBinding.tripHeader,
 * shown only by TripMapFragment): the trip's detail link, a close, a share and a refresh button.
 */
class TripHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    lateinit var lastUpdatedText: TextView
    lateinit var closeButton: View
    lateinit var refreshButton: View
    lateinit var shareButton: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        lastUpdatedText = findViewById(R.id.lastUpdatedText)
        closeButton = findViewById(R.id.closeButton)
        refreshButton = findViewById(R.id.refreshButton)
        shareButton = findViewById(R.id.shareButton)
    }
}
