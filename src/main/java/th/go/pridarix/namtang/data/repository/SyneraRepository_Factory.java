/*
 * Creates SyneraRepository from a SyneraRemoteService and an Application. get() forwards both
 * stored providers to provideInstance, which resolves the service before the Application and
 * passes them to the constructor in that order. newSyneraRepository accepts both values directly
 * and skips the providers.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.app.Application;

import th.go.pridarix.namtang.data.remote.SyneraRemoteService;

/**
 * Builds SyneraRepository by calling its constructor directly. There is no module call and no null
 * check. RepositoryModule has its own provides route for the same type.
 */
public final class SyneraRepository_Factory implements Factory<SyneraRepository> {
  private final Provider<SyneraRemoteService> syneraRemoteServiceProvider;

  /**
   * Typed as Application despite its name, so a plain Context binding cannot satisfy it.
   */
  private final Provider<Application> contextProvider;

  public SyneraRepository_Factory(
      Provider<SyneraRemoteService> syneraRemoteServiceProvider,
      Provider<Application> contextProvider) {
    this.syneraRemoteServiceProvider = syneraRemoteServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyneraRepository get() {
    return provideInstance(syneraRemoteServiceProvider, contextProvider);
  }

  public static SyneraRepository_Factory create(
      Provider<SyneraRemoteService> syneraRemoteServiceProvider,
      Provider<Application> contextProvider) {
    return new SyneraRepository_Factory(syneraRemoteServiceProvider, contextProvider);
  }

  public static SyneraRepository provideInstance(
      Provider<SyneraRemoteService> syneraRemoteServiceProvider,
      Provider<Application> contextProvider) {
    // If either provider throws, the constructor is not reached. If the service provider throws,
    // the Application is never requested.
    return new SyneraRepository(syneraRemoteServiceProvider.get(), contextProvider.get());
  }

  public static SyneraRepository newSyneraRepository(SyneraRemoteService syneraRemoteService,
      Application context) {
    return new SyneraRepository(syneraRemoteService, context);
  }
}
