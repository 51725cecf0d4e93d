package th.go.pridarix.namtang.data.repository;

import D4.Provider2;

import Y4.DependencyProvider;

import th.go.pridarix.namtang.data.remote.RemoteService;

/**
 * Constructs SearchRepository straight from RemoteService without the module. Each get() returns a
 * new instance.
 */
public final class SearchRepository_Factory implements Provider2<SearchRepository> {
  private final DependencyProvider<RemoteService> remoteServiceProvider;

  public SearchRepository_Factory(DependencyProvider<RemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(remoteServiceProvider);
  }

  public static SearchRepository_Factory create(
      DependencyProvider<RemoteService> remoteServiceProvider) {
    return new SearchRepository_Factory(remoteServiceProvider);
  }

  public static SearchRepository provideInstance(
      DependencyProvider<RemoteService> remoteServiceProvider) {
    return new SearchRepository(remoteServiceProvider.get());
  }

  /**
   * Direct construction for callers that already hold a RemoteService.
   */
  public static SearchRepository newSearchRepository(RemoteService remoteService) {
    return new SearchRepository(remoteService);
  }
}
