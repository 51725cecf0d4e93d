/*
 * Exposes the app's server calls as RxJava Singles, mostly passing arguments straight to
 * RemoteService, and keeps a favorites cache in TempDatabase in step with the server. getFavorites
 * writes fetched favorites into that cache. saveFavorite and deleteFavorite clear the cache, then
 * refetch the full list, so the cache reflects the change before their result is emitted.
 * favorite() and favorite(id) read only from the cache, so they return what the last successful
 * fetch stored. deleteFavorite relies on the cache already holding an entry for the given poiId.
 */
package th.go.pridarix.namtang.data.repository

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Single
import locale.LanguageManager
import okhttp3.MultipartBody
import th.go.pridarix.namtang.data.local.TempDatabase
import th.go.pridarix.namtang.data.remote.RemoteService
import th.go.pridarix.namtang.data.remote.model.AuthenResponse
import th.go.pridarix.namtang.data.remote.model.BaseResponse
import th.go.pridarix.namtang.data.remote.model.Event
import th.go.pridarix.namtang.data.remote.model.FavoritePlace
import th.go.pridarix.namtang.data.remote.model.Location
import th.go.pridarix.namtang.data.remote.model.NearbyPlaceData
import th.go.pridarix.namtang.data.remote.model.News
import th.go.pridarix.namtang.data.remote.model.PoiData
import th.go.pridarix.namtang.data.remote.model.SavedFavorite
import th.go.pridarix.namtang.data.remote.model.Tag
import th.go.pridarix.namtang.data.remote.model.TagButtons
import th.go.pridarix.namtang.data.remote.model.TripData
import th.go.pridarix.namtang.data.remote.model.UserConfig

