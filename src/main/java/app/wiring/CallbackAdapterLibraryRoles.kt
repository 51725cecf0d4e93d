/*
 * Code of CallbackAdapter that uses library internals which the real, served libraries do not
 * offer (R8 merged these library roles into the app class). It stays here, outside the build;
 * CallbackAdapter keeps the app's roles. See README.
 */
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

private object CallbackAdapterLibraryRoles {
import com.linecorp.linesdk.dialog.internal.GetTargetUserTask
import com.linecorp.linesdk.dialog.internal.TargetListWithSearchView
import com.linecorp.linesdk.dialog.internal.TargetUser

import th.go.pridarix.namtang.data.repository.SyneraRepository
import th.go.pridarix.namtang.data.repository.MainRepository
import th.go.pridarix.namtang.data.repository.SearchRepository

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

    }

    /**
     * Adds the loaded target users to the wrapped view.
     *
     */
    override fun run(users: List<TargetUser>?) {
        (target as TargetListWithSearchView).addTargetUsers(users)

}
