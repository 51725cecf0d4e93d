package th.go.pridarix.namtang.data.remote.di;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient built around the logging interceptor. It is the middle link of the
 * chain: interceptor, then client, then Retrofit.Builder, then the services.
 */
public final class RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final RemoteModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory(RemoteModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider);
  }

  public static RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory create(RemoteModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(RemoteModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // The interceptor is resolved before the module call, so a failure in its provider shows up
    // before any client exists.
    return proxyProvideOkHttpClient$app_prodRelease(module, loggingInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient$app_prodRelease(RemoteModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    OkHttpClient client = instance.provideOkHttpClient$app_prodRelease(loggingInterceptor);
    // A null client from the module is rejected here rather than inside the Retrofit.Builder step.
    Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
