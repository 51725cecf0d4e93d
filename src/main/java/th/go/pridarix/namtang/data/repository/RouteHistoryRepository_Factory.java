/*
 * Builds RouteHistoryRepository by calling its constructor with an AppDatabase. get() hands the
 * stored provider to provideInstance, which resolves it once per call, while
 * newRouteHistoryRepository skips the provider and takes a database directly. No null check is
 * needed because a constructor cannot return null, and no RepositoryModule code runs on this path.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.local.AppDatabase;

public final class RouteHistoryRepository_Factory implements Factory<RouteHistoryRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RouteHistoryRepository_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RouteHistoryRepository get() {
    return provideInstance(appDatabaseProvider);
  }

  public static RouteHistoryRepository_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new RouteHistoryRepository_Factory(appDatabaseProvider);
  }

  public static RouteHistoryRepository provideInstance(
      Provider<AppDatabase> appDatabaseProvider) {
    return new RouteHistoryRepository(appDatabaseProvider.get());
  }

  public static RouteHistoryRepository newRouteHistoryRepository(AppDatabase appDatabase) {
    return new RouteHistoryRepository(appDatabase);
  }
}
