package th.go.pridarix.namtang.data.remote.di;

import D4.Provider2;

import H6.OkHttpClient;

import Y4.DependencyProvider;

import k7.RetrofitBuilder;

import f2.AppConfig;

/**
 * Supplies the RetrofitBuilder that both remote service factories start from, wrapping the
 * OkHttpClient from clientProvider.
 */
public final class RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory implements Provider2<RetrofitBuilder> {
  private final RemoteModule module;

  private final DependencyProvider<OkHttpClient> clientProvider;

  public RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory(RemoteModule module,
      DependencyProvider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public RetrofitBuilder get() {
    return provideInstance(module, clientProvider);
  }

  public static RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory create(
      RemoteModule module, DependencyProvider<OkHttpClient> clientProvider) {
    return new RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory(module, clientProvider);
  }

  public static RetrofitBuilder provideInstance(RemoteModule module,
      DependencyProvider<OkHttpClient> clientProvider) {
    // clientProvider.get() runs first, so the whole interceptor and client chain is resolved
    // before the module builds the Retrofit builder.
    return proxyProvideRetrofitBuilder$app_prodRelease(module, clientProvider.get());
  }

  public static RetrofitBuilder proxyProvideRetrofitBuilder$app_prodRelease(RemoteModule instance,
      OkHttpClient client) {
    RetrofitBuilder builder = instance.provideRetrofitBuilder$app_prodRelease(client);
    // A null builder from the module is rejected here.
    AppConfig.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
