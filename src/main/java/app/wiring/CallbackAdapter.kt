package app.wiring

import android.location.Location
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.lifecycle.MutableLiveData
import androidx.core.view.WindowInsetsCompat

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.synera.api.location.GoogleLocationListener
import com.synera.api.location.MapLocationManager
import com.synera.api.logging.LDLog

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.CountDownLatch

import th.go.pridarix.namtang.util.adapter.TripPagerAdapter as TabPagerAdapter
import th.go.pridarix.namtang.R
import app.view.BaseActivity

/**
 * Adapter for callbacks, which wraps a target and lets it accept input (if the target is a
 * consumer) or apply input to get a result (if the target is a function), among other callbacks.
 *
 * @param kind is a kind of callback.
 * @param target refers to the wrapped object.
 */
class CallbackAdapter(val kind: Int, val target: Any) : Consumer<Any>, Function<Any, Any>,
        Continuation<Any?, Any?>, OnApplyWindowInsetsListener, Action,
        OnSuccessListener<Any?>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Invoke the wrapped callback.
     *
     */
    override fun accept(value: Any) {
        // Kind decides which cast is applied to target; a kind that does not match the target's
        // type throws ClassCastException. Every target is a Function1 lambda of the app; unlisted
        // kinds take the same branch as 25.
        when (kind) {
            2 -> (target as Function1<Any?, Any?>).invoke(value)
            3 -> (target as Function1<Any?, Any?>).invoke(value)
            4 -> (target as Function1<Any?, Any?>).invoke(value)
            9 -> (target as Function1<Any?, Any?>).invoke(value)
            10 -> (target as Function1<Any?, Any?>).invoke(value)
            13 -> (target as Function1<Any?, Any?>).invoke(value)
            16 -> (target as Function1<Any?, Any?>).invoke(value)
            18 -> (target as Function1<Any?, Any?>).invoke(value)
            24 -> (target as Function1<Any?, Any?>).invoke(value)
            25 -> (target as Function1<Any?, Any?>).invoke(value)
            26 -> (target as Function1<Any?, Any?>).invoke(value)
            else -> (target as Function1<Any?, Any?>).invoke(value)
        }
    }

    /**
     * Invoke the wrapped callback on the input.
     *
     * @return result of the invocation.
     */
    override fun apply(data: Any) : Any {
        // Every target is a Function1 mapping lambda of the app; its result is returned.
        when (kind) {
            1 -> {
                return (target as Function1<Any?, Any>).invoke(data)
            }
            12 -> return (target as Function1<Any?, Any>).invoke(data)
            14 -> return (target as Function1<Any?, Any>).invoke(data)
            15 -> return (target as Function1<Any?, Any>).invoke(data)
            17 -> return (target as Function1<Any?, Any>).invoke(data)
            19 -> return (target as Function1<Any?, Any>).invoke(data)
            20 -> return (target as Function1<Any?, Any>).invoke(data)
            21 -> return (target as Function1<Any?, Any>).invoke(data)
            else -> return (target as Function1<Any?, Any>).invoke(data)
        }
    }

    /**
     * Passes a newly received location on to the location manager.
     *
     */
    override fun onSuccess(model: Any?) {
        val listener = target as GoogleLocationListener

        val location = model as Location?
        val lm = listener.locationManager

        // A missing fix is still forwarded as null. A real fix is forwarded only if it beats
        // listener.lastLocation, which then becomes the reference for the next comparison.
        if (location != null) {
            LDLog.d("Google play location! ${location.latitude},${location.longitude},${location.accuracy}")
            if (MapLocationManager.isBetterLocation(location, listener.lastLocation)) {
                listener.lastLocation = location
                lm.onGetNewLocation(location)

            }
        }
        else {
            LDLog.w("Google play location not available.")
            lm.onGetNewLocation(null)
        }
    }

    /**
     * Releases the wrapped latch.
     *
     */
    override fun then(task: Task<Any?>): Any? {
        (target as CountDownLatch).countDown()
        // The only effect is the countdown, so each call releases the latch by one.
        return null
    }

    /**
     * Configure the tab title for the given position.
     *
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = target as TabPagerAdapter
        val context = adapter.context
        // A position outside tabTypes throws; types other than 0 and 1 leave the tab without a
        // title.
        val item = TabPagerAdapter.tabTypes[position]
        tab.text =
            when (item) {
                0 -> context.resources.getString(R.string.nearby_places)
                1 -> context.resources.getString(R.string.recent_places)
                else -> null
            }
    }

    /**
     * Applies the system bar and IME insets as margins of the view.
     *
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as BaseActivity

        // 519 = status and navigation bars, caption bar and display cutout.
        val systemInsets = insets.getInsets(519)
        val navHeight = systemInsets.bottom
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val marginIme = v.layoutParams as ViewGroup.MarginLayoutParams

        // When back is intercepted, the bottom margin covers only navHeight and the IME is handled
        // by translation below. Otherwise it is the larger of the two. Example: IME 800 and nav 48
        // give 800.
        marginIme.setMargins(marginIme.leftMargin, systemInsets.top, marginIme.rightMargin, if (activity.shouldInterceptBack()) navHeight else imeHeight.coerceAtLeast(navHeight))
        v.layoutParams = marginIme

        // Move the view above the IME instead of changing its margin.
        if (activity.shouldInterceptBack()) {
            // Example: IME 800 and nav 48 shift the view up by 752; a hidden IME resets the shift
            // to 0.
            if (imeHeight > navHeight) {
                v.translationY = -(imeHeight - navHeight).toFloat()
            } else {
                v.translationY = 0f
            }
        }

        // The insets are returned unchanged.
        return insets
    }

    /**
     * Sets the wrapped flag back to false.
     *
     */
    override fun run() {
        (target as MutableLiveData<Boolean>).postValue(false)
    }

}
