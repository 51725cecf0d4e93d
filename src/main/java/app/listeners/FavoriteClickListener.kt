package app.listeners

import android.content.Intent
import android.view.View
import th.go.pridarix.namtang.main.MainActivity
import th.go.pridarix.namtang.place.PlaceActivity
import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel

/**
 * A favourite row (kind 0) opens the favourite's place, as its map pin does; its icon (kind 1)
 * moves the map to the favourite. Both act through the fragment set as favoriteListener.
 */
class FavoriteClickListener(val adapter: ListAdapter, val model: FavoriteViewModel, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = adapter.favoriteListener?.activity ?: return
        when (kind) {
            0 -> {
                val intent = Intent(activity, PlaceActivity::class.java)
                intent.putExtra("poiId", model.title)
                intent.putExtra("favoriteId", model.favoriteId)
                intent.putExtra("favoriteTitle", model.subtitle)
                intent.putExtra("favoriteDescription", model.getDescription())
                model.location?.let {
                    intent.putExtra("favoriteLat", it.lat)
                    intent.putExtra("favoriteLon", it.lon)
                }
                activity.startActivity(intent)
            }
            else -> model.location?.let { location ->
                (activity as? MainActivity)?.map?.let {
                    it.setLocation(location)
                    it.setZoom(15)
                }
            }
        }
    }
}
