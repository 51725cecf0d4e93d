/*
 * Shows one place on the inherited main map screen, with its details in a PoiDetailFragment.
 * initPreferences copies the intent extras into the view model. createCategoryFragment turns those
 * values into the fragment's arguments, so it needs them stored first. The fragment's callbacks
 * come back here: route and nearby open other activities, while the location, marker and photo
 * callbacks update this map and layout. Toggling a favourite needs an access token; without one,
 * LoginActivity opens with request code 1, and a RESULT_OK for that code retries the toggle.
 */
package th.go.pridarix.namtang.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import th.go.pridarix.namtang.main.MainActivity as BaseMapActivity
import app.imageloading.TaggedWrapper
import com.bumptech.glide.Glide
import app.place.PlaceSearchViewModel
import com.synera.api.IPinListener
import com.synera.api.Pin
import com.synera.api.type.MapLocation
import io.reactivex.rxjava3.schedulers.Schedulers
import poi.detail.PoiDetailFragment
import poi.detail.PoiSelectionListener
import th.go.pridarix.namtang.data.remote.model.SyneraImage
import th.go.pridarix.namtang.main.MainActivity
import th.go.pridarix.namtang.search.SearchActivity
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.login.LoginActivity

class PlaceActivity : BaseMapActivity(), PoiSelectionListener {

