/*
 * Adapts a single target object to RxJava's Function, Consumer, Predicate and Action, so one class
 * can serve as a map, subscribe, filter or completion callback. The kind given at construction
 * decides, inside apply and accept, which class target is cast to and which result type its invoke
 * must return. test and run ignore kind and always cast target to PassingTripMapper and
 * FavoritesViewModel. The caller must match kind, target type and the interface RxJava will call.
 * A mismatch only shows up as a ClassCastException on the first call, not when the adapter is
 * built.
 */
package app.home;

import app.functional.TripLambda;
import app.nearby.UiCallback;
import app.news.NewsDetailObserver;
import app.news.NewsListObserver;
import app.place.PlaceDetailHandler;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import mapoverlay.NearbyPin;

import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.PassingTripViewModel;

public final class DispatchAdapter implements Function, Action, Consumer, Predicate {
    /**
     * Read on every apply and accept call, and one value can mean different targets in the two
     * methods: kind 4 is a ListMapper in apply's default but a FavoriteLoadHandler in accept.
     */
    public final int kind;
    /**
     * Held untyped and cast on each call; FavoriteLoadHandler and PlaceListHandler targets write
     * the value back into their view model.
     */
    public final Object target;

    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch null-checks the input, calls target.invoke and casts the result to what the
        // next Rx stage expects. Kinds without their own case here, such as 2, 3, 4, 5, 8, 9, 21,
        // 22, 25 and 26, reach the ListMapper default.
        switch (kind) {
            case 0:
                ListMapper listMapper = (ListMapper) this.target;
                // checkNotNullParameter throws on a null obj, reported under the name p0, before
                // target sees it.
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper.invoke(obj);
            case 1:
                ListMapper listMapper2 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper2.invoke(obj);
            case 6:
                ListMapper listMapper3 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper3.invoke(obj);
            case 7:
                // Kinds 7 and 13 both take a TripLambda target but cast its result differently:
                // BaseListViewModel here, ObservableSource for kind 13.
                TripLambda viewModelFactory = (TripLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (BaseListViewModel) viewModelFactory.invoke(obj);

            case 10:
                ListMapper listMapper4 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper4.invoke(obj);
            case 11:
                ListMapper listMapper5 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper5.invoke(obj);
            case 12:
                // Expects a PassingTripViewModel from PassingTripMapper; test uses the same target
                // type but expects a Boolean instead.
                PassingTripMapper tripMapper = (PassingTripMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (PassingTripViewModel) tripMapper.invoke(obj);
            case 13:
                TripLambda viewModelFactory2 = (TripLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) viewModelFactory2.invoke(obj);
            // These listed kinds share the default branch, so listing them does not change the
            // result.
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            default:
                ListMapper listMapper6 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper6.invoke(obj);
            // Kind 18 returns one NearbyPin rather than a stream, so it fits a map step, not a
            // flatMap; kind 24 likewise returns one NewsViewModel.
            case 18:
                ListMapper listMapper7 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NearbyPin) listMapper7.invoke(obj);
            case 20:
                ListMapper listMapper8 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper8.invoke(obj);
            case 23:
                ListMapper listMapper9 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) listMapper9.invoke(obj);
            case 24:
                ListMapper listMapper10 = (ListMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NewsViewModel) listMapper10.invoke(obj);
        }
    }

    @Override
    public final void accept(Object obj) {
        // Unlike apply, there is no null check, and whatever target.invoke returns is discarded.
        switch (this.kind) {
            case 3:
                ((ListMapper) this.target).invoke(obj);
                return;
            // Kinds 4 and 5 both call a FavoriteLoadHandler; whether it stores a list or only
            // clears isLoading is set by the handler's own kind, not by this one.
            case 4:
                ((FavoriteLoadHandler) this.target).invoke(obj);
                return;
            case 5:
                ((FavoriteLoadHandler) this.target).invoke(obj);
                return;
            case 8:
                ((UiCallback) this.target).invoke(obj);
                return;
            case 9:
                ((PlaceListHandler) this.target).invoke(obj);
                return;
            case 14:
                ((PlaceListHandler) this.target).invoke(obj);
                return;
            case 15:
                ((PlaceListHandler) this.target).invoke(obj);
                return;
            case 16:
                ((PlaceListHandler) this.target).invoke(obj);
                return;
            case 19:
                ((PlaceListHandler) this.target).invoke(obj);
                return;

            case 21:
            case 22:
                ((NewsDetailObserver) this.target).invoke(obj);
                return;
            case 25:
                ((NewsListObserver) this.target).invoke(obj);
                return;
            case 26:
                ((TripLambda) this.target).invoke(obj);
                return;
            // Every kind not listed above, including 0, 1, 2, 6, 7, 10 to 13, 17, 18, 20, 23 and
            // 24, goes to PlaceDetailHandler.
            default:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            }
    }

    @Override
    public final boolean test(Object obj) {
        // Needs a PassingTripMapper whose invoke returns a Boolean; a null result throws
        // NullPointerException at booleanValue().
        PassingTripMapper tripMapper = (PassingTripMapper) this.target;
        Intrinsics.checkNotNullParameter(obj, "p0");
        return ((Boolean) tripMapper.invoke(obj)).booleanValue();
    }

    /**
     * Ignores kind and calls cleanFavorite on the repository of the FavoritesViewModel target.
     */
    @Override
    public final void run() {
        ((FavoritesViewModel) this.target).repository.cleanFavorite();
    }
}
