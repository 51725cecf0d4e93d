/*
 * Turns one input into one output, with the branch chosen by kind. Response envelopes become
 * Observable streams. Favourite places, nearby stops, events, news and tags become list view
 * models or map pins. Some records become Boolean values for filter steps. Most envelope cases
 * read data only when ResponseHelper.hasCode accepts the code "200", and return
 * ResponseHelper.empty() otherwise. The kinds are meant to be chained. NearbyViewModel, for
 * example, unwraps a response with kind 1, builds list rows with kind 14 and pins with kind 4 from
 * the same stream, and for favourites filters with kind 3 before mapping with kind 2.
 */
package app.home;

import app.util.ResponseHelper;

import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import mapoverlay.EventPin;
import mapoverlay.FavoritePin;
import mapoverlay.NearbyPin;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.Event;
import th.go.pridarix.namtang.data.remote.model.FavoritePlace;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.SyneraSearchResponse;
import th.go.pridarix.namtang.data.remote.model.NearbyPlaceData;
import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.data.remote.model.PassingTrip;
import th.go.pridarix.namtang.data.remote.model.PoiData;
import th.go.pridarix.namtang.data.remote.model.Tag;
import th.go.pridarix.namtang.util.list.viewmodel.EventViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.ImportantViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;

public final class ListMapper implements Function1 {
    /**
     * Fixed at construction. Every value from 0 to 28 has its own case in invoke; any other value
     * reaches default.
     */
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        // The input is cast to the type each case expects, so a value of another type throws
        // ClassCastException. Many cases also reject a null input through the Intrinsics checks.
        switch (kind) {
            // Unlike kind 22 and the other envelope cases, there is no code check: data is
            // streamed whatever code the response carries.
            case 23: {
                BaseResponse baseResponse = (BaseResponse) p;
                Intrinsics.checkNotNullParameter(baseResponse, "it");
                return Observable.fromIterable((Iterable) baseResponse.getData());
            }
            // Emits each element of data as its own item when the code is "200". For any other
            // code, data is not read and ResponseHelper.empty() is returned in its place.
            case 22: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return ResponseHelper.hasCode(baseResponse2, "it", "200") ? Observable.fromIterable((Iterable) baseResponse2.getData()) : ResponseHelper.empty();
            }
            // Kind 21 does in one call over a whole list what kinds 3 and 0 do per item.
            // FavoritesViewModel uses it to turn repository.favorite() into pins.
            case 21: {
                List list = (List) p;
                Intrinsics.checkNotNullParameter(list, "it");
                // The first pass keeps only places with a location. The second pass relies on
                // this, because its checkNotNull and repeated getLocation() calls assume a
                // non-null location.
                ArrayList itemsWithPlaces = new ArrayList();
                for (Object obj : list) {
                    if (((FavoritePlace) obj).getLocation() != null) {
                        itemsWithPlaces.add(obj);
                    }
                }
                // collectionSizeOrDefault gives the size of a Collection, so the capacity equals
                // the filtered count: for 5 favourites where 3 have a location, it is 3.
                int capacity = CollectionsKt.collectionSizeOrDefault(itemsWithPlaces, 10);
                ArrayList arrayList = new ArrayList(capacity);
                Iterator it = itemsWithPlaces.iterator();
                while (it.hasNext()) {
                    FavoritePlace favoritePlace = (FavoritePlace) it.next();
                    Location location = favoritePlace.getLocation();
                    Intrinsics.checkNotNull(location);
                    double lat = location.getLat();
                    double lon = favoritePlace.getLocation().getLon();
                    int id = favoritePlace.getId();
                    String poiId = favoritePlace.getPoiId();
                    String nameObject = favoritePlace.getName();
                    // A missing name or address becomes an empty string, while poiId is passed on
                    // as it is, even when null.
                    if (nameObject == null) {
                        nameObject = "";
                    }
                    String addrObject = favoritePlace.getAddress();
                    if (addrObject == null) {
                        addrObject = "";
                    }

                    double lon1 = favoritePlace.getLocation().getLon();
                    double lat1 = favoritePlace.getLocation().getLat();
                    // MapLocation takes longitude first, while FavoritePin takes latitude first.
                    // For a place at lat 13.75 and lon 100.5, the view model gets (100.5, 13.75)
                    // and the pin gets (13.75, 100.5).
                    MapLocation mapLocation = new MapLocation(lon1, lat1);

                    FavoriteViewModel model = new FavoriteViewModel(id, poiId, nameObject, addrObject, mapLocation);

                    FavoritePin favorite = new FavoritePin(lat, lon, model);
                    arrayList.add(favorite);
                }
                // Keeps the input order. An empty input, or one where no place has a location,
                // gives an empty list.
                return arrayList;
            }
            // This case ignores its input and always returns Unit, as cases 18 and 19 do.
            case 20: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return Unit.INSTANCE;
            }
            case 19: {
                Throwable error = (Throwable) p;
                // Logs the Throwable through Timber and returns Unit without rethrowing, so an
                // error callback built on this kind ends the error there.
                Timber.e(error);
                return Unit.INSTANCE;
            }
            case 18: {
                // The value is only cast; a non-Boolean input still throws ClassCastException.
                Boolean value = (Boolean) p;
                return Unit.INSTANCE;
            }
            // Wraps data as a single Boolean item when the code is "200". RxJava does not allow
            // null items, so a null data fails here.
            case 17: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return ResponseHelper.hasCode(baseResponse2, "it", "200") ? Observable.fromArray(new Boolean[]{(Boolean) baseResponse2.getData()}) : ResponseHelper.empty();
            }
            // Same envelope unwrapping as kind 22; kinds 15, 12, 7, 5, 1 and 27 do the same.
            case 16: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return ResponseHelper.hasCode(baseResponse2, "it", "200") ? Observable.fromIterable((Iterable) baseResponse2.getData()) : ResponseHelper.empty();
            }
            case 15: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return ResponseHelper.hasCode(baseResponse2, "it", "200") ? Observable.fromIterable((Iterable) baseResponse2.getData()) : ResponseHelper.empty();
            }
            // Builds a list row only, with no pin. The stop's coordinates are copied into a new
            // Location, and true is passed as the last argument, as in kinds 4 and 24.
            case 14: {
                NearbyPlaceData nearbyPlaceData = (NearbyPlaceData) p;
                Intrinsics.checkNotNullParameter(nearbyPlaceData, "it");
                int stopId = nearbyPlaceData.getStopId();
                String stopName = nearbyPlaceData.getStopName();
                Integer travelTime = nearbyPlaceData.getTravelTime();
                Location location1 = nearbyPlaceData.getLocation();
                // Throws for a stop with no location, so every stop reaching this case must have
                // one.
                Intrinsics.checkNotNull(location1);
                double lat = location1.getLat();
                double lon = nearbyPlaceData.getLocation().getLon();
                Location stopLocation = new Location(lat, lon);

                List<PassingTrip> passingTrips = nearbyPlaceData.getPassingTrips();
                String iconUrlHD = nearbyPlaceData.getIconUrlHD();
                String pinSelectedImageUrlHD = nearbyPlaceData.getPinSelectedImageUrlHD();
                return new NearViewModel(stopId, stopName, travelTime, stopLocation, passingTrips, iconUrlHD, pinSelectedImageUrlHD, true);
            }
            // A null teaser becomes an empty string, but the title is passed on as it is.
            // previewImg is always null here, whereas kind 28 passes news.getPreviewImg().
            case 13: {
                News news = (News) p;
                Intrinsics.checkNotNullParameter(news, "it");
                int id = news.getId();
                String title = news.getTitle();

                String teaser = news.getTeaser();
                String teaserObject = teaser == null ? "" : teaser;
                String previewImg = null;
                news.getContent();

                String updated = news.getUpdated();

                NewsViewModel sub = new NewsViewModel(id, title, teaserObject, previewImg, updated);
                return sub;
            }
            case 12: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return ResponseHelper.hasCode(baseResponse2, "it", "200") ? Observable.fromIterable((Iterable) baseResponse2.getData()) : ResponseHelper.empty();
            }
            // An event without an id or without a location throws at these checkNotNull calls.
            // Kinds 10 and 8 return exactly these two tests, for use in a filter step before this
            // map.
            case 11: {
                Event event = (Event) p;
                Intrinsics.checkNotNullParameter(event, "it");
                String idObject = event.getEventId();
                Intrinsics.checkNotNull(idObject);

                String type = event.getType();
                String titleObject = event.getTitle();
                if (titleObject == null) {
                    titleObject = "";
                }
                String descObject = event.getDescription();
                if (descObject == null) {
                    descObject = "";
                }
                Location location2 = event.getLocation();
                Intrinsics.checkNotNull(location2);
                // MapLocation again takes longitude then latitude; a null title or description
                // becomes an empty string above.
                double lng = location2.getLon();
                double lat2 = event.getLocation().getLat();
                MapLocation mapLocation = new MapLocation(lng, lat2);
                String imageUrlHD = event.getImageUrlHD();
                return new EventViewModel(idObject, type, titleObject, descObject, mapLocation, imageUrlHD);
            }
            // True when the event has an id, which kinds 9 and 11 both require.
            case 10: {
                Event event = (Event) p;
                Intrinsics.checkNotNullParameter(event, "it");
                return event.getEventId() != null;
            }
            // Builds an EventPin at the event's lat and lon2. imageUrlHD is read twice: once as
            // the pin image and once for the EventViewModel inside the pin.
            case 9: {
                Event event = (Event) p;
                Intrinsics.checkNotNullParameter(event, "it");
                Location location2 = event.getLocation();
                Intrinsics.checkNotNull(location2);
                double lat = location2.getLat();
                double lon2 = event.getLocation().getLon();
                String imageUrlHD0 = event.getImageUrlHD();

                String eventId = event.getEventId();
                // Like kind 11, the event id and location must be non-null, or checkNotNull
                // throws.
                Intrinsics.checkNotNull(eventId);
                String type2 = event.getType();
                String titleObject2 = event.getTitle();
                if (titleObject2 == null) {
                    titleObject2 = "";
                }
                String descObject2 = event.getDescription();
                if (descObject2 == null) {
                    descObject2 = "";
                }
                double lon = event.getLocation().getLon();
                double lat2 = event.getLocation().getLat();
                MapLocation mapLocation = new MapLocation(lon, lat2);
                String imageUrlHD1 = event.getImageUrlHD();
                EventViewModel model = new EventViewModel(eventId, type2, titleObject2, descObject2, mapLocation, imageUrlHD1);

                EventPin pin = new EventPin(lat, lon2, imageUrlHD0, model);
                return pin;
            }
            // True when the event has a location, for filtering events before kinds 9 and 11.
            case 8: {
                Event event = (Event) p;
                Intrinsics.checkNotNullParameter(event, "it");
                return event.getLocation() != null;
            }
            case 7: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return ResponseHelper.hasCode(baseResponse2, "it", "200") ? Observable.fromIterable((Iterable) baseResponse2.getData()) : ResponseHelper.empty();
            }
            // Copies the Tag fields one to one into an ImportantViewModel, with no replacement for
            // null values.
            case 6: {
                Tag tag = (Tag) p;
                Intrinsics.checkNotNullParameter(tag, "it");
                String tagName = tag.getTagName();
                String detail = tag.getDetail();
                String imageUrlHD = tag.getImageUrlHD();
                String pinImageUrlHD = tag.getPinImageUrlHD();
                return new ImportantViewModel(tagName, detail, imageUrlHD, pinImageUrlHD);
            }
            case 5: {
                BaseResponse baseResponse2 = (BaseResponse) p;
                return ResponseHelper.hasCode(baseResponse2, "it", "200") ? Observable.fromIterable((Iterable) baseResponse2.getData()) : ResponseHelper.empty();
            }
            // Gives the same result as kind 24. The pin sits at the stop's coordinates and uses
            // its pin image, and it carries a NearViewModel built as in kind 14. NearbyViewModel
            // uses this kind for its pin chain.
            case 4: {
                NearbyPlaceData radiusPoi = (NearbyPlaceData) p;
                Intrinsics.checkNotNullParameter(radiusPoi, "it");
                Location location = radiusPoi.getLocation();
                Intrinsics.checkNotNull(location);
                double pinLat = location.getLat();
                double pinLon = radiusPoi.getLocation().getLon();
                String pinImageUrlHD0 = radiusPoi.getPinImageUrlHD();

                int id = radiusPoi.getStopId();
                String stopName = radiusPoi.getStopName();
                Integer travelTime = radiusPoi.getTravelTime();

                double lat = radiusPoi.getLocation().getLat();
                double lon = radiusPoi.getLocation().getLon();
                Location location2 = new Location(lat, lon);

                List<PassingTrip> list2 = radiusPoi.getPassingTrips();
                String iconUrlHD0 = radiusPoi.getIconUrlHD();
                String pinSelectedImageUrlHD0 = radiusPoi.getPinSelectedImageUrlHD();

                NearViewModel model = new NearViewModel(id, stopName, travelTime, location2, list2, iconUrlHD0, pinSelectedImageUrlHD0, true);

                NearbyPin pin = new NearbyPin(pinLat, pinLon, pinImageUrlHD0, model);
                return pin;
            }
            // Filter test: true when the favourite has a location. NearbyViewModel's favourites
            // chain runs it before kind 2, whose checkNotNull needs a location.
            case 3: {
                FavoritePlace place = (FavoritePlace) p;
                Intrinsics.checkNotNullParameter(place, "it");
                return place.getLocation() != null;
            }
            // Builds only the FavoriteViewModel, with no pin. It has the same fields as kinds 0
            // and 21, and a null name or address becomes an empty string.
            case 2: {
                FavoritePlace place = (FavoritePlace) p;
                Intrinsics.checkNotNullParameter(place, "it");
                int id = place.getId();
                String poiId = place.getPoiId();
                String title2 = place.getName();
                String name = title2 == null ? "" : title2;
                String address = place.getAddress();
                String addressText = address == null ? "" : address;

                Location location = place.getLocation();
                Intrinsics.checkNotNull(location);
                double lon = location.getLon();
                MapLocation mapLocation = new MapLocation(lon, place.getLocation().getLat());

                return new FavoriteViewModel(id, poiId, name, addressText, mapLocation);
            }
            // Unwraps a list envelope. NearbyViewModel uses it for both the nearby and the
            // favourites responses, so with a code other than "200" those chains get
            // ResponseHelper.empty() instead of data.
            case 1: {
                BaseResponse response = (BaseResponse) p;
                return ResponseHelper.hasCode(response, "it", "200") ? Observable.fromIterable((Iterable) response.getData()) : ResponseHelper.empty();
            }
            // The per-item form of kind 21, turning one FavoritePlace into one FavoritePin. It has
            // no location filter of its own, so a place without a location throws at checkNotNull.
            case 0: {
                FavoritePlace place = (FavoritePlace) p;
                Intrinsics.checkNotNullParameter(place, "it");
                Location location = place.getLocation();
                Intrinsics.checkNotNull(location);
                double pinLat = location.getLat();
                double pinLon = place.getLocation().getLon();

                int id = place.getId();
                String poiId = place.getPoiId();
                String nameObject = place.getName();
                String name = nameObject == null ? "" : nameObject;
                String addrObject = place.getAddress();
                String addressText = addrObject == null ? "" : addrObject;

                double lon = place.getLocation().getLon();
                double lat = place.getLocation().getLat();
                MapLocation mapLocation = new MapLocation(lon, lat);

                FavoriteViewModel model = new FavoriteViewModel(id, poiId, name, addressText, mapLocation);
                return new FavoritePin(pinLat, pinLon, model);
            }
            // Wraps one News object taken from data when the code is "200"; kind 27 below streams
            // a list instead.
            case 26: {
                BaseResponse news = (BaseResponse) p;
                return ResponseHelper.hasCode(news, "it", "200") ? Observable.fromArray(new News[]{ (News) news.getData() }) : ResponseHelper.empty();
            }
            case 27: {
                BaseResponse response = (BaseResponse) p;
                return ResponseHelper.hasCode(response, "it", "200") ? Observable.fromIterable((Iterable) response.getData()) : ResponseHelper.empty();
            }
            // Like kind 23, there is no code check: every element of the search response's data is
            // emitted.
            case 25: {
                SyneraSearchResponse syneraSearchResponseObject = (SyneraSearchResponse) p;
                Intrinsics.checkNotNullParameter(syneraSearchResponseObject, "it");
                return Observable.fromIterable(syneraSearchResponseObject.getData());
            }
            case 24: {
                NearbyPlaceData nearbyPoi = (NearbyPlaceData) p;
                Intrinsics.checkNotNullParameter(nearbyPoi, "it");
                Location location = nearbyPoi.getLocation();
                Intrinsics.checkNotNull(location);
                double pinLat = location.getLat();
                double pinLon = nearbyPoi.getLocation().getLon();
                String pinImageUrlHD = nearbyPoi.getPinImageUrlHD();

                int id = nearbyPoi.getStopId();
                String stopName = nearbyPoi.getStopName();
                Integer travelTime = nearbyPoi.getTravelTime();

                double lat = nearbyPoi.getLocation().getLat();
                double lon = nearbyPoi.getLocation().getLon();
                Location stopLocation = new Location(lat, lon);

                List<PassingTrip> passingTrips = nearbyPoi.getPassingTrips();
                String iconUrlHD = nearbyPoi.getIconUrlHD();
                String pinSelectedImageUrlHD = nearbyPoi.getPinSelectedImageUrlHD();

                NearViewModel model = new NearViewModel(id, stopName, travelTime, stopLocation, passingTrips, iconUrlHD, pinSelectedImageUrlHD, true);

                return new NearbyPin(pinLat, pinLon, pinImageUrlHD, model);
            }
            // Like kind 13, but it passes the preview image and leaves a null teaser as null.
            case 28: {
                News news2 = (News) p;
                Intrinsics.checkNotNullParameter(news2, "it");

                int id = news2.getId();

                String title2 = news2.getTitle();
                String teaser2 = news2.getTeaser();

                String previewImg = news2.getPreviewImg();
                news2.getContent();

                String updated2 = news2.getUpdated();
                return new NewsViewModel(id, title2, teaser2, previewImg, updated2);
            }
            // Any kind outside 0 to 28 comes here: a single PoiData wrapped from data when the
            // code is "200". An input that is not a BaseResponse throws at the cast.
            default: {
                BaseResponse poi2 = (BaseResponse) p;
                return ResponseHelper.hasCode(poi2, "it", "200") ? Observable.fromArray(new PoiData[]{ (PoiData) poi2.getData() }) : ResponseHelper.empty();
            }
        }
    }
}