class MainRepository(
    private val remoteService: RemoteService,
    private val temp: TempDatabase
) {

    fun getUserToken(
        grantType: String,
        username: String?,
        password: String?,
        refreshToken: String?
    ): Single<AuthenResponse> {
        return remoteService.getUserToken(
            grantType,
            username,
            password,
            refreshToken
        )
    }

    fun socialLogin(
        provider: String,
        userId: String,
        accessToken: String,
        email: String?
    ): Single<AuthenResponse> {
        return remoteService.socialLogin(
            provider,
            userId,
            accessToken,
            email
        )
    }

    fun getFavorites(
        authHeader: String,
        offset: Int?,
        limit: Int?
    ): Single<BaseResponse<List<FavoritePlace>>> {
        // The cache is written only when the server reports code "200" with a non-empty list. An
        // empty or failed response leaves the cache untouched, and either way the response is
        // passed on to the caller unchanged.
        return remoteService.getFavorites(authHeader, offset, limit)
            .doOnSuccess { response ->
                response.takeIf { it.code == "200" && !it.data.isNullOrEmpty() }
                    ?.data?.let { temp.favorite().add(it) }
            }
    }

    fun deleteFavorite(authHeader: String, poiId: String): Single<Boolean> {
        // Resolves poiId to the cached favorite and sends that entry's own id, not the poiId, to
        // the server. Because Single.just takes a value, the cache lookup runs when deleteFavorite
        // is called, not when the Single is subscribed.
        return Single.just(temp.favorite().get(poiId))
            .flatMap { remoteService.deleteFavorite(authHeader, it.id) }
            .flatMap { result ->
                cleanFavorite()
                // The cache has just been cleared whatever the result. On success a full refetch
                // (null offset and limit) refills it and the chain emits result.data. On failure
                // the error carries the server message and the cache stays cleared.
                if (result.code == "200") {
                    // Refresh the cached favorites before reporting the result
                    remoteService.getFavorites(authHeader, null, null)
                        .doOnSuccess { response ->
                            response.takeIf { it.code == "200" && !it.data.isNullOrEmpty() }
                                ?.data?.let { temp.favorite().add(it) }
                        }
                        .map { result.data!! }
                } else {
                    Single.error<Boolean>(Throwable(result.message))
                }
            }
    }

    fun saveFavorite(
        authHeader: String,
        poiId: String?,
        name: String,
        address: String,
        lat: Double,
        lon: Double
    ): Single<SavedFavorite> {
        // Follows the same clear-then-refetch sequence as deleteFavorite. The SavedFavorite it
        // emits comes from the save response, not from the refetch.
        return remoteService.saveFavorite(authHeader, 0, poiId, name, address, lat, lon)
            .flatMap { result ->
                cleanFavorite()
                if (result.code == "200") {
                    // Refresh the cached favorites before reporting the result
                    remoteService.getFavorites(authHeader, null, null)
                        .doOnSuccess { response ->
                            response.takeIf { it.code == "200" && !it.data.isNullOrEmpty() }
                                ?.data?.let { temp.favorite().add(it) }
                        }
                        .map { result.data!! }
                } else {
                    Single.error<SavedFavorite>(Throwable(result.message))
                }
            }
    }

    /**
     * Reads the cached favorites from TempDatabase rather than the server, so it reflects only the
     * last successful getFavorites call or post-save/delete refetch.
     */
    fun favorite() = temp.favorite().get()

    fun favorite(id: String) = temp.favorite().favorite(id)


    /**
     * saveFavorite and deleteFavorite call this before they inspect the server result; it is
     * public, so callers can also drop the cache directly.
     */
    fun cleanFavorite() {
        temp.favorite().clean()
    }

    fun getNewsList(offset: Int?, limit: Int?): Single<BaseResponse<List<News>>> {
        return remoteService.getNewsList(offset, limit)
    }

    fun getNewsDetail(id: String): Single<BaseResponse<News>> {
        return remoteService.getNewsDetail(id)
    }

    fun getEvents(locale: String): Single<BaseResponse<List<Event>>> {
        return remoteService.getEvents(locale)
    }

    fun nearbyPlace(
        lat: Double,
        lon: Double,
        locale: String
    ): Single<BaseResponse<List<NearbyPlaceData>>> {
        return remoteService.nearbyPlace(
            lat,
            lon,
            locale
        )
    }

    fun getPlaceDetail(id: String, locale: String): Single<BaseResponse<PoiData>> {
        return remoteService.getPoiDetail(id, locale)
    }

    fun getAllTags(locale: String): Single<BaseResponse<List<Tag>>> {
        // Always sends the fixed value "web" with the locale; getAllTagButtons sends the same
        // value.
        return remoteService.getAllTags(locale, "web")
    }

    fun getAllTagButtons(): Single<BaseResponse<List<TagButtons>>> {
        return remoteService.getAllTagButtons("web")
    }

    fun getConfig(authHeader: String): Single<BaseResponse<UserConfig>> {
        return remoteService.getConfig(authHeader)
    }

    fun saveConfig(authHeader: String, config: String): Single<BaseResponse<Boolean>> {
        return remoteService.saveConfig(authHeader, config)
    }

    fun getWaitTime(
        stopId: String,
        tripId: String,
        pathId: String?,
        depart: Int?
    ): Single<BaseResponse<Int>> {
        return remoteService.getWaitTime(stopId, tripId, pathId, depart)
    }

    fun reportEvent(
        authHeader: String,
        title: String,
        detail: String,
        lat: Double,
        lon: Double,
        tag: String,
        image: MultipartBody.Part?
    ): Single<BaseResponse<Boolean>> {
        return remoteService.reportEvent(
            authHeader,
            title,
            detail,
            lat,
            lon,
            tag,
            image
        )
    }

    fun getPath(pathId: String, preview: Int?): Single<BaseResponse<List<List<Location>>>> {
        return remoteService.getPath(pathId, preview)
    }

    fun getTripDetail(id: String, locale: String): Single<BaseResponse<TripData>> {
        return remoteService.getTripDetail(id, locale)
    }

    /**
     * Unlike the other locale-aware calls, this reads the language from LanguageManager instead of
     * taking it as a parameter. The language used is whichever is active when the Single is built.
     */
    fun getPassingtrips(id: Int): Single<BaseResponse<List<TripData>>> {
        return remoteService.getPassingtrips(id, LanguageManager.getInstance().language)
    }
}
