/*
 * Acts either as the members injector for the guide, search and trip-info activities or as the
 * tile callback that fetches points of interest and pins them on the main map, as chosen by kind.
 * Each constructor fills the five untyped slots for one role, and every method casts them back to
 * the types that role stored, so a helper works only in the role its constructor set up. As an
 * injector it maps four fragment classes to providers, wraps that map for the activity's
 * dispatching injector and pulls the view model factory, plus a repository for trip info, from the
 * component. As a callback, onRequestUrl gives the query for a tile and onCustomTagReady turns the
 * JSON reply into pins.
 */
package app.event

import android.content.Context
import android.graphics.PointF

import androidx.lifecycle.ViewModelProvider

import app.di.AppComponent
import app.di.ProviderSwitch as GuideProvider
import app.di.SearchProvider
import app.di.SwitchProvider
import app.di.TripInfoProvider
import app.imageloading.TaggedWrapper
import app.guide.callbacks.GuideFragment2
import app.guide.callbacks.TripMapFragment
import app.guide.callbacks.TripMapFragment2
import app.guide.callbacks.TripSummaryFragment
import app.search.suggest.SuggestRouteFragment
import app.search.stop.SearchStopFragment
import app.search.ui.MapFragment
import app.search.ui.RouteFragment
import app.search.ui.SearchStopItemSource
import locale.LocaleStrings

import com.synera.api.ICustomTagCallback
import com.synera.api.Pin
import com.synera.api.type.MapLocation

import dagger.MembersInjector
import dagger.internal.DaggerCollections

import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.repository.SyneraRepository
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.main.MainActivity
import th.go.pridarix.namtang.search.SearchActivity
import th.go.pridarix.namtang.tripinfo.TripInfoActivity

import timber.log.Timber

/**
 * Two app roles share this class; [kind] selects the role and the meaning of the five value
 * slots: the custom-tag pin callback of the main map (kinds 0 and 1) and the members injector of
 * the guide, search and trip-info screens (kinds 10, 11 and 12).
 */
class MultiRoleHelper : ICustomTagCallback, MembersInjector<Any> {
    /**
     * Fixed at construction; injectMembers reads 10 as guide, 11 as search and anything else as
     * trip info, while the second constructor reads 11 as search, 12 as trip info and anything
     * else as guide.
     */
    @JvmField
    val kind: Int

    /**
     * fourth holds the map or the component, and the other slots hold tag, activity, url, context
     * or providers, as each constructor assigns them; the casts in every method rely on that
     * layout.
     */
    @JvmField
    var fourth: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fifth: Any? = null

