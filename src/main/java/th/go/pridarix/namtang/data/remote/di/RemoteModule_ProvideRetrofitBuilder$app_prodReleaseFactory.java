/*
 * Supplies the Retrofit.Builder by resolving an OkHttpClient from clientProvider and passing it to
 * RemoteModule. get() forwards the stored module and provider to provideInstance, which calls
 * clientProvider.get() and hands the client to the proxy method. The proxy makes the module call
 * and rejects a null builder.
 */
package th.go.pridarix.namtang.data.remote.di;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Supplies the Retrofit.Builder that both remote service factories start from, wrapping the
 * OkHttpClient from clientProvider.
 */
public final class RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory implements Factory<Retrofit.Builder> {
  private final RemoteModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory(RemoteModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, clientProvider);
  }

  public static RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory create(
      RemoteModule module, Provider<OkHttpClient> clientProvider) {
    return new RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory(module, clientProvider);
  }

  public static Retrofit.Builder provideInstance(RemoteModule module,
      Provider<OkHttpClient> clientProvider) {
    // The client is resolved before the module is called. Any exception from clientProvider
    // therefore leaves this get() and the module method is never reached.
    return proxyProvideRetrofitBuilder$app_prodRelease(module, clientProvider.get());
  }

  /**
   * This method can also be called directly with a client already in hand, which skips
   * clientProvider entirely.
   */
  public static Retrofit.Builder proxyProvideRetrofitBuilder$app_prodRelease(RemoteModule instance,
      OkHttpClient client) {
    Retrofit.Builder builder = instance.provideRetrofitBuilder$app_prodRelease(client);
    Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
    return builder;
  }
}