    /**
     * The JVM name keeps this property's getter from clashing with the getViewModel() override.
     * The model is built on first use from the base viewModelFactory.
     */
    @get:JvmName("placeViewModel") private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PlaceSearchViewModel::class.java] }

    private var pin: Pin? = null

    companion object {
        /**
         * Default for the favoriteId extra, so an id equal to 0 counts as no favourite.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun getViewModel() = viewModel

    override fun getStartMode() = 2

    override fun initPreferences() {
        super.initPreferences()
        category = 5
        intent.run {
            viewModel.placeName.value = getStringExtra("poiId")
            // The favourite extras are read only when favoriteId is set, and missing coordinates
            // default to 0.0. They are held as placeHours = id, placeAddress = title, placeTel =
            // description and placeImages = location.
            val favoriteId = getIntExtra("favoriteId", DEFAULT_VALUE)
            if (favoriteId != DEFAULT_VALUE) {
                viewModel.placeHours.value = favoriteId
                viewModel.placeAddress.value = getStringExtra("favoriteTitle")
                viewModel.placeTel.value = getStringExtra("favoriteDescription")
                viewModel.placeImages.value = MapLocation(
                    getDoubleExtra("favoriteLon", 0.0),
                    getDoubleExtra("favoriteLat", 0.0)
                )
            }
        }
    }

    override fun initViews() {
        super.initViews()
        getBinding2().card.visibility = View.GONE
        getBinding2().currentLocationButton.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        viewModel.run {
            placeAddress.observe(this@PlaceActivity, Observer { address ->
                getBinding2().boxAddressText.text = address
            })
            // Removes every observer this activity has on eventItems. It comes after
            // super.initData(), so any observer registered there is dropped too.
            eventItems.removeObservers(this@PlaceActivity)
        }

        // Repeated after the base initData so that both views end up hidden, whatever that setup
        // changed.
        getBinding2().card.visibility = View.GONE
        getBinding2().currentLocationButton.visibility = View.GONE
    }

    override fun createPinListener(tagName: String): IPinListener = IPinListener { pin, pins ->
        this.pin = pin
        // A tapped pin of the place's tag shows that place instead (TaggedWrapper's pin role).
        TaggedWrapper(0, this).onPinClick(pin, pins)
    }

    override fun createCategoryFragment(): Fragment {
        return PoiDetailFragment().also {
            it.arguments = Bundle().apply {
                putString("poiId", viewModel.placeName.value)
                // Favourite details are only passed when the place was opened as a favourite
                viewModel.placeHours.value?.let { favoriteId ->
                    putInt("favoriteId", favoriteId)
                    // name and address come from the favoriteTitle and favoriteDescription extras.
                    // The !! calls hold when placeImages was set in the same branch of
                    // initPreferences as placeHours.
                    putString("name", viewModel.placeAddress.value)
                    putString("address", viewModel.placeTel.value)
                    putDouble("lon", viewModel.placeImages.value!!.lon)
                    putDouble("lat", viewModel.placeImages.value!!.lat)
                }
            }
        }
    }

    override fun requestPermissions() {
        super.requestPermissions()
        viewModel.placeImages.observe(this, Observer { _ ->
        })
        val tag = intent.getStringExtra("tag")
        val iconPinUrl = intent.getStringExtra("iconPinUrl")
        // The custom pin tag is added only when both extras are present.
        if (tag != null && iconPinUrl != null) {
            addCustomTag(tag, iconPinUrl, this)
        }
    }

    fun saveOrDeleteFavorite() {
        // The token is kept in the "user" preferences, where login saves it.
        val accessToken = userSharedPref.getString("accessToken", null)
        // r is null when there is no token or nothing sits in fragment2. A fragment of another
        // type still makes r non-null, so then nothing happens and no login opens.
        val r = accessToken?.let { token ->
            supportFragmentManager.findFragmentById(R.id.fragment2)?.also { fragment ->
                if (fragment !is PoiDetailFragment) return@also
                fragment.viewModel.run {
                    // A false searchResult saves the place under query with its name, address and
                    // placeLocation, and placeLocation must be set. A null name or address is sent
                    // as an empty string. The calls run on the io scheduler, failures go to
                    // popupError, and each subscription joins the view model's disposables.
                    if (searchResult.value == false) {
                        showError.value = true
                        repository.saveFavorite(
                            "Bearer $token",
                            query.value,
                            placeName.value ?: "",
                            placeAddress.value ?: "",
                            placeLocation.value!!.lat,
                            placeLocation.value!!.lon
                        ).subscribeOn(Schedulers.io()).subscribe(::empty, ::popupError).let(
                            disposables::add
                        )
                    } else if (searchResult.value != false) {
                        // Reached when searchResult is true or null. The favourite is removed by
                        // query, which must be non-null.
                        repository.deleteFavorite("Bearer $token", query.value!!).subscribeOn(Schedulers.io()).subscribe(::empty, ::popupError).let(disposables::add)
                    }
                }
            }
        }
        // Not logged in, or no fragment shown: ask the user to log in first
        if (r == null) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only the login started by saveOrDeleteFavorite retries. If login still leaves no
            // token, login opens again.
            if (requestCode == 1) {
                saveOrDeleteFavorite()
            }
        }
    }

    /** Route here: the route search opens with this place as the destination. */
    override fun onPoiNavigateToRoute(location: MapLocation, name: String, address: String) {
        startActivity(Intent(this, SearchActivity::class.java).apply {
            putExtra("endLat", location.lat)
            putExtra("endLon", location.lon)
            putExtra("endName", name)
        })
    }

    /** The place's own button saves it as a favourite, or removes it when it is one. */
    override fun onPoiNavigateToDetail(poiId: String, name: String, address: String, location: MapLocation, images: List<SyneraImage>?) {
        saveOrDeleteFavorite()
    }

    /** Nearby: the main screen opens around this place. */
    override fun onNearbyShowClicked(location: MapLocation) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("latitude", location.lat)
            putExtra("longitude", location.lon)
        })
    }

    override fun onPoiShowLocation(location: MapLocation) {
        // Does nothing while map is null.
        map?.setLocation(location)
    }

    /** Marks the place on the map with one pin (tag "place"), replacing an earlier one. */
    override fun onPoiAddMarker(location: MapLocation, name: String?) {
        removePinsByTag("place")
        map?.pushPin(Pin(location, this, R.drawable.kabang_down).also { it.setTag("place") })
    }

    /** The place's photos fill the detail's thumbnail strip, which its binding shows when there are any. */
    override fun onPoiShowPhoto(images: List<SyneraImage>?) {
        // With no thumbnails view in the current layout there is nothing to fill. Clearing it
        // first makes repeated calls replace the thumbnails rather than add to them.
        val strip = findViewById<LinearLayout>(R.id.thumbnails) ?: return
        strip.removeAllViews()
        // Each thumbnail is a square the size of the m56 dimension in pixels. A null list leaves
        // the strip empty.
        val size = resources.getDimensionPixelSize(R.dimen.m56)
        images?.forEach { image ->
            ImageView(this).also {
                strip.addView(it, size, size)
                Glide.with(it).load("https://transit-api.example/" + image.imagepath).into(it)
            }
        }
    }

}
