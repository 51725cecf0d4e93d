package th.go.pridarix.namtang.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.map.BaseMapActivity
import app.place.PlaceSearchViewModel
import com.synera.api.IPinListener
import com.synera.api.Pin
import com.synera.api.type.MapLocation
import io.reactivex.rxjava3.schedulers.Schedulers
import poi.detail.PoiDetailFragment
import poi.detail.PoiSelectionListener
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.login.LoginActivity

class PlaceActivity : BaseMapActivity(), PoiSelectionListener {

    private val viewModel by lazy { ViewModelProvider(this)[PlaceSearchViewModel::class.java] }

    private var pin: Pin? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getViewModel() = viewModel

    override fun getStartMode() = 2

    /**
     * favoriteId 0 means not opened as a favourite, so only a non-zero id fills the favourite
     * fields.
     */
    override fun initPreferences() {
        super.initPreferences()
        categoryId = 5
        intent.run {
            viewModel.placeName.value = getStringExtra("poiId")
            val favoriteId = getIntExtra("favoriteId", DEFAULT_VALUE)
            if (favoriteId != DEFAULT_VALUE) {
                viewModel.placeHours.value = favoriteId
                viewModel.placeAddress.value = getStringExtra("favoriteTitle")
                viewModel.placeTel.value = getStringExtra("favoriteDescription")
                // Longitude first, then latitude; both fall back to 0.0 when missing.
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
        getBinding2().btnCurrentLocation.visibility = View.GONE
    }

    /**
     * Hides the card and button again after super.initData(), so they stay gone.
     */
    override fun initData() {
        super.initData()
        viewModel.run {
            placeAddress.observe(this@PlaceActivity, Observer { address ->
                getBinding2().boxAddressText.text = address
            })
            // Drops every observer this activity holds on event, including any added by
            // super.initData().
            event.removeObservers(this@PlaceActivity)
        }

        getBinding2().card.visibility = View.GONE
        getBinding2().btnCurrentLocation.visibility = View.GONE
    }

    override fun createPinListener(tagName: String): IPinListener = IPinListener { pin ->
        this.pin = pin
    }

    override fun createCategoryFragment(): Fragment {
        return PoiDetailFragment().also {
            it.arguments = Bundle().apply {
                putString("poiId", viewModel.placeName.value)
                // Favourite details are only passed when the place was opened as a favourite
                viewModel.placeHours.value?.let { favoriteId ->
                    putInt("favoriteId", favoriteId)
                    putString("name", viewModel.placeAddress.value)
                    putString("address", viewModel.placeTel.value)
                    // placeImages is set whenever placeHours is, in initPreferences, which the !!
                    // relies on.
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
        // A pin is shown only when both tag and iconPinUrl are present.
        if (tag != null && iconPinUrl != null) {
            showPin(tag, iconPinUrl, this)
        }
    }

    fun saveOrDeleteFavorite() {
        val accessToken = defaultSharedPref.getString("accessToken", null)
        val r = accessToken?.let { token ->
            supportFragmentManager.findFragmentById(R.id.fl_main)?.also { fragment ->
                if (fragment !is PoiDetailFragment) return@also
                fragment.viewModel.run {
                    // searchResult false saves the favourite; true or null deletes it.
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
                        // Needs query set; there is no observeOn, so results arrive on the io
                        // thread.
                        repository.deleteFavorite("Bearer $token", query.value!!).subscribeOn(Schedulers.io()).subscribe(::empty, ::popupError).let(disposables::add)
                    }
                }
            }
        }
        // Not logged in, or no fragment shown: ask the user to log in first
        if (r == null) {
            // Request code 1 ties the login result back to a retry of this call.
            startActivityForResult(Intent(this, LoginActivity::class.java), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Runs again after a successful login, now with a token.
                saveOrDeleteFavorite()
            }
        }
    }

}
