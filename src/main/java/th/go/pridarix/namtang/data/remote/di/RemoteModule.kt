package th.go.pridarix.namtang.data.remote.di

import dagger.Module
import dagger.Provides
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httpclient.HttpUrlBuilder
import httputil.TimeoutUtil
import json.JsonMapper
import jsoninternal.Platform
import httplogging.LoggingInterceptor
import rest.RetrofitBuilder
import calladapter.ReactiveCallAdapterFactory
import logging.AnalyticsLogger
import jsonconverter.JsonConverterFactory
import scalarconverter.ScalarConverterFactory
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
        AnalyticsLogger.forTag("OkHttp").debug { message }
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
            addConverterFactory(ScalarConverterFactory())
            // JSON mapper with default settings and no extra type adapter factories
            addConverterFactory(JsonConverterFactory(JsonMapper(Platform.DEFAULT, HashMap(), true, ArrayList(3))))
            addCallAdapterFactory(ReactiveCallAdapterFactory())
        }
    }

    @Provides
    @Singleton
    internal fun provideRemoteService(baseUrl: String, builder: RetrofitBuilder): RemoteService {
        val url = HttpUrlBuilder().apply { parse(null, baseUrl) }.build()
        if ("" != url.pathSegments()[url.pathSegments().size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        } else {
            builder.baseUrl(url)
            return builder.build().create(RemoteService::class.java)
        }
    }

    @Provides
    internal fun provideSyneraRemoteService(builder: RetrofitBuilder): SyneraRemoteService {
        // No baseUrl is set; this relies on every SyneraRemoteService endpoint being absolute.
        return builder.build().create(SyneraRemoteService::class.java)
    }
}
