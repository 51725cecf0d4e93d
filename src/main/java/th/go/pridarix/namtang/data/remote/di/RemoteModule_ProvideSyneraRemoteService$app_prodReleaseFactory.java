/*
 * Supplies SyneraRemoteService by resolving a Retrofit.Builder and passing it to RemoteModule;
 * apart from the module it is the only argument. get() delegates to provideInstance, which calls
 * builderProvider.get(). The proxy method then calls the module and rejects a null result with
 * NullPointerException. Callers that already hold a builder can use the proxy method directly and
 * skip the provider.
 */
package th.go.pridarix.namtang.data.remote.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

import th.go.pridarix.namtang.data.remote.SyneraRemoteService;

/**
 * Builds SyneraRemoteService from a Retrofit.Builder alone. Unlike RemoteService, no base URL is
 * passed in, so the module must fix the endpoint itself.
 */
public final class RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory implements Factory<SyneraRemoteService> {
  private final RemoteModule module;

  /**
   * It is resolved once per get(), and the builder it returns goes to the module unchanged.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory(RemoteModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SyneraRemoteService get() {
    return provideInstance(module, builderProvider);
  }

  public static RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory create(
      RemoteModule module, Provider<Retrofit.Builder> builderProvider) {
    return new RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory(module, builderProvider);
  }

  public static SyneraRemoteService provideInstance(RemoteModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return proxyProvideSyneraRemoteService$app_prodRelease(module, builderProvider.get());
  }

  public static SyneraRemoteService proxyProvideSyneraRemoteService$app_prodRelease(
      RemoteModule instance, Retrofit.Builder builder) {
    SyneraRemoteService service = instance.provideSyneraRemoteService$app_prodRelease(builder);
    // Throws instead of returning null, so injection fails at this point rather than later in a
    // repository.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
