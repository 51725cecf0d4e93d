/*
 * Supplies MainRepository through RepositoryModule rather than through its constructor. get()
 * hands the stored module and both providers to provideInstance, which resolves the RemoteService
 * first and the TempDatabase second and then calls the proxy method. The proxy asks the module for
 * the repository and throws NullPointerException if it returns null, so a consumer never receives
 * a missing repository.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.local.TempDatabase;
import th.go.pridarix.namtang.data.remote.RemoteService;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideMainRepository$app_prodReleaseFactory implements Factory<MainRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<TempDatabase> tempProvider;

  public RepositoryModule_ProvideMainRepository$app_prodReleaseFactory(RepositoryModule module,
      Provider<RemoteService> remoteServiceProvider,
      Provider<TempDatabase> tempProvider) {
    this.module = module;
    this.remoteServiceProvider = remoteServiceProvider;
    this.tempProvider = tempProvider;
  }

  @Override
  public MainRepository get() {
    return provideInstance(module, remoteServiceProvider, tempProvider);
  }

  public static RepositoryModule_ProvideMainRepository$app_prodReleaseFactory create(
      RepositoryModule module, Provider<RemoteService> remoteServiceProvider,
      Provider<TempDatabase> tempProvider) {
    return new RepositoryModule_ProvideMainRepository$app_prodReleaseFactory(module, remoteServiceProvider, tempProvider);
  }

  public static MainRepository provideInstance(RepositoryModule module,
      Provider<RemoteService> remoteServiceProvider,
      Provider<TempDatabase> tempProvider) {
    // Arguments are evaluated left to right. A failure from the RemoteService provider therefore
    // stops the call before the database is requested.
    return proxyProvideMainRepository$app_prodRelease(module, remoteServiceProvider.get(), tempProvider.get());
  }

  public static MainRepository proxyProvideMainRepository$app_prodRelease(RepositoryModule instance,
      RemoteService remoteService, TempDatabase tempDatabase) {
    // Anything the module does with the two arguments, beyond passing them on, happens only on
    // this route and not in MainRepository_Factory.
    MainRepository repository = instance.provideMainRepository$app_prodRelease(remoteService, tempDatabase);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
