package app.wiring

import android.location.Location
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.linecorp.linesdk.dialog.internal.GetTargetUserTask
import com.linecorp.linesdk.dialog.internal.TargetListWithSearchView
import com.linecorp.linesdk.dialog.internal.TargetUser
import com.synera.api.location.GoogleLocationListener
import com.synera.api.location.MapLocationManager
import com.synera.api.logging.LDLog

import java.io.File
import java.util.concurrent.CountDownLatch

import app.login.LoginCallbackHandler
import tabs.TabPagerAdapter
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.repository.SyneraRepository
import th.go.pridarix.namtang.data.repository.MainRepository
import th.go.pridarix.namtang.data.repository.SearchRepository
import app.view.BaseActivity

/**
 * Adapter for callbacks, which wraps a target and lets it accept input (if the target is a
 * consumer) or apply input to get a result (if the target is a function), among other callbacks.
 *
 * @param kind is a kind of callback.
 * @param target refers to the wrapped object.
 */
class CallbackAdapter(val kind: Int, val target: Any) : D3.a_2<Any?>, I4.c<Any?>, I4.b_2<Any?, Any?>,
        y2.a_2<Any?, Any?>, GetTargetUserTask.NextAction, FileDownloadTask.Callback, Q.r_2, I4.a_2,
        y2.e<Any?>, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Invoke the wrapped callback.
     *
     */
    override fun accept(value: Any?) {
        // Kind decides which cast is applied to target; a kind that does not match the target's
        // type throws ClassCastException. Unlisted kinds take the z7.g branch, as 25 does.
        when (kind) {
            2 -> (target as i8.f_2).i(value)
            3 -> (target as i8.f_2).i(value)
            4 -> (target as i8.f_2).i(value)
            9 -> (target as H7.a_2).i(value)
            10 -> (target as H7.a_2).i(value)
            13 -> MainRepository.consumeVoid(target as v7.a_2, value)
            16 -> MainRepository.consumeSaveFavoriteCache(target as v7.a_2, value)
            18 -> MainRepository.consumeFavoritesCache(target as v7.a_2, value)
            24 -> (target as M7.a_2).i(value)
            25 -> (target as z7.g).i(value)
            26 -> (target as M7.a_2).i(value)
            else -> (target as z7.g).i(value)
        }
    }

    /**
     * Invoke the wrapped callback on the input.
     *
     * @return result of the invocation.
     */
    override fun apply(data: Any?) : Any? {
        // Kinds not listed here fall through to applyIterable with target cast to M7.a_2.
        when (kind) {
            1 -> {
                return (target as M7.a_2).i(data)
            }
            12 -> return SyneraRepository.applyMapper(target as M7.a_2, data)
            14 -> return MainRepository.applyBooleanMapper(target as v7.b_2, data)
            15 -> return MainRepository.applySaveFavoriteMapper(target as v7.c, data)
            17 -> return MainRepository.applySavedFavoriteMapper(target as v7.b_2, data)
            19 -> return MainRepository.applyDeleteFavoriteMapper(target as v7.c, data)
            20 -> return MainRepository.applyDeleteFavoriteRequest(target as v7.c, data)
            21 -> return SearchRepository.applyFunction1(target as A6.p_2, data)
            else -> return SearchRepository.applyIterable(target as M7.a_2, data)
        }
    }

    /**
     * Stores the native component once it becomes available.
     *
     */
    override fun d(provider: D3.b_2<Any?>) {
        val holder = target as NativeSessionHolder

        // The message is written only when DEBUG logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }

        // A null from the provider is stored as is.
        holder.sessionRef.set(provider.get() as NativeSessionHolder?)
    }

    /**
     * Passes a newly received location on to the location manager.
     *
     */
    override fun onSuccess(model: Any?) {
        val listener = target as GoogleLocationListener

        val location = model as Location?
        val lm = listener.a

        // A missing fix is still forwarded as null. A real fix is forwarded only if it beats
        // listener.c, which then becomes the reference for the next comparison.
        if (location != null) {
            LDLog.d("Google play location! ${location.latitude},${location.longitude},${location.accuracy}")
            if (MapLocationManager.isBetterLocation(location, listener.c)) {
                listener.c = location
                lm.onGetNewLocation(location)

            }
        }
        else {
            LDLog.w("Google play location not available.")
            lm.onGetNewLocation(null)
        }
    }

    /**
     * Builds a model from the downloaded file and starts each task's rule download.
     *
     */
    override fun onComplete(downloadedFile: File) {
        val tasks = target as List<ModelManager.TaskHandler>
        val model = Model.build(downloadedFile)

        // If no model can be built from the file, no task starts its rule download.
        if (model != null) {
            for (task in tasks) {
                // Example: use case "x" with version 3 gives "x_3_rule".
                val useCase = "${task.useCase}_${task.versionId}_rule"
                ModelManager.TaskHandler.a(task.ruleUri, useCase, LoginCallbackHandler(12, task, model))
            }
        }
    }

    /**
     * Releases the wrapped latch.
     *
     */
    override fun p(task: y2.o_2<Any?>?): Any? {
        (target as CountDownLatch).countDown()
        // The only effect is the countdown, so each call releases the latch by one.
        return null
    }

    /**
     * Adds the loaded target users to the wrapped view.
     *
     */
    override fun run(users: List<TargetUser>?) {
        (target as TargetListWithSearchView).addTargetUsers(users)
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
    override fun w(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as BaseActivity

        val systemInsets = insets.a.f(519)
        val navHeight = systemInsets.d
        val imeHeight = insets.a.f(WindowInsetsCompat.Type.ime()).d
        val marginIme = v.layoutParams as ViewGroup.MarginLayoutParams

        // When back is intercepted, the bottom margin covers only navHeight and the IME is handled
        // by translation below. Otherwise it is the larger of the two. Example: IME 800 and nav 48
        // give 800.
        marginIme.setMargins(marginIme.leftMargin, systemInsets.b, marginIme.rightMargin, if (activity.shouldInterceptBack()) navHeight else imeHeight.coerceAtLeast(navHeight))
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
        (target as H7.d_2).f.i(false)
    }

}
