/*
 * Supplies PlaceHistoryRepository through RepositoryModule. get() passes the stored module and
 * appDatabaseProvider to provideInstance, which resolves the database and calls the proxy method.
 * The proxy makes the module call and rejects a null result with NullPointerException. It can also
 * be called with a database already in hand.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.local.AppDatabase;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidePlaceHistoryRepository$app_prodReleaseFactory implements Factory<PlaceHistoryRepository> {
  private final RepositoryModule module;

  /**
   * The route-history factories take the same AppDatabase type, so one database binding can feed
   * both history repositories.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public RepositoryModule_ProvidePlaceHistoryRepository$app_prodReleaseFactory(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlaceHistoryRepository get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static RepositoryModule_ProvidePlaceHistoryRepository$app_prodReleaseFactory create(
      RepositoryModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvidePlaceHistoryRepository$app_prodReleaseFactory(module, appDatabaseProvider);
  }

  public static PlaceHistoryRepository provideInstance(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return proxyProvidePlaceHistoryRepository$app_prodRelease(module, appDatabaseProvider.get());
  }

  public static PlaceHistoryRepository proxyProvidePlaceHistoryRepository$app_prodRelease(
      RepositoryModule instance, AppDatabase appDatabase) {
    PlaceHistoryRepository repository = instance.providePlaceHistoryRepository$app_prodRelease(appDatabase);
    // Failing here keeps a null repository from reaching any class that injects it.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
