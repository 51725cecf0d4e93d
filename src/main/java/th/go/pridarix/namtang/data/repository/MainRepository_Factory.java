package th.go.pridarix.namtang.data.repository;

import D4.Provider2;

import Y4.DependencyProvider;

import th.go.pridarix.namtang.data.local.TempDatabase;
import th.go.pridarix.namtang.data.remote.RemoteService;

/**
 * Constructs MainRepository from RemoteService and TempDatabase with no module involved. A
 * separate RepositoryModule factory also yields MainRepository.
 */
public final class MainRepository_Factory implements Provider2<MainRepository> {
  private final DependencyProvider<RemoteService> remoteServiceProvider;

  private final DependencyProvider<TempDatabase> tempProvider;

  public MainRepository_Factory(DependencyProvider<RemoteService> remoteServiceProvider,
      DependencyProvider<TempDatabase> tempProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.tempProvider = tempProvider;
  }

  @Override
  public MainRepository get() {
    return provideInstance(remoteServiceProvider, tempProvider);
  }

  public static MainRepository_Factory create(
      DependencyProvider<RemoteService> remoteServiceProvider,
      DependencyProvider<TempDatabase> tempProvider) {
    return new MainRepository_Factory(remoteServiceProvider, tempProvider);
  }

  public static MainRepository provideInstance(
      DependencyProvider<RemoteService> remoteServiceProvider,
      DependencyProvider<TempDatabase> tempProvider) {
    // RemoteService is resolved before TempDatabase. Each call creates a new repository.
    return new MainRepository(remoteServiceProvider.get(), tempProvider.get());
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static MainRepository newMainRepository(RemoteService remoteService,
      TempDatabase tempDatabase) {
    return new MainRepository(remoteService, tempDatabase);
  }
}
