/*
 * Supplies SearchRepository by passing the RemoteService from remoteServiceProvider to
 * RepositoryModule. get() delegates to provideInstance, which resolves the service on each call
 * and hands it, with the module, to the proxy method. The proxy makes the module call and then
 * checks the result, so a null repository throws NullPointerException instead of being injected.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.remote.RemoteService;

import dagger.internal.Preconditions;

/**
 * Module route to SearchRepository. It needs only RemoteService, not the Synera service or any
 * database.
 */
public final class RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory implements Factory<SearchRepository> {
  private final RepositoryModule module;

  /**
   * Asked once per get(), and its value goes to the module unchanged.
   */
  private final Provider<RemoteService> remoteServiceProvider;

  public RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory(RepositoryModule module,
      Provider<RemoteService> remoteServiceProvider) {
    this.module = module;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(module, remoteServiceProvider);
  }

  public static RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory create(
      RepositoryModule module, Provider<RemoteService> remoteServiceProvider) {
    return new RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory(module, remoteServiceProvider);
  }

  public static SearchRepository provideInstance(RepositoryModule module,
      Provider<RemoteService> remoteServiceProvider) {
    // This route and SearchRepository_Factory both consume a RemoteService provider, but only this
    // one runs the module's method.
    return proxyProvideSearchRepository$app_prodRelease(module, remoteServiceProvider.get());
  }

  public static SearchRepository proxyProvideSearchRepository$app_prodRelease(
      RepositoryModule instance, RemoteService remoteService) {
    SearchRepository repository = instance.provideSearchRepository$app_prodRelease(remoteService);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
