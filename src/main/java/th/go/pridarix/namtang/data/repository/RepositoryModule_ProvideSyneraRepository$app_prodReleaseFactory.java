package th.go.pridarix.namtang.data.repository;

import D4.Provider2;

import Y4.DependencyProvider;

import android.app.Application;

import th.go.pridarix.namtang.data.remote.SyneraRemoteService;

import f2.AppConfig;

/**
 * Module route to SyneraRepository. Unlike SyneraRepository_Factory, it goes through
 * RepositoryModule, so anything the module does with the arguments applies only on this path.
 */
public final class RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory implements Provider2<SyneraRepository> {
  private final RepositoryModule module;

  private final DependencyProvider<SyneraRemoteService> syneraRemoteServiceProvider;

  private final DependencyProvider<Application> contextProvider;

  public RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory(RepositoryModule module,
      DependencyProvider<SyneraRemoteService> syneraRemoteServiceProvider,
      DependencyProvider<Application> contextProvider) {
    this.module = module;
    this.syneraRemoteServiceProvider = syneraRemoteServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyneraRepository get() {
    return provideInstance(module, syneraRemoteServiceProvider, contextProvider);
  }

  public static RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory create(
      RepositoryModule module,
      DependencyProvider<SyneraRemoteService> syneraRemoteServiceProvider,
      DependencyProvider<Application> contextProvider) {
    return new RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory(module, syneraRemoteServiceProvider, contextProvider);
  }

  public static SyneraRepository provideInstance(RepositoryModule module,
      DependencyProvider<SyneraRemoteService> syneraRemoteServiceProvider,
      DependencyProvider<Application> contextProvider) {
    // The remote service is resolved before the Application, and both are resolved on every get().
    return proxyProvideSyneraRepository$app_prodRelease(module, syneraRemoteServiceProvider.get(), contextProvider.get());
  }

  /**
   * Takes already-resolved arguments, so callers can build the repository through the module
   * without providers.
   */
  public static SyneraRepository proxyProvideSyneraRepository$app_prodRelease(
      RepositoryModule instance, SyneraRemoteService syneraRemoteService, Application context) {
    SyneraRepository repository = instance.provideSyneraRepository$app_prodRelease(syneraRemoteService, context);
    // A null repository from the module is rejected here with the non-@Nullable message.
    AppConfig.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
