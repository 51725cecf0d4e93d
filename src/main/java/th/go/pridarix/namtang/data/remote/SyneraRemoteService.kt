/*
 * Declares three map-service endpoints as a Retrofit interface whose @GET values are absolute
 * URLs, and Retrofit uses these in place of any base URL. Each call passes an API key as a query
 * parameter.
 */
package th.go.pridarix.namtang.data.remote

import io.reactivex.rxjava3.core.Observable as ApiObservable
import io.reactivex.rxjava3.core.Single as ApiSingle
import com.google.gson.JsonObject as MapSearchResponse
import retrofit2.http.GET as HttpGet
import retrofit2.http.Query
import th.go.pridarix.namtang.data.remote.model.SyneraAddressResponse
import th.go.pridarix.namtang.data.remote.model.SyneraSearchResponse

/**
 * Every endpoint uses an absolute URL, so this service works without a base URL;
 * provideSyneraRemoteService never sets one.
 */
interface SyneraRemoteService {

    /**
     * Sends one coordinate with four integer flags and a locale, and returns a typed
     * SyneraAddressResponse.
     */
    @HttpGet(value = "https://api.synera.com/map/services/address")
    fun address(@Query("lat") lat: Double,
                @Query("lon") lon: Double,
                @Query("nopostcode") noPostcode: Int,
                @Query("noelevation") noElevation: Int,
                @Query("noaoi") noAoi: Int,
                @Query("nowater") noWater: Int,
                @Query("locale") locale: String,
                @Query("key") key: String): ApiSingle<SyneraAddressResponse>

    /**
     * Unlike the other two, this returns an Observable of a raw Gson JsonObject, so callers read
     * the reply's fields by name.
     */
    @HttpGet(value = "https://search.synera.com/mapsearch/json/search")
    fun mapSearch(@Query("key") key: String,
                  @Query("limit") limit: Int,
                  @Query("status") status: String,
                  @Query("keyword") keyword: String): ApiObservable<MapSearchResponse>

    /**
     * tag is left out of the query when null.
     */
    @HttpGet(value = "https://mmmap15.synera.com/POIService/json/search")
    fun search(@Query("lat") lat: Double,
               @Query("lon") lon: Double,
               @Query("limit") limit: Int,
               @Query("locale") locale: String,
               @Query("key") key: String,
               @Query("status") status: String,
               @Query("tag") tag: String?): ApiSingle<SyneraSearchResponse>
}
