/*
 * Picks the first screen after startup. onCreate gets the fused location client and starts login
 * in the view model, using the stored refresh token or, when none is stored, refreshPostCreate.
 * initData observes the login state. requestLocation reads the last known location when a location
 * permission is granted and goes on without one otherwise. openNextScreen puts any coordinates in
 * a bundle, opens GuideActivity if the guide's save time is under an hour old and MainActivity if
 * not, then finishes the splash.
 */
package th.go.pridarix.namtang.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.event.ResultObserver
import app.view.BaseActivity
import app.binding.contentView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import java.util.Calendar
import javax.inject.Inject
import app.viewmodel.LoginViewModel
import th.go.pridarix.namtang.R
import app.ui.binding.PlaceholderBinding2 as ActivitySplashBinding
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.main.MainActivity

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField
    val loginViewModel = lazy {
        ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
    }

    private val viewModel by loginViewModel

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var location: FusedLocationProviderClient

    private val binding by contentView<ActivitySplashBinding>(R.layout.activity_splash)

    override fun getBinding2(): ViewDataBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        location = LocationServices.getFusedLocationProviderClient(this)
        // With a stored refresh token login starts from it; with none the view model takes the
        // refreshPostCreate path.
        userSharedPref.getString("refreshToken", null)?.let { refreshToken ->
            viewModel.init(refreshToken)
        } ?: run {
            viewModel.refreshPostCreate()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not read; requestLocation checks the permissions again itself, so a
        // denial ends in openNextScreen(null).
        if (requestCode == 1) {
            requestLocation()
        }
    }

    fun requestLocation() {
        // Either fine or coarse permission is enough.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A success can still bring a null location when none is cached, and a failure passes
            // null too, so the next screen opens in every branch.
            location.lastLocation
                .addOnSuccessListener {
                    openNextScreen(it)
                }
                .addOnFailureListener {
                    openNextScreen(null)
                }
        } else {
            openNextScreen(null)
        }
    }

    override fun initData() {
        // Stores or clears the tokens by the login result, then asks for the location.
        viewModel.getLoginState().observe(this, ResultObserver(3, this))
    }

    fun openNextScreen(location: Location?) {
        // The label lets the intents below add this Bundle as this@bundle rather than their own
        // receiver.
        Bundle().apply bundle@{
            // Coordinates are added only for a known location; otherwise the bundle stays empty.
            location?.let {
                putDouble("latitude", it.latitude)
                putDouble("longitude", it.longitude)
            }
            getSharedPreferences("guide", Context.MODE_PRIVATE).run {
                // -1 means no save time was stored.
                val dateSave: Long = getLong("saveTime", -1L)
                // The window is 60 * 60 * 1000 = 3,600,000 ms. A save 30 minutes ago gives
                // 1,800,000 and opens the guide. A save 2 hours ago gives 7,200,000 and opens the
                // main screen.
                if (dateSave != -1L && Calendar.getInstance().timeInMillis - dateSave < 60 * 60 * 1000) {
                    Intent(
                        this@SplashActivity,
                        GuideActivity::class.java
                    ).apply {
                        putExtras(this@bundle)
                    }.also {
                        // The intent goes in with its parent stack, so back from the guide leads
                        // to its declared parent activity and does not leave the app.
                        TaskStackBuilder.create(this@SplashActivity).addNextIntentWithParentStack(
                            it
                        ).startActivities()
                    }
                } else {
                    // Clearing removes the stale saveTime, so later starts read -1 until a new
                    // time is saved.
                    edit {
                        clear()
                    }
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            MainActivity::class.java
                        ).apply {
                            putExtras(this@bundle)
                        }
                    )
                }
            }
        }.also {
            // Runs after either branch, so the splash never stays on the back stack.
            finish()
        }
    }
}
