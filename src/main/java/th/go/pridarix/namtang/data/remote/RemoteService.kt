/*
 * Declares the app backend's HTTP API as a Retrofit interface. Each method returns an RxJava3
 * Single that sends its request when subscribed, then emits the body decoded into the given model
 * or fails. Relative paths resolve against the base URL, which provideRemoteService requires to
 * end in a slash. The token and social login calls return an AuthenResponse. Every front/user call
 * takes the full Authorization header value from the caller, because the client built in
 * RemoteModule adds none itself. Most replies come wrapped in BaseResponse, while getGuide uses
 * ExtendedResponse to carry car data beside the route list.
 */
package th.go.pridarix.namtang.data.remote

import io.reactivex.rxjava3.core.Single as ApiSingle
import okhttp3.MultipartBody.Part as ImageBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.Header
import retrofit2.http.GET as HttpGet
import retrofit2.http.POST as HttpPost
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import th.go.pridarix.namtang.data.remote.model.AuthenResponse
import th.go.pridarix.namtang.data.remote.model.BaseResponse
import th.go.pridarix.namtang.data.remote.model.CarData
import th.go.pridarix.namtang.data.remote.model.Event
import th.go.pridarix.namtang.data.remote.model.ExtendedResponse
import th.go.pridarix.namtang.data.remote.model.FavoritePlace
import th.go.pridarix.namtang.data.remote.model.GuideData
import th.go.pridarix.namtang.data.remote.model.Location
import th.go.pridarix.namtang.data.remote.model.NearbyPlaceData
import th.go.pridarix.namtang.data.remote.model.News
import th.go.pridarix.namtang.data.remote.model.PoiData
import th.go.pridarix.namtang.data.remote.model.SavedFavorite
import th.go.pridarix.namtang.data.remote.model.SearchPlaceData
import th.go.pridarix.namtang.data.remote.model.SuggestPlaceData
import th.go.pridarix.namtang.data.remote.model.SuggestRouteData
import th.go.pridarix.namtang.data.remote.model.Tag
import th.go.pridarix.namtang.data.remote.model.TagButtons
import th.go.pridarix.namtang.data.remote.model.TripData
import th.go.pridarix.namtang.data.remote.model.UserConfig

interface RemoteService {

    @FormEncoded
    @HttpPost("authen/token")
    fun getUserToken(@Field("grant_type") grantType: String,
                     @Field("username") username: String?,
                     @Field("password") password: String?,
                     @Field("refresh_token") refreshToken: String?): ApiSingle<AuthenResponse>

    /**
     * email is left out of the form when null; the other three fields are always sent.
     */
    @FormEncoded
    @HttpPost("authen/social")
    fun socialLogin(@Field("provider") provider: String,
                    @Field("user_id") userId: String,
                    @Field("access_token") accessToken: String,
                    @Field("email") email: String?): ApiSingle<AuthenResponse>

    @HttpGet("front/routesuggest")
    fun suggestRoute(@Query("keyword") keyword: String, @Query("locale") locale: String): ApiSingle<BaseResponse<List<SuggestRouteData>>>

    @HttpGet("front/suggest")
    fun suggestPlace(@Query("keyword") keyword: String): ApiSingle<BaseResponse<List<SuggestPlaceData>>>

    @HttpGet("front/nearby")
    fun nearbyPlace(@Query("lat") lat: Double, @Query("lon") lon: Double, @Query("locale") locale: String): ApiSingle<BaseResponse<List<NearbyPlaceData>>>

    /**
     * lat and lon are dropped from the query when null, so a search without a position sends only
     * keyword, paging, locale and onlyStop.
     */
    @HttpGet("front/search")
    fun searchPlace(@Query("keyword") keyword: String, @Query("lat") lat: Double?, @Query("lon") lon: Double?,
                    @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("locale") locale: String, @Query("onlyStop") onlyStop: Int): ApiSingle<BaseResponse<List<SearchPlaceData>>>

    /**
     * Each travel mode and wheelchair is sent as an integer, and maxWalk is left out when null.
     * The reply's data holds the route list and its carData holds a CarData.
     */
    @HttpGet("front/guide")
    fun getGuide(@Query("startLat") startLat: Double,
                 @Query("startLon") startLon: Double,
                 @Query("finishLat") finishLat: Double,
                 @Query("finishLon") finishLon: Double,
                 @Query("departureTime") departureTime: String,
                 @Query("sort") sort: String,
                 @Query("walk") walk: Int,
                 @Query("bus") bus: Int,
                 @Query("train") train: Int,
                 @Query("metro") metro: Int,
                 @Query("ferry") ferry: Int,
                 @Query("wheelchair") wheelchair: Int,
                 @Query("maxWalk") maxWalk: Int?,
                 @Query("locale") locale: String,
                 @Query("hideCarFee") hideCarFee: Int
    ): ApiSingle<ExtendedResponse<List<GuideData>, CarData>>