    /**
     * Throws ClassCastException if instance is not the activity the kind expects, or if the slots
     * were filled for the other role.
     */
    override fun injectMembers(instance: Any) {
        when (kind) {
            10 -> {
                val activity = instance as GuideActivity
                // Keys are the fragment classes the activity can inject, and each value is a
                // provider from the second constructor; for kind 10, first holds GuideProvider
                // index 0, which goes to GuideFragment2.
                val map: MutableMap<Class<*>, Any> = DaggerCollections.newLinkedHashMapWithExpectedSize(4)
                map.put(GuideFragment2::class.java, first as GuideProvider)
                map.put(TripMapFragment2::class.java, third as GuideProvider)
                map.put(TripMapFragment::class.java, second as GuideProvider)
                map.put(TripSummaryFragment::class.java, fifth as GuideProvider)
                // The four distinct keys keep the map non-empty, so the read-only wrapper is what
                // reaches the activity.
                val providers = if (map.size != 0) Collections.unmodifiableMap(map) else Collections.EMPTY_MAP
                activity.dispatchingAndroidInjector = TaggedWrapper(2, providers)
                activity.viewModelFactory =
                    (fourth as AppComponent).viewModelFactoryProvider.get() as ViewModelProvider.Factory
            }
            11 -> {
                val activity = instance as SearchActivity
                val map: MutableMap<Class<*>, Any> = DaggerCollections.newLinkedHashMapWithExpectedSize(4)
                map.put(MapFragment::class.java, first as SearchProvider)
                map.put(RouteFragment::class.java, third as SearchProvider)
                // This entry alone holds the SwitchProvider built with 8, not a SearchProvider.
                map.put(SearchStopFragment::class.java, second as SwitchProvider)
                map.put(SearchStopItemSource::class.java, fifth as SearchProvider)
                val providers = if (map.size != 0) Collections.unmodifiableMap(map) else Collections.EMPTY_MAP
                activity.dispatchingAndroidInjector = TaggedWrapper(2, providers)
                activity.viewModelFactory =
                    (fourth as AppComponent).viewModelFactoryProvider.get() as ViewModelProvider.Factory
            }
            else -> {
                val activity = instance as TripInfoActivity
                val component = fourth as AppComponent
                val map: MutableMap<Class<*>, Any> = DaggerCollections.newLinkedHashMapWithExpectedSize(4)
                map.put(TripMapFragment2::class.java, first as TripInfoProvider)
                map.put(TripMapFragment::class.java, third as TripInfoProvider)
                map.put(TripSummaryFragment::class.java, second as TripInfoProvider)
                map.put(SuggestRouteFragment::class.java, fifth as TripInfoProvider)
                val providers = if (map.size != 0) Collections.unmodifiableMap(map) else Collections.EMPTY_MAP
                activity.dispatchingAndroidInjector = TaggedWrapper(2, providers)
                activity.viewModelFactory = component.viewModelFactoryProvider.get() as ViewModelProvider.Factory
                // Only the trip-info role also sets the repository.
                activity.syneraRepository = component.syneraRepositoryProvider.get() as SyneraRepository
            }
        }
    }

