package th.go.pridarix.namtang.data.remote.di;

import D4.Provider2;

import H6.OkHttpClient;

import S6.HttpLoggingInterceptor;

import Y4.DependencyProvider;

import f2.AppConfig;

/**
 * Supplies the OkHttpClient built around the logging interceptor. It is the middle link of the
 * chain: interceptor, then client, then RetrofitBuilder, then the services.
 */
public final class RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory implements Provider2<OkHttpClient> {
  private final RemoteModule module;

  private final DependencyProvider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory(RemoteModule module,
      DependencyProvider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider);
  }

  public static RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory create(RemoteModule module,
      DependencyProvider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(RemoteModule module,
      DependencyProvider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // The interceptor is resolved before the module call, so a failure in its provider shows up
    // before any client exists.
    return proxyProvideOkHttpClient$app_prodRelease(module, loggingInterceptorProvider.get());
  }

  public static OkHttpClient proxyProvideOkHttpClient$app_prodRelease(RemoteModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    OkHttpClient client = instance.provideOkHttpClient$app_prodRelease(loggingInterceptor);
    // A null client from the module is rejected here rather than inside the RetrofitBuilder step.
    AppConfig.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
