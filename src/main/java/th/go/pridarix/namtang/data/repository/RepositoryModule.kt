/*
 * Builds each repository from the services and databases it needs, and every call constructs a new
 * instance, so sharing one instance is up to the caller. MainRepository takes both the remote
 * service and TempDatabase. Both history repositories share AppDatabase. SyneraRepository takes
 * the Application so it can read string resources.
 */
package th.go.pridarix.namtang.data.repository

import android.app.Application
import th.go.pridarix.namtang.data.local.AppDatabase
import th.go.pridarix.namtang.data.local.TempDatabase
import th.go.pridarix.namtang.data.remote.SyneraRemoteService
import th.go.pridarix.namtang.data.remote.RemoteService

class RepositoryModule {

    internal fun provideSearchRepository(
        remoteService: RemoteService
    ): SearchRepository = SearchRepository(remoteService)

    internal fun provideMainRepository(
        remoteService: RemoteService,
        temp: TempDatabase
    ): MainRepository = MainRepository(remoteService, temp)

    internal fun providePlaceHistoryRepository(
        appDatabase: AppDatabase
    ): PlaceHistoryRepository = PlaceHistoryRepository(appDatabase)

    internal fun provideRouteHistoryRepository(
        appDatabase: AppDatabase
    ): RouteHistoryRepository = RouteHistoryRepository(appDatabase)

    internal fun provideSyneraRepository(
        syneraRemoteService: SyneraRemoteService,
        context: Application
    ): SyneraRepository = SyneraRepository(syneraRemoteService, context)
}
