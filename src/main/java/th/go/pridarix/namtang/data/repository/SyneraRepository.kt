/*
 * Queries the Synera map service through SyneraRemoteService, returning search and address
 * responses unchanged and post-processing only the map search. mapSearch reads its API key from
 * app resources and runs the request on the IO scheduler. Results are delivered on the Android
 * main thread, where the response is reduced to the first result's custom id.
 */
package th.go.pridarix.namtang.data.repository

import android.app.Application
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.SyneraRemoteService
import th.go.pridarix.namtang.data.remote.model.SyneraAddressResponse
import th.go.pridarix.namtang.data.remote.model.SyneraSearchResponse
import java.util.regex.Pattern

class SyneraRepository(
    private val syneraRemoteService: SyneraRemoteService,
    private val context: Application
) {

    fun mapSearch(keyword: String): Observable<String> {
        return syneraRemoteService.mapSearch(
            context.getString(R.string.longido_api_map_key),
            1,
            "A,N",
            keyword
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // This map step runs on the main thread because observeOn comes before it. A
                // missing or empty "data" array yields an empty string rather than an error. A
                // first element that is not a JSON object ends the stream with
                // IllegalStateException.
                val dataArr = it["data"] as JsonArray?
                if (dataArr != null && dataArr.size() > 0) {
                    val o = dataArr.get(0)
                    if (o !is JsonObject) {
                        throw IllegalStateException("Not a JSON Object: $o")
                    }
                    // The custom id carries an "N" prefix padded with zeros; strip it
                    val customId = o["custom_id"].asString
                    // Removes a leading N followed by one or more zeros: "N000123" becomes "123".
                    // "N123" stays unchanged because the pattern needs at least one zero.
                    Pattern.compile("^N0+").matcher(customId).replaceAll("")
                } else ""
            }

    }

    fun search(
        lat: Double,
        lon: Double,
        limit: Int,
        locale: String,
        key: String,
        status: String,
        tag: String?
    ): Single<SyneraSearchResponse> {
        return syneraRemoteService.search(lat, lon, limit, locale, key, status, tag)
    }

    fun address(
        lat: Double,
        lon: Double,
        noPostcode: Int,
        noElevation: Int,
        noAoi: Int,
        noWater: Int,
        locale: String,
        key: String
    ): Single<SyneraAddressResponse> {
        return syneraRemoteService.address(lat, lon, noPostcode, noElevation, noAoi, noWater, locale, key)
    }
}
