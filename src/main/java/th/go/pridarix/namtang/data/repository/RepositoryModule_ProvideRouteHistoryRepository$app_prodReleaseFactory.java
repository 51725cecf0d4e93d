package th.go.pridarix.namtang.data.repository;

import D4.Provider2;

import Y4.DependencyProvider;

import th.go.pridarix.namtang.data.local.AppDatabase;

import f2.AppConfig;

/**
 * Module route to RouteHistoryRepository from AppDatabase, parallel to the place history factory
 * and fed by the same kind of database provider.
 */
public final class RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory implements Provider2<RouteHistoryRepository> {
  private final RepositoryModule module;

  private final DependencyProvider<AppDatabase> appDatabaseProvider;

  public RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory(
      RepositoryModule module, DependencyProvider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RouteHistoryRepository get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory create(
      RepositoryModule module, DependencyProvider<AppDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory(module, appDatabaseProvider);
  }

  public static RouteHistoryRepository provideInstance(RepositoryModule module,
      DependencyProvider<AppDatabase> appDatabaseProvider) {
    // The database is resolved on every get(), so sharing one AppDatabase depends on its
    // provider's scope.
    return proxyProvideRouteHistoryRepository$app_prodRelease(module, appDatabaseProvider.get());
  }

  public static RouteHistoryRepository proxyProvideRouteHistoryRepository$app_prodRelease(
      RepositoryModule instance, AppDatabase appDatabase) {
    RouteHistoryRepository repository = instance.provideRouteHistoryRepository$app_prodRelease(appDatabase);
    // A null repository from the module is rejected here.
    AppConfig.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
