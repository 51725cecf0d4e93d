/*
 * Builds MainRepository by calling its constructor with a RemoteService and a TempDatabase taken
 * from their providers. get() passes both stored providers to provideInstance, which resolves them
 * in that order and calls the constructor. newMainRepository does the same with values already in
 * hand. No module call or null check is involved, unlike the RepositoryModule route for the same
 * type.
 */
package th.go.pridarix.namtang.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import th.go.pridarix.namtang.data.local.TempDatabase;
import th.go.pridarix.namtang.data.remote.RemoteService;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<TempDatabase> tempProvider;

  public MainRepository_Factory(Provider<RemoteService> remoteServiceProvider,
      Provider<TempDatabase> tempProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.tempProvider = tempProvider;
  }

  @Override
  public MainRepository get() {
    return provideInstance(remoteServiceProvider, tempProvider);
  }

  public static MainRepository_Factory create(
      Provider<RemoteService> remoteServiceProvider,
      Provider<TempDatabase> tempProvider) {
    return new MainRepository_Factory(remoteServiceProvider, tempProvider);
  }

  public static MainRepository provideInstance(
      Provider<RemoteService> remoteServiceProvider,
      Provider<TempDatabase> tempProvider) {
    return new MainRepository(remoteServiceProvider.get(), tempProvider.get());
  }

  public static MainRepository newMainRepository(RemoteService remoteService,
      TempDatabase tempDatabase) {
    return new MainRepository(remoteService, tempDatabase);
  }
}
