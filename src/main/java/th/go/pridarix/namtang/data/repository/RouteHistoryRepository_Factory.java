package th.go.pridarix.namtang.data.repository;

import D4.Provider2;

import Y4.DependencyProvider;

import th.go.pridarix.namtang.data.local.AppDatabase;

/**
 * Constructs RouteHistoryRepository straight from AppDatabase without the module. Each get()
 * returns a new instance.
 */
public final class RouteHistoryRepository_Factory implements Provider2<RouteHistoryRepository> {
  private final DependencyProvider<AppDatabase> appDatabaseProvider;

  public RouteHistoryRepository_Factory(DependencyProvider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RouteHistoryRepository get() {
    return provideInstance(appDatabaseProvider);
  }

  public static RouteHistoryRepository_Factory create(
      DependencyProvider<AppDatabase> appDatabaseProvider) {
    return new RouteHistoryRepository_Factory(appDatabaseProvider);
  }

  public static RouteHistoryRepository provideInstance(
      DependencyProvider<AppDatabase> appDatabaseProvider) {
    return new RouteHistoryRepository(appDatabaseProvider.get());
  }

  /**
   * Direct construction when the database is already at hand.
   */
  public static RouteHistoryRepository newRouteHistoryRepository(AppDatabase appDatabase) {
    return new RouteHistoryRepository(appDatabase);
  }
}
