/*
 * Builds PlaceHistoryRepository by calling its constructor with the AppDatabase from
 * appDatabaseProvider. get() goes through provideInstance, which resolves the provider on each
 * call, while newPlaceHistoryRepository takes a database directly. Unlike the RepositoryModule
 * route, nothing here checks for null, because a constructor result cannot be null.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.local.AppDatabase;

public final class PlaceHistoryRepository_Factory implements Factory<PlaceHistoryRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PlaceHistoryRepository_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlaceHistoryRepository get() {
    return provideInstance(appDatabaseProvider);
  }

  public static PlaceHistoryRepository_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PlaceHistoryRepository_Factory(appDatabaseProvider);
  }

  public static PlaceHistoryRepository provideInstance(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PlaceHistoryRepository(appDatabaseProvider.get());
  }

  public static PlaceHistoryRepository newPlaceHistoryRepository(AppDatabase appDatabase) {
    return new PlaceHistoryRepository(appDatabase);
  }
}
