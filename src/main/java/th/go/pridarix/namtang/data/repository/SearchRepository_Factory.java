/*
 * Builds SearchRepository by calling its constructor with the RemoteService from
 * remoteServiceProvider. get() forwards to provideInstance, which resolves the provider each time
 * it runs, while newSearchRepository takes a service already in hand. Nothing here runs
 * RepositoryModule code or checks for null.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.remote.RemoteService;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<RemoteService> remoteServiceProvider;

  public SearchRepository_Factory(Provider<RemoteService> remoteServiceProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return provideInstance(remoteServiceProvider);
  }

  public static SearchRepository_Factory create(
      Provider<RemoteService> remoteServiceProvider) {
    return new SearchRepository_Factory(remoteServiceProvider);
  }

  public static SearchRepository provideInstance(
      Provider<RemoteService> remoteServiceProvider) {
    return new SearchRepository(remoteServiceProvider.get());
  }

  public static SearchRepository newSearchRepository(RemoteService remoteService) {
    return new SearchRepository(remoteService);
  }
}
