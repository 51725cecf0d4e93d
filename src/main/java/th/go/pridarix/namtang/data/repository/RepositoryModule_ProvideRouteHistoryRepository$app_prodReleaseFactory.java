/*
 * Supplies RouteHistoryRepository by resolving an AppDatabase and asking RepositoryModule to build
 * the repository from it. get() calls provideInstance with the stored fields, and provideInstance
 * calls appDatabaseProvider.get() once per call. It forwards the result to the proxy method, which
 * makes the module call and throws NullPointerException on a null result.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.local.AppDatabase;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory implements Factory<RouteHistoryRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RouteHistoryRepository get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory(module, appDatabaseProvider);
  }

  public static RouteHistoryRepository provideInstance(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // The database is resolved before the module runs. An exception from appDatabaseProvider
    // therefore leaves get() and the module method is not called.
    return proxyProvideRouteHistoryRepository$app_prodRelease(module, appDatabaseProvider.get());
  }

  public static RouteHistoryRepository proxyProvideRouteHistoryRepository$app_prodRelease(
      RepositoryModule instance, AppDatabase appDatabase) {
    RouteHistoryRepository repository = instance.provideRouteHistoryRepository$app_prodRelease(appDatabase);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
