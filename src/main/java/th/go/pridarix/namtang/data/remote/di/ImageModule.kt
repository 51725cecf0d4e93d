package th.go.pridarix.namtang.data.remote.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

/**
 * Glide's module, named in the manifest. With the setting namtang.backend, Glide fetches its
 * pictures through the app's client, which sends them to that stand-in like every other call.
 */
class ImageModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        if (System.getProperty("namtang.backend") != null) {
            val module = RemoteModule()
            val client = module.provideOkHttpClient(module.provideHttpLoggingInterceptor())
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
        }
    }
}
