/*
 * Supplies SyneraRepository by resolving a SyneraRemoteService and the Application, then asking
 * RepositoryModule to build the repository from them. get() passes the stored module and providers
 * to provideInstance, which resolves the service first and the Application second. The proxy
 * method makes the module call and throws NullPointerException if it returns null. It can also be
 * called directly with both values already in hand.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.app.Application;

import th.go.pridarix.namtang.data.remote.SyneraRemoteService;

import dagger.internal.Preconditions;

/**
 * Module route to SyneraRepository. Unlike SyneraRepository_Factory, it goes through
 * RepositoryModule, so anything the module does with the arguments applies only on this path.
 */
public final class RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory implements Factory<SyneraRepository> {
  private final RepositoryModule module;

  private final Provider<SyneraRemoteService> syneraRemoteServiceProvider;

  /**
   * Named contextProvider but typed as Application, so only an Application binding satisfies it
   * and any other Context does not.
   */
  private final Provider<Application> contextProvider;

  public RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory(RepositoryModule module,
      Provider<SyneraRemoteService> syneraRemoteServiceProvider,
      Provider<Application> contextProvider) {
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
      Provider<SyneraRemoteService> syneraRemoteServiceProvider,
      Provider<Application> contextProvider) {
    return new RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory(module, syneraRemoteServiceProvider, contextProvider);
  }

  public static SyneraRepository provideInstance(RepositoryModule module,
      Provider<SyneraRemoteService> syneraRemoteServiceProvider,
      Provider<Application> contextProvider) {
    // Arguments are evaluated left to right, so an exception from the service provider stops the
    // call before the Application is requested.
    return proxyProvideSyneraRepository$app_prodRelease(module, syneraRemoteServiceProvider.get(), contextProvider.get());
  }

  public static SyneraRepository proxyProvideSyneraRepository$app_prodRelease(
      RepositoryModule instance, SyneraRemoteService syneraRemoteService, Application context) {
    SyneraRepository repository = instance.provideSyneraRepository$app_prodRelease(syneraRemoteService, context);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
