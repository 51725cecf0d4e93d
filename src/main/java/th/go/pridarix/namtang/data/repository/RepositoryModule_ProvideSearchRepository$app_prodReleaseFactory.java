package th.go.pridarix.namtang.data.repository;

import D4.Provider2;

import Y4.DependencyProvider;

import th.go.pridarix.namtang.data.remote.RemoteService;

import f2.AppConfig;

/**
 * Module route to SearchRepository. It needs only RemoteService, not the Synera service or any
 * database.
 */
public final class RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory implements Provider2<SearchRepository> {
  private final RepositoryModule module;

  private final DependencyProvider<RemoteService> remoteServiceProvider;

  public RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory(RepositoryModule module,
      DependencyProvider<RemoteService> remoteServiceProvider) {
    this.module = module;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(module, remoteServiceProvider);
  }

  public static RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory create(
      RepositoryModule module, DependencyProvider<RemoteService> remoteServiceProvider) {
    return new RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory(module, remoteServiceProvider);
  }

  public static SearchRepository provideInstance(RepositoryModule module,
      DependencyProvider<RemoteService> remoteServiceProvider) {
    // RemoteService is resolved on every get(), pulling the whole network chain behind it if that
    // chain is not yet built.
    return proxyProvideSearchRepository$app_prodRelease(module, remoteServiceProvider.get());
  }

  public static SearchRepository proxyProvideSearchRepository$app_prodRelease(
      RepositoryModule instance, RemoteService remoteService) {
    SearchRepository repository = instance.provideSearchRepository$app_prodRelease(remoteService);
    // A null repository from the module is rejected here.
    AppConfig.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
