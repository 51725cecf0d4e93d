package app.listeners

import android.view.View

/**
 * The click listener of rows that open nothing (history header, trip detail, place rows): it
 * replaces a listener left on a recycled holder.
 */
class DefaultClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
