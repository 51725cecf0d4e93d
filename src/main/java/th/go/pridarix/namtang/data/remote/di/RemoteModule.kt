package th.go.pridarix.namtang.data.remote.di

import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import okhttp3.HttpUrl
import httputil.TimeoutUtil
import com.google.gson.Gson
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import retrofit2.Retrofit.Builder as RetrofitBuilder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import timber.log.Timber
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import th.go.pridarix.namtang.data.remote.SyneraRemoteService
import th.go.pridarix.namtang.data.remote.RemoteService
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * A [Module] that managed remote-specific dependencies of data layer.
 */
@Module
class RemoteModule {



    @Provides
    @Singleton
    internal fun provideHttpLoggingInterceptor() = LoggingInterceptor { message ->
        Timber.tag("OkHttp").d(message)
    }.apply {
        // BODY logs the headers and full request and response bodies of every call that goes
        // through this client.
        level = LoggingInterceptor.Level.BODY
    }

    @Provides
    @Singleton
    internal fun provideOkHttpClient(loggingInterceptor: LoggingInterceptor): HttpClient {
        val builder = HttpClientBuilder().apply {
            // Both timeouts use the same TimeoutUtil value, read as seconds.
            connectTimeout(TimeoutUtil.defaultTimeout(), TimeUnit.SECONDS)
            readTimeout(TimeoutUtil.defaultTimeout(), TimeUnit.SECONDS)
        }
        builder.interceptors().apply {
            add(loggingInterceptor)
        }
        // The setting namtang.backend (a URL) sends every call to a stand-in backend there, for runs
        // and tests on this machine; without it the URLs stay as the services give them.
        System.getProperty("namtang.backend")?.let { HttpUrl.get(it) }?.let { backend ->
            builder.addInterceptor { chain ->
                val url = chain.request().url().newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return builder.build()
    }

    /**
     * Not a singleton, so each service gets a fresh builder and RemoteService's baseUrl never
     * reaches SyneraRemoteService.
     */
    @Provides
    internal fun provideRetrofitBuilder(client: HttpClient): RetrofitBuilder {
        return RetrofitBuilder().apply {
            client(client)
            // Converters are tried in order, so scalar and String bodies hit this converter before
            // the JSON one.
            addConverterFactory(ScalarsConverterFactory.create())
            // JSON mapper with default settings and no extra type adapter factories
            addConverterFactory(GsonConverterFactory.create(Gson()))
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        }
    }

    @Provides
    @Singleton
    internal fun provideRemoteService(baseUrl: String, builder: RetrofitBuilder): RemoteService {
        val url = HttpUrl.get(baseUrl)
        if ("" != url.pathSegments()[url.pathSegments().size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        } else {
            builder.baseUrl(url)
            return builder.build().create(RemoteService::class.java)
        }
    }

    @Provides
    internal fun provideSyneraRemoteService(builder: RetrofitBuilder): SyneraRemoteService {
        // Retrofit builds only with a baseUrl; every SyneraRemoteService endpoint is absolute, so
        // this one is never used in a call.
        builder.baseUrl("https://api.synera.com/")
        return builder.build().create(SyneraRemoteService::class.java)
    }
}
