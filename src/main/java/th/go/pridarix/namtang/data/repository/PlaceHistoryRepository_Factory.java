package th.go.pridarix.namtang.data.repository;

import D4.Provider2;

import Y4.DependencyProvider;

import th.go.pridarix.namtang.data.local.AppDatabase;

/**
 * Constructs PlaceHistoryRepository straight from AppDatabase. Every get() returns a new instance
 * unless this provider is wrapped.
 */
public final class PlaceHistoryRepository_Factory implements Provider2<PlaceHistoryRepository> {
  private final DependencyProvider<AppDatabase> appDatabaseProvider;

  public PlaceHistoryRepository_Factory(DependencyProvider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlaceHistoryRepository get() {
    return provideInstance(appDatabaseProvider);
  }

  public static PlaceHistoryRepository_Factory create(
      DependencyProvider<AppDatabase> appDatabaseProvider) {
    return new PlaceHistoryRepository_Factory(appDatabaseProvider);
  }

  public static PlaceHistoryRepository provideInstance(
      DependencyProvider<AppDatabase> appDatabaseProvider) {
    return new PlaceHistoryRepository(appDatabaseProvider.get());
  }

  /**
   * Direct construction when the database is already at hand.
   */
  public static PlaceHistoryRepository newPlaceHistoryRepository(AppDatabase appDatabase) {
    return new PlaceHistoryRepository(appDatabase);
  }
}
