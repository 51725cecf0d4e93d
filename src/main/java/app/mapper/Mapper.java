/*
 * Turns one value into another, with the conversion chosen once by the constructor's kind.
 * Response kinds check the code and data and wrap the result in an RxJava Single or Observable, so
 * they can feed flatMap steps. Model kinds build list-row view models and replace missing icons or
 * names with empty strings. The default kind swallows its argument and returns Unit.
 */
package app.mapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.data.local.entity.RouteHistory;
import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.ExtendedResponse;
import th.go.pridarix.namtang.data.remote.model.GuideData;
import th.go.pridarix.namtang.data.remote.model.GuideInstruction;
import th.go.pridarix.namtang.data.remote.model.SearchPlaceData;
import th.go.pridarix.namtang.data.remote.model.SuggestPlaceData;
import th.go.pridarix.namtang.data.remote.model.SuggestRouteData;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.SuggestViewModel;

/**
 * One mapping function per call site, chosen by kind: 1 and 2 take the guide response (its route
 * list, its car data), 3 a route, 4 a suggested line, 5 a stored line, 9 a place-search response,
 * 10 one found place, 11 a place suggestion, and 20 an error, which is dropped.
 */
public final class Mapper implements Function1 {
    /**
     * Fixed at construction and read on every invoke, so one instance always applies the same
     * conversion.
     */
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind without its own case, not just 20, reaches default, so a wrong kind shows up as
        // a ClassCastException there.
        switch (this.kind) {
            case 1: {
                // Only the code "200" passes the routes on; any other code fails with the
                // response's message.
                ExtendedResponse response = (ExtendedResponse) obj;
                if ("200".equals(response.getCode()) && response.getData() != null) {
                    return Single.just(response.getData());
                }
                return Single.error(new Throwable(response.getMessage()));
            }
            case 2: {
                ExtendedResponse response = (ExtendedResponse) obj;
                // Same gate as kind 1 but on the car data: code "200" with null car data still
                // fails, with the response's message.
                if ("200".equals(response.getCode()) && response.getCarData() != null) {
                    return Single.just(response.getCarData());
                }
                return Single.error(new Throwable(response.getMessage()));
            }
            case 3: {
                GuideData guide = (GuideData) obj;
                // The taxi flag is set by the list when it draws a taxi leg.
                return new GuideItemViewModel(guide.getPathId(), guide.getFDistance(), guide.getTDistance(), (List<GuideInstruction>) guide.getGuide(),
                        guide.getTotalDistance(), guide.getFee(), guide.getInterval(), true, false);
            }
            case 4: {
                SuggestRouteData route = (SuggestRouteData) obj;
                // The HD icon wins when present, then the plain icon, and an empty string if both
                // are null.
                String iconUrl = route.getIconUrlHD() != null ? route.getIconUrlHD() : route.getIconUrl();
                // A null trip id becomes -1, so the row always gets a number.
                return new RouteResultViewModel(route.getTripId() != null ? route.getTripId() : -1, route.getRouteShortName(), route.getRouteLongName(),
                        iconUrl != null ? iconUrl : "", route.getRouteColor());
            }
            case 5: {
                RouteHistory history = (RouteHistory) obj;
                // Stored history is used as is, with no fallbacks, and the colour is always null.
                return new RouteResultViewModel(history.getTripId(), history.getName(), history.getDetail(), history.getIconUrl(), null);
            }
            case 9: {
                BaseResponse response = (BaseResponse) obj;
                // A non-200 reply or null data gives an empty Observable, not an error, so a
                // failed search emits no items and just completes.
                return "200".equals(response.getCode()) && response.getData() != null
                        ? Observable.fromIterable((Iterable) response.getData()) : Observable.empty();
            }
            case 10: {
                SearchPlaceData place = (SearchPlaceData) obj;
                String name = place.getNameString();
                String iconUrl = place.getIconUrlHD() != null ? place.getIconUrlHD() : place.getIconUrl();
                // A null name becomes an empty string, and the last flag is always false.
                return new SearchResultViewModel(name != null ? name : "", place.getDetail(), place.getLocation(), iconUrl != null ? iconUrl : "", false);
            }
            case 11: {
                SuggestPlaceData suggestion = (SuggestPlaceData) obj;
                // The display word is shown when present, otherwise the raw word.
                String title = suggestion.getDisplayWord() != null ? suggestion.getDisplayWord() : suggestion.getWord();
                String iconUrl = suggestion.getIconUrlHD() != null ? suggestion.getIconUrlHD() : suggestion.getIconUrl();
                return new SuggestViewModel(title, iconUrl != null ? iconUrl : "", suggestion.getLocation());
            }
            default: {
                // The argument must be a Throwable or this cast fails. The error is then ignored
                // and Unit is returned.
                Throwable error = (Throwable) obj;
                return Unit.INSTANCE;
            }
        }
    }
}
