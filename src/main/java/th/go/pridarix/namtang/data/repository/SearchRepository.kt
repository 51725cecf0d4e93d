/*
 * Gives callers access to the remote routing, place search and suggestion endpoints, mostly
 * passing arguments straight through. Only getSuggestObservable adds logic: it runs each
 * suggestion response through isSuccess, which turns the response wrapper into either its data or
 * an error, before exposing the result as an Observable.
 */
package th.go.pridarix.namtang.data.repository

import io.reactivex.rxjava3.core.Observable as ApiObservable
import io.reactivex.rxjava3.core.Single as ApiSingle
import th.go.pridarix.namtang.data.remote.RemoteService
import th.go.pridarix.namtang.data.remote.model.BaseResponse
import th.go.pridarix.namtang.data.remote.model.CarData
import th.go.pridarix.namtang.data.remote.model.ExtendedResponse
import th.go.pridarix.namtang.data.remote.model.GuideData
import th.go.pridarix.namtang.data.remote.model.SearchPlaceData
import th.go.pridarix.namtang.data.remote.model.SuggestPlaceData
import th.go.pridarix.namtang.data.remote.model.SuggestRouteData

class SearchRepository(
    private val remoteService: RemoteService
) {

    /**
     * Forwards every argument to the remote service in the same order. maxWalk may be null, while
     * the travel-mode flags and hideCarFee are plain Ints.
     */
    fun getGuide(
        startLat: Double, startLon: Double,
        finishLat: Double, finishLon: Double,
        departureTime: String, sort: String,
        walk: Int, bus: Int, train: Int, metro: Int, ferry: Int, wheelchair: Int,
        maxWalk: Int?,
        locale: String, hideCarFee: Int
    ): ApiSingle<ExtendedResponse<List<GuideData>, CarData>> {
        return remoteService.getGuide(
            startLat, startLon,
            finishLat, finishLon,
            departureTime, sort,
            walk, bus, train, metro, ferry,
            wheelchair, maxWalk,
            locale, hideCarFee
        )
    }

    fun getSuggestObservable(word: String): ApiObservable<List<SuggestPlaceData>> {
        // Checks the response code first, then flattens the returned list of suggestions
        val suggestions = remoteService.suggestPlace(word).flatMap { isSuccess(it) }
        // The map returns each list unchanged, and toObservable turns the single result into a
        // stream that emits one item and then completes.
        return suggestions.map { list: List<SuggestPlaceData> -> list }.toObservable()
    }

    /**
     * Only the exact string "200" counts as success. Any other code, including null, becomes an
     * error carrying the response message. On success, data is expected to be non-null.
     */
    fun <T : Any> isSuccess(response: BaseResponse<T>): ApiSingle<T> {
        return if ("200" == response.code) {
            ApiSingle.just(response.data!!)
        } else {
            ApiSingle.error(Throwable(response.message))
        }
    }

    /**
     * onlyStop defaults to 0 when callers omit it. lat and lon are nullable and are forwarded as
     * given.
     */
    fun searchPlace(
        keyword: String,
        lat: Double?, lon: Double?,
        offset: Int, limit: Int, locale: String,
        onlyStop: Int = 0
    ) = remoteService.searchPlace(keyword, lat, lon, offset, limit, locale, onlyStop)

    fun suggestPlace(keyword: String) =
        remoteService.suggestPlace(keyword)

    fun suggestRoute(keyword: String, locale: String) =
        remoteService.suggestRoute(keyword, locale)

}
