package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Expands or collapses a stop-detail row: kind 0 is the icon of its first child line (shown while
 * expanded), kind 1 its left icon (shown while collapsed). Both flip the row.
 */
class ChildClickListener(val adapter: ListAdapter, val position: Int, val holder: RecyclerView.ViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        ListAdapter.toggleStopDetail(adapter, position, holder, false)
    }
}