    @HttpGet("front/news/list")
    fun getNewsList(@Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiSingle<BaseResponse<List<News>>>

    /**
     * encoded = true puts id into the path unescaped, so the caller must pass an already encoded
     * segment; a slash in id would add a path level. getPoiDetail and getTripDetail follow the
     * same rule.
     */
    @HttpGet("front/news/{id}")
    fun getNewsDetail(@Path("id", encoded = true) id: String): ApiSingle<BaseResponse<News>>

    @HttpGet("front/events")
    fun getEvents(@Query("locale") locale: String): ApiSingle<BaseResponse<List<Event>>>

    @HttpGet("front/poi/{id}")
    fun getPoiDetail(@Path("id", encoded = true) id: String, @Query("locale") locale: String): ApiSingle<BaseResponse<PoiData>>

    @HttpGet("front/trip/{id}")
    fun getTripDetail(@Path("id", encoded = true) id: String, @Query("locale") locale: String): ApiSingle<BaseResponse<TripData>>

    @HttpGet("front/tags")
    fun getAllTags(@Query("locale") locale: String, @Query("platform") platform: String): ApiSingle<BaseResponse<List<Tag>>>

    @HttpGet("front/tagbuttons")
    fun getAllTagButtons(@Query("platform") platform: String): ApiSingle<BaseResponse<List<TagButtons>>>

    /**
     * offset and limit are dropped from the query when null.
     */
    @HttpGet("front/user/favorite/list")
    fun getFavorites(@Header("Authorization") authHeader: String,
                     @Query("offset") offset: Int?, @Query("limit") limit: Int?): ApiSingle<BaseResponse<List<FavoritePlace>>>

    /**
     * id and poiId are dropped from the form body when null; name, address and the coordinates are
     * always sent.
     */
    @FormEncoded
    @HttpPost("front/user/favorite/save")
    fun saveFavorite(@Header("Authorization") authHeader: String,
                     @Field("id") id: Int?,
                     @Field("poiId") poiId: String?,
                     @Field("name") name: String,
                     @Field("address") address: String,
                     @Field("lat") lat: Double,
                     @Field("lon") lon: Double): ApiSingle<BaseResponse<SavedFavorite>>

    @FormEncoded
    @HttpPost("front/user/favorite/delete")
    fun deleteFavorite(@Header("Authorization") authHeader: String,
                       @Field("id") id: Int): ApiSingle<BaseResponse<Boolean>>

    /**
     * Non-body parts go through the first converter that accepts them, which is the scalars
     * converter registered in provideRetrofitBuilder, so title, detail, lat, lon and tag become
     * plain-text parts. image has no name here, so the MultipartBody.Part must carry its own, and
     * a null image is skipped.
     */
    @Multipart
    @HttpPost("front/user/event/report")
    fun reportEvent(@Header("Authorization") authHeader: String,
                    @Part("title") title: String,
                    @Part("detail") detail: String,
                    @Part("lat") lat: Double,
                    @Part("lon") lon: Double,
                    @Part("tag") tag: String,
                    @Part image: ImageBody?): ApiSingle<BaseResponse<Boolean>>

    /**
     * Unlike the other path ids, this one is an Int and is encoded normally.
     */
    @HttpGet("front/passingtrips/{id}")
    fun getPassingtrips(@Path("id") id: Int, @Query("locale") locale: String): ApiSingle<BaseResponse<List<TripData>>>

    /**
     * pathId and depart are left out of the query when null; the reply's data is a single integer.
     */
    @HttpGet("front/waittime")
    fun getWaitTime(@Query("stopId") stopId: String,
                    @Query("tripId") tripId: String,
                    @Query("pathId") pathId: String?,
                    @Query("depart") depart: Int?): ApiSingle<BaseResponse<Int>>

    /**
     * data is a nested list: a list of Location lists.
     */
    @HttpGet("front/path")
    fun getPath(@Query("pathId") pathId: String?,
                @Query("preview") preview: Int?): ApiSingle<BaseResponse<List<List<Location>>>>

    @HttpGet("front/user/config/get")
    fun getConfig(@Header("Authorization") authHeader: String
    ): ApiSingle<BaseResponse<UserConfig>>

    /**
     * config goes as one string form field, so the caller must serialize it first.
     */
    @FormEncoded
    @HttpPost("front/user/config/save")
    fun saveConfig(@Header("Authorization") authHeader: String,
                   @Field("config") config:String
    ): ApiSingle<BaseResponse<Boolean>>

}
