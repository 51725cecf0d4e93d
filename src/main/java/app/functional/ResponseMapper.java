/*
 * Mapping function whose step is chosen by kind, and several of whose steps return RxJava
 * Observables. Response kinds pass data on only for responses with code "200", and otherwise
 * return ResponseHelper.empty(). Trip kinds fan a TripData out into an Observable over its stops,
 * vehicles or shape points. Element kinds turn a stop, vehicle, location list or GPS list into
 * view models, map points or TripPin lists. The remaining kinds are Boolean filters and Throwable
 * handlers that return Unit; kind is final, so each mapping step needs its own instance.
 */
package app.functional;

import com.synera.api.Line;
import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.remote.model.AuthenResponse;
import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.GpsLocation;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.NearbyPlaceData;
import th.go.pridarix.namtang.data.remote.model.Stop;
import th.go.pridarix.namtang.data.remote.model.TripData;
import th.go.pridarix.namtang.data.remote.model.UserConfig;
import th.go.pridarix.namtang.data.remote.model.Vehicle;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.TripDetailViewModel;

import app.ui.binding.LocaleChecker;
import app.util.ResponseHelper;
import mapoverlay.TripPin;

import timber.log.Timber;

public final class ResponseMapper implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own case, and any other value,
     * negative included, falls to the default list unwrapping.
     */
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the result of the three GPS-to-pin kinds 11, 19 and 22.
        List pins;
        Object value = obj;
        Unit unit = Unit.INSTANCE;
        // Never reassigned, so the Boolean kinds 2 and 28 yield true whenever their test does not
        // pick false.
        boolean accepted = true;
        switch (this.kind) {
            case 0:
                Sequence sequence = (Sequence) value;
                Intrinsics.checkNotNullParameter(sequence, "it");
                return sequence.iterator();
            // Identity: break leaves value untouched and the final return hands it back.
            case 1:
                break;
            case 2:
                // true when the value is null
                value = value != null ? false : accepted;
                break;
            case 3:
                // Kinds 3 and 25 drop the error without logging it and return Unit.
                Throwable error = (Throwable) value;
                return unit;
            case 4:
                BaseResponse response = (BaseResponse) value;
                // A null response fails here before its code is read.
                Intrinsics.checkNotNullParameter(response, "it");
                // Only the code "200" passes the data on. Any other code, including null, yields
                // ResponseHelper.empty().
                return "200".equals(response.getCode()) ? Observable.fromIterable((Iterable) response.getData()) : ResponseHelper.empty();
            case 5:
                // Each Location becomes a MapLocation with longitude first, then latitude, and the
                // points join in list order into one Line; an empty list gives a Line over an
                // empty array.
                Iterable<Location> list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                // collectionSizeOrDefault presizes the list to the input size when it is a
                // Collection, and to 10 otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Location location : list) {
                    arrayList.add(new MapLocation(location.getLon(), location.getLat()));
                }
                return new Line((MapLocation[]) arrayList.toArray(new MapLocation[0]));
            case 6:
                BaseResponse response6 = (BaseResponse) value;
                // Kinds 6, 10, 12 and 20 are identical: when ResponseHelper.hasCode accepts the
                // response for "200", its data is emitted as a single TripData item, and the cast
                // fails if the data holds another type.
                return ResponseHelper.hasCode(response6, "it", "200") ? Observable.fromArray(new TripData[]{(TripData) response6.getData()})
                        : ResponseHelper.empty();
            // Kinds 7, 13, 15 and 17 fan a TripData out into an Observable over one of its lists:
            // stops, stops again, vehicles, and shape points.
            case 7:
                Intrinsics.checkNotNullParameter((TripData) value, "it");
                return Observable.fromIterable(((TripData) value).getStopList());
            case 8:
                Intrinsics.checkNotNullParameter((Stop) value, "it");
                // The stop id is passed on unchecked, but the name is required: a stop whose
                // getStopName() is null fails at checkNotNull instead of producing a view model.
                Integer stopId = ((Stop) value).getStopId();
                String stopName = ((Stop) value).getStopName();
                Intrinsics.checkNotNull(stopName);
                return new StopViewModel(stopId, 1, stopName, "2131231070", ((Stop) value).getLocation());
            case 9:
                BaseResponse response9 = (BaseResponse) value;
                // Kinds 9 and 21 use the same gate as the TripData kinds, but treat the data as a
                // single Integer.
                return ResponseHelper.hasCode(response9, "it", "200") ? Observable.fromArray(new Integer[]{(Integer) response9.getData()})
                        : ResponseHelper.empty();
            case 10:
                BaseResponse response10 = (BaseResponse) value;
                return ResponseHelper.hasCode(response10, "it", "200") ? Observable.fromArray(new TripData[]{(TripData) response10.getData()})
                        : ResponseHelper.empty();
            case 11:
                TripData tripData = (TripData) value;
                Intrinsics.checkNotNullParameter(tripData, "trip");
                String routeShortName = tripData.getRouteShortName();
                Iterable gpsList = tripData.getGpsList();
                // A trip with no GPS list returns an empty list, since Rx's map takes no null.
                // Cases 19 and 22 repeat this mapping exactly.
                if (gpsList != null) {
                    // Each GpsLocation becomes a TripPin with its id, lat, lon and heading, plus
                    // the route short name and the TripData itself. For example, a trip on route
                    // "8" with two GPS fixes gives two pins that share that route and trip.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(gpsList, 10));
                    for (GpsLocation gpsLocation : (Iterable<GpsLocation>) gpsList) {
                        arrayList2.add(new TripPin(gpsLocation.getId(), gpsLocation.getLat(), gpsLocation.getLon(), gpsLocation.getHeading(), routeShortName, tripData));
                    }
                    pins = CollectionsKt.toList(arrayList2);
                } else {
                    pins = CollectionsKt.emptyList();
                }
                return pins;
            case 12:
                BaseResponse response12 = (BaseResponse) value;
                return ResponseHelper.hasCode(response12, "it", "200") ? Observable.fromArray(new TripData[]{(TripData) response12.getData()})
                        : ResponseHelper.empty();
            case 13:
                Intrinsics.checkNotNullParameter((TripData) value, "it");
                return Observable.fromIterable(((TripData) value).getStopList());
            case 14:
                Intrinsics.checkNotNullParameter((Stop) value, "it");
                Integer stopId2 = ((Stop) value).getStopId();
                String stopName2 = ((Stop) value).getStopName();
                Intrinsics.checkNotNull(stopName2);
                StopViewModel stopViewModel = new StopViewModel(stopId2, 1, stopName2, "2131231070", ((Stop) value).getLocation());
                // This is the only difference from kind 8: the stop's HD special pin image URL is
                // also set on the model.
                stopViewModel.pinImageUrl = ((Stop) value).getSpecialPinImageUrlHD();
                return stopViewModel;
            case 15:
                Intrinsics.checkNotNullParameter((TripData) value, "it");
                return Observable.fromIterable(((TripData) value).getVehicleList());
            case 16:
                Intrinsics.checkNotNullParameter((Vehicle) value, "it");
                StringBuilder sb = new StringBuilder();
                // The first row joins type and subtype with a space and has no icon. For example,
                // type "Bus", subtype "A", hours "06:00-20:00", an empty waiting span, price "15"
                // and a null wheelchair flag give three rows: "Bus A", the hours with ic_clock,
                // and the price with ic_price. A null type or subtype is appended as the text
                // "null".
                sb.append(((Vehicle) value).getVehicleType());
                sb.append(' ');
                sb.append(((Vehicle) value).getVehicleSubType());
                ArrayList details = CollectionsKt.arrayListOf(new TripDetailViewModel[]{new TripDetailViewModel(sb.toString(), (Integer) null)});
                String workingHours = ((Vehicle) value).getWorkingHours();
                boolean z3 = true;
                // Optional rows follow the first one in a fixed order: working hours, waiting
                // span, price, then wheelchair. Each text row is added only when its string is
                // non-null and non-empty.
                if (!(workingHours == null || workingHours.length() == 0)) {
                    details.add(new TripDetailViewModel(((Vehicle) value).getWorkingHours(), Integer.valueOf(R.drawable.ic_clock)));
                }
                String waitingSpan = ((Vehicle) value).getWaitingSpan();
                if (!(waitingSpan == null || waitingSpan.length() == 0)) {
                    details.add(new TripDetailViewModel(((Vehicle) value).getWaitingSpan(), Integer.valueOf(R.drawable.ic_time_2)));
                }
                String price = ((Vehicle) value).getPrice();
                // z3 ends true when the price is null or empty, so the price row is skipped in
                // that case.
                if (price != null && price.length() != 0) {
                    z3 = false;
                }
                if (!z3) {
                    details.add(new TripDetailViewModel(((Vehicle) value).getPrice(), Integer.valueOf(R.drawable.ic_price)));
                }
                Boolean wheelchairAccessible = ((Vehicle) value).getWheelchairAccessible();
                // A null wheelchair flag adds no row; true adds the accessible row and returns at
                // once, and false adds the not-accessible row. The text is Thai when LocaleChecker
                // reports "th", and English otherwise.
                if (wheelchairAccessible != null) {
                    if (wheelchairAccessible.booleanValue()) {
                        details.add(new TripDetailViewModel(LocaleChecker.isLanguage("th") ? "รองรับรถเข็นสำหรับผู้พิการ" : "Wheelchair accessible", Integer.valueOf(R.drawable.wheelchair_accessible)));
                        return details;
                    }
                    details.add(new TripDetailViewModel(LocaleChecker.isLanguage("th") ? "ไม่รองรับรถเข็นสำหรับผู้พิการ" : "Wheelchair not accessible", Integer.valueOf(R.drawable.wheelchair_not_accessible)));
                }
                return details;
            case 17:
                TripData tripData2 = (TripData) value;
                Intrinsics.checkNotNullParameter(tripData2, "it");
                return Observable.fromIterable(tripData2.getShapeGeom());
            case 18:
                Location location2 = (Location) value;
                Intrinsics.checkNotNullParameter(location2, "it");
                // Uses the same lon-then-lat order as kind 5, one point at a time.
                return new MapLocation(location2.getLon(), location2.getLat());
            case 19:
                TripData tripData3 = (TripData) value;
                Intrinsics.checkNotNullParameter(tripData3, "trip");
                String routeShortName2 = tripData3.getRouteShortName();
                Iterable gpsList2 = tripData3.getGpsList();
                if (gpsList2 != null) {
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(gpsList2, 10));
                    for (GpsLocation gpsLocation2 : (Iterable<GpsLocation>) gpsList2) {
                        arrayList3.add(new TripPin(gpsLocation2.getId(), gpsLocation2.getLat(), gpsLocation2.getLon(), gpsLocation2.getHeading(), routeShortName2, tripData3));
                    }
                    pins = CollectionsKt.toList(arrayList3);
                } else {
                    // A line without GPS has no vehicles; Rx's map takes no null.
                    pins = CollectionsKt.emptyList();
                }
                return pins;
            case 20:
                BaseResponse response20 = (BaseResponse) value;
                return ResponseHelper.hasCode(response20, "it", "200") ? Observable.fromArray(new TripData[]{(TripData) response20.getData()})
                        : ResponseHelper.empty();
            case 21:
                BaseResponse response21 = (BaseResponse) value;
                return ResponseHelper.hasCode(response21, "it", "200") ? Observable.fromArray(new Integer[]{(Integer) response21.getData()})
                        : ResponseHelper.empty();
            case 22:
                TripData tripData4 = (TripData) value;
                Intrinsics.checkNotNullParameter(tripData4, "trip");
                String routeShortName3 = tripData4.getRouteShortName();
                Iterable gpsList3 = tripData4.getGpsList();
                if (gpsList3 != null) {
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(gpsList3, 10));
                    for (GpsLocation gpsLocation3 : (Iterable<GpsLocation>) gpsList3) {
                        arrayList4.add(new TripPin(gpsLocation3.getId(), gpsLocation3.getLat(), gpsLocation3.getLon(), gpsLocation3.getHeading(), routeShortName3, tripData4));
                    }
                    pins = CollectionsKt.toList(arrayList4);
                } else {
                    pins = CollectionsKt.emptyList();
                }
                return pins;
            case 23:
                AuthenResponse authenResponse = (AuthenResponse) value;
                // Only the error field decides: a response whose getError() is null is emitted as
                // a single item, and any error gives ResponseHelper.empty().
                Intrinsics.checkNotNullParameter(authenResponse, "it");
                if (authenResponse.getError() == null) {
                    return Observable.fromArray(new AuthenResponse[]{authenResponse});
                }
                return ResponseHelper.empty();
            case 24:
                BaseResponse response24 = (BaseResponse) value;
                return ResponseHelper.hasCode(response24, "it", "200") ? Observable.fromArray(new UserConfig[]{(UserConfig) response24.getData()})
                        : ResponseHelper.empty();
            case 25:
                Throwable th = (Throwable) value;
                return unit;
            case 26:
                Throwable th2 = (Throwable) value;
                // Kind 26 logs the error at debug level and kind 27 at error level through Timber;
                // both then return Unit, as kinds 3 and 25 do.
                Timber.d(th2);
                return unit;
            case 27:
                Throwable th3 = (Throwable) value;
                Timber.e(th3);
                return unit;
            case 28:
                Intrinsics.checkNotNullParameter((NearbyPlaceData) value, "it");
                // Returns false for a place with a null location and true otherwise.
                return ((NearbyPlaceData) value).getLocation() == null ? false : accepted;
            default:
                // Default: like kind 4, but gated through ResponseHelper.hasCode; each element of
                // the data list is emitted as its own item.
                BaseResponse listResponse = (BaseResponse) value;
                return ResponseHelper.hasCode(listResponse, "it", "200") ? Observable.fromIterable((Iterable) listResponse.getData())
                        : ResponseHelper.empty();
        }
        // Reached only from kinds 1 and 2, which leave their result in value.
        return value;
    }
}