    override fun onCustomTagReady(json: String, zoom: Int, index: Long) {
        when (kind) {
            // Kind 0 uses the single image url from third for every item in the tile.
            0 -> {
                val url = third as String?
                try {
                    // A malformed reply, or an item without lon or lat, throws JSONException,
                    // which ends the loop; pins pushed before that stay on the map.
                    val data = JSONObject(json).getJSONArray("data")
                    val length = data.length()
                    for (i in 0 until length) {
                        val item = data.getJSONObject(i)
                        // accumulate turns an existing url key into an array instead of replacing
                        // it; the item, url included, is then stored as the pin's data.
                        item.accumulate("url", url)
                        // The bitmap is loaded again for each item, and a null result skips that
                        // item without a pin.
                        val bitmap = LocaleStrings.loadBitmap(fifth as Context, url, false)
                        if (bitmap != null) {
                            val tag = first as String?
                            val map = fourth as com.synera.api.Map
                            val activity = second as MainActivity
                            val pin = Pin(
                                MapLocation(item.getDouble("lon"), item.getDouble("lat")),
                                bitmap,
                                PointF(0f, -0.5f)
                            )
                            pin.setWeight(3)
                            pin.setData(item.toString())
                            pin.setTag(tag)
                            // A place pinned by another tile or zoom level keeps its one pin.
                            synchronized(activity) {
                                // Each tagged pin's data is parsed back into JSON to compare ids,
                                // so the check costs one parse per pin with this tag.
                                if (map.getPinByTag(tag).none { JSONObject(it.data as String).optString("id") == item.optString("id") }) map.pushPin(pin)
                            }
                            pin.setListener(activity.createPinListener(tag))
                        }
                    }
                } catch (e: JSONException) {
                    Timber.tag("custom tag").d(e)
                    e.printStackTrace()
                }
            }
            else -> {
                // This kind skips duplicates through the activity's ids collection, which outlives
                // a single tile, so an id already present there is not pinned again from here.
                val activity = second as MainActivity
                val ids = activity.ids
                try {
                    val data = JSONObject(json).getJSONArray("data")
                    val length = data.length()
                    for (i in 0 until length) {
                        val item = data.getJSONObject(i)
                        val id = item.getString("id")
                        if (!ids.contains(id)) {
                            // The id is recorded before the bitmap loads, so an item whose image
                            // fails to load is also skipped on later tiles.
                            ids.add(id)
                            // The icon name's position in this list becomes the stop image number,
                            // e.g. mrt.png sits at 2 and gives pin_2.png; a name that is not
                            // listed gives -1 and falls back to the url in third.
                            val iconIndex = (
                                arrayOf(
                                    "",
                                    "bts.png",
                                    "mrt.png",
                                    "airport_link.png",
                                    "train.png",
                                    "brt.png",
                                    "bus-stop.png",
                                    "",
                                    "boat.png"
                                )
                            ).indexOf(item.getString("icon"))
                            val url = if (iconIndex == -1) {
                                third as String?
                            } else {
                                "https://transit-api.example/images/stop_icon/2x/pin_$iconIndex.png"
                            }
                            item.accumulate("url", url)
                            // Here fifth is cast to MainActivity rather than Context, so this kind
                            // needs an activity in that slot.
                            val bitmap = LocaleStrings.loadBitmap(fifth as MainActivity, url, false)
                            if (bitmap != null) {
                                val map = fourth as com.synera.api.Map
                                val tag = first as String?
                                val pin = Pin(
                                    MapLocation(item.getDouble("lon"), item.getDouble("lat")),
                                    bitmap,
                                    PointF(0f, -0.5f)
                                )
                                pin.setWeight(3)
                                pin.setData(item.toString())
                                // Pins of this kind get the fixed tag custom, while the listener
                                // is built from the tag in first.
                                pin.setTag("custom")
                                map.pushPin(pin)
                                pin.setListener(activity.createPinListener(tag))
                            }
                        }
                    }
                } catch (e: JSONException) {
                    Timber.tag("custom tag").d(e)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Both kinds build the same cluster query from zoom, tile index, the tag in first (sent as
     * tag[0], with the brackets escaped) and the key string resource read through the activity in
     * second; a null tag is written as the text null.
     */
    override fun onRequestUrl(zoom: Int, index: Long): String {
        return when (kind) {
            0 -> "https://api.synera.com/POIService/json/cluster/epsg3857/$zoom/$index/th/?tag%5B0%5D=" +
                    (first as String?) + "&key=" + (second as MainActivity).getString(R.string.synera_sdk)
            else -> "https://api.synera.com/POIService/json/cluster/epsg3857/$zoom/$index/th/?tag%5B0%5D=" +
                    (first as String?) + "&key=" + (second as MainActivity).getString(R.string.synera_sdk)
        }
    }

    /**
     * Callback role: stores tag, activity, url, context and map; url and tag may be null, but the
     * non-null casts of activity, map and context in the callbacks throw on null.
     */
    constructor(
        tag: String?,
        activity: MainActivity?,
        url: String?,
        context: Context?,
        map: com.synera.api.Map?,
        kind: Int
    ) {
        this.kind = kind
        first = tag
        second = activity
        third = url
        fifth = context
        fourth = map
    }

    /**
     * Injector role: fourth keeps the component, and the other four slots get providers that
     * receive this helper, numbered 0 to 3 in the order first, third, second, fifth.
     */
    constructor(component: AppComponent?, kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                fourth = component
                first = SearchProvider(this, 0)
                third = SearchProvider(this, 1)
                second = SwitchProvider(8, this)
                fifth = SearchProvider(this, 2)
            }
            12 -> {
                fourth = component
                first = TripInfoProvider(this, 0)
                third = TripInfoProvider(this, 1)
                second = TripInfoProvider(this, 2)
                fifth = TripInfoProvider(this, 3)
            }
            else -> {
                fourth = component
                first = GuideProvider(this, 0)
                third = GuideProvider(this, 1)
                second = GuideProvider(this, 2)
                fifth = GuideProvider(this, 3)
            }
        }
    }
}
