package th.go.pridarix.namtang.data.remote.di;

import D4.Provider2;

import Y4.DependencyProvider;

import k7.RetrofitBuilder;

import f2.AppConfig;

import th.go.pridarix.namtang.data.remote.SyneraRemoteService;

/**
 * Builds SyneraRemoteService from a RetrofitBuilder alone. Unlike RemoteService, no base URL is
 * passed in, so the module must fix the endpoint itself.
 */
public final class RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory implements Provider2<SyneraRemoteService> {
  private final RemoteModule module;

  private final DependencyProvider<RetrofitBuilder> builderProvider;

  public RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory(RemoteModule module,
      DependencyProvider<RetrofitBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public SyneraRemoteService get() {
    return provideInstance(module, builderProvider);
  }

  public static RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory create(
      RemoteModule module, DependencyProvider<RetrofitBuilder> builderProvider) {
    return new RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory(module, builderProvider);
  }

  public static SyneraRemoteService provideInstance(RemoteModule module,
      DependencyProvider<RetrofitBuilder> builderProvider) {
    // The builder is resolved on every call, so whether both remote services share one builder
    // depends on how builderProvider is scoped.
    return proxyProvideSyneraRemoteService$app_prodRelease(module, builderProvider.get());
  }

  public static SyneraRemoteService proxyProvideSyneraRemoteService$app_prodRelease(
      RemoteModule instance, RetrofitBuilder builder) {
    SyneraRemoteService service = instance.provideSyneraRemoteService$app_prodRelease(builder);
    // A null service from the module is rejected here with the non-@Nullable message.
    AppConfig.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
