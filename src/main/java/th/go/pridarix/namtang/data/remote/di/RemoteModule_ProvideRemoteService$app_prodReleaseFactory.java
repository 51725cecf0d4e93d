/*
 * Supplies RemoteService by reading a base URL and a Retrofit.Builder from their providers and
 * passing both to RemoteModule. get() calls provideInstance with the stored module and providers,
 * and provideInstance resolves each provider. The proxy method then makes the module call and
 * checks the result for null. Callers that already hold both values can call the proxy directly
 * and skip the providers.
 */
package th.go.pridarix.namtang.data.remote.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import th.go.pridarix.namtang.data.remote.RemoteService;

/**
 * Supplies RemoteService from a base URL string and a Retrofit.Builder. The Synera service uses the
 * same builder type, so among these arguments only the base URL is specific to this service.
 */
public final class RemoteModule_ProvideRemoteService$app_prodReleaseFactory implements Factory<RemoteService> {
  private final RemoteModule module;

  /**
   * Its type is plain String, so whichever binding feeds it decides the URL. The value is passed
   * to the module as it is.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public RemoteModule_ProvideRemoteService$app_prodReleaseFactory(RemoteModule module,
      Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public RemoteService get() {
    return provideInstance(module, baseUrlProvider, builderProvider);
  }

  public static RemoteModule_ProvideRemoteService$app_prodReleaseFactory create(
      RemoteModule module, Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new RemoteModule_ProvideRemoteService$app_prodReleaseFactory(module, baseUrlProvider, builderProvider);
  }

  public static RemoteService provideInstance(RemoteModule module,
      Provider<String> baseUrlProvider, Provider<Retrofit.Builder> builderProvider) {
    // Java evaluates arguments left to right, so on each call the URL provider is asked before the
    // builder provider.
    return proxyProvideRemoteService$app_prodRelease(module, baseUrlProvider.get(), builderProvider.get());
  }

  public static RemoteService proxyProvideRemoteService$app_prodRelease(RemoteModule instance,
      String baseUrl, Retrofit.Builder builder) {
    RemoteService service = instance.provideRemoteService$app_prodRelease(baseUrl, builder);
    // A null service throws NullPointerException here instead of reaching a repository.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
