/*
 * Bundles nine one-argument callbacks into one class: kind, fixed at construction, picks a branch
 * of invoke, and value carries the object that branch needs, such as a provider, a view model, a
 * fragment or an activity. Most branches cast value and the argument to fixed types, then either
 * forward to a method on value or build a result from the argument. The last branch starts a trip
 * load on a StopListViewModel by resetting its LiveData and wiring several subscriptions to one
 * shared source into its tripDisposables.
 */
package app.functional;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.callbacks.MultiCallback;
import app.callbacks.ProxyCallback;
import app.guide.callbacks.DelayedTask;
import app.guide.callbacks.TripMapFragment;
import app.guide.callbacks.TripMapFragment2;
import app.config.AppConfig;
import app.nearby.CallbackAdapter;
import app.nearby.TripResultHandler;
import app.nearby.StopListViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import records.HistoryViewModel;
import O.FloatRangeCalculator;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.SyneraSearchData;
import th.go.pridarix.namtang.data.repository.SearchRepository;
import th.go.pridarix.namtang.splash.SplashActivity;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.PoiResultViewModel;

public final class TripLambda implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 8 have their own cases and every other value, negative
     * ones included, falls to the trip-loading default.
     */
    public final int kind;
    /**
     * Captured object whose required type depends on kind; a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public final Object value;

    public TripLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object value = this.value;
        switch (kind) {
            case 0:
                // The argument is only null-checked and then ignored; the result is whatever the
                // held provider returns on this call.
                Function0 provider = (Function0) value;
                Intrinsics.checkNotNullParameter(arg, "it");
                return provider.invoke();
            case 1:
                BaseListViewModel current = (BaseListViewModel) value;
                BaseListViewModel item = (BaseListViewModel) arg;
                Intrinsics.checkNotNullParameter(item, "it");
                // True for every item not equal to the held view model by the item's own equals,
                // so an equal item yields false.
                return Boolean.valueOf(!item.equals(current));
            case 2:
                SyneraSearchData syneraSearchData = (SyneraSearchData) arg;
                Intrinsics.checkNotNullParameter(syneraSearchData, "it");
                String iconName = (String) value;
                // Icon choice: a non-empty held name wins, else the result's own non-empty icon,
                // else the fallback; for example a null held name and an empty icon give
                // reddot.png.
                if (iconName == null || iconName.length() == 0) {
                    String icon = syneraSearchData.getIcon();
                    if (icon == null || icon.length() == 0) {
                        iconName = "reddot.png";
                    } else {
                        iconName = syneraSearchData.getIcon();
                    }
                }
                String resolvedIcon = iconName;
                String id = syneraSearchData.getId();
                // Missing id, name and address become empty strings and missing coordinates become
                // 0.0, so the view model never receives null for these fields.
                String poiId = id == null ? "" : id;
                String name = syneraSearchData.getName();
                String poiName = name == null ? "" : name;
                String address = syneraSearchData.getAddress();
                String poiAddress = address == null ? "" : address;
                Double lat = syneraSearchData.getLat();
                double latitude = lat != null ? lat.doubleValue() : 0.0d;
                Double lon = syneraSearchData.getLon();
                return new PoiResultViewModel(poiId, poiName, new Location(latitude, lon != null ? lon.doubleValue() : 0.0d), poiAddress, resolvedIcon);
            case 3:
                Single single = (Single) value;
                // The Long is checked for null but never read; every call hands back the same held
                // Single whatever the number is.
                Intrinsics.checkNotNullParameter((Long) arg, "<unused var>");
                return single;
            case 4:
                ((HistoryViewModel) value).handleError((Throwable) arg);
                return unit;
            case 5:
                SplashActivity activity = (SplashActivity) value;
                android.location.Location location = (android.location.Location) arg;
                activity.openNextScreen(location);
                return unit;
            case 6:
                // Compared by reference, so a collection that contains itself prints a marker
                // instead of rendering itself again inside its own text.
                if (arg == ((AbstractCollection) value)) {
                    return "(this Collection)";
                }
                return String.valueOf(arg);
            case 7:
                return ((SearchRepository) value).isSuccess((BaseResponse) arg);
            case 8:
                TripMapFragment tripMapFragment = (TripMapFragment) value;
                List list = (List) arg;
                // The list reaches the adapter first; the delayed task, which also gets the list
                // and the fragment, runs on the main thread no sooner than 500 ms later, after
                // this call has returned.
                tripMapFragment.getAdapter().submitList(list);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedTask(list, tripMapFragment), 500L);
                return unit;
            default:
                TripMapFragment2 fragment = (TripMapFragment2) value;
                Integer num = (Integer) arg;
                // A null id does nothing and still returns Unit.
                if (num != null) {
                    int intValue = num.intValue();
                    StopListViewModel viewModel = fragment.getViewModel();
                    // The string id for the repository is built from the number by
                    // FloatRangeCalculator.concat; the language comes from the current app
                    // settings.
                    String tripId = FloatRangeCalculator.concat(intValue, "");
                    String language = AppConfig.getSettings().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    // Dereferences the view model, so a null one fails here before any of its
                    // state is changed.
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(tripId, "id");
                    // Disposes the subscriptions of any earlier load first, so results of a
                    // previous trip cannot arrive after the reset below.
                    viewModel.tripDisposables.clear();
                    // Puts the screen into a loading state with no error and empty stop and
                    // arrival lists before the new request starts.
                    viewModel.isLoading.setValue(Boolean.TRUE);
                    viewModel.errorMessage.setValue(null);
                    viewModel.stopList.setValue(CollectionsKt.emptyList());
                    viewModel.arrivalTimes.setValue(CollectionsKt.emptyList());
                    // share lets the subscriptions below use one upstream connection while any of
                    // them is subscribed, instead of each one triggering its own getTripDetail
                    // call; that upstream is subscribed on the io scheduler.
                    Observable tripSource = viewModel.repository.getTripDetail(tripId, language).flatMapObservable(new ProxyCallback(21, new ResponseMapper(12))).subscribeOn(Schedulers.io()).share();
                    CompositeDisposable compositeDisposable = viewModel.tripDisposables;
                    // Every branch of the stream is added to tripDisposables, so the clear at the
                    // start of the next load stops all of them together.
                    compositeDisposable.add(tripSource.subscribe(new ProxyCallback(29, new TripResultHandler(viewModel, 4)), new MultiCallback(new ResponseMapper(3), 10)));
                    compositeDisposable.add(tripSource.subscribe(new CallbackAdapter(0, new TripResultHandler(viewModel, 7)), new MultiCallback(new ResponseMapper(3), 11)));
                    // The trip's stops, as a list of StopViewModel.
                    Single observable = tripSource.flatMap(new ProxyCallback(15, new ResponseMapper(13))).map(new ProxyCallback(16, new ResponseMapper(14))).toList();
                    compositeDisposable.add(observable.subscribe(new ProxyCallback(17, new TripResultHandler(viewModel, 1)), new ProxyCallback(18, new TripResultHandler(viewModel, 2))));
                    compositeDisposable.add(tripSource.flatMap(new ProxyCallback(20, new ResponseMapper(15))).map(new ProxyCallback(22, new ResponseMapper(16))).subscribe(new ProxyCallback(23, new TripResultHandler(viewModel, 3)), new MultiCallback(new ResponseMapper(3), 6)));
                    // The trip's route line, as a list of MapLocation.
                    Single observable2 = tripSource.flatMap(new ProxyCallback(24, new ResponseMapper(17))).map(new ProxyCallback(25, new ResponseMapper(18))).toList();
                    compositeDisposable.add(observable2.subscribe(new ProxyCallback(26, new TripResultHandler(viewModel, 5)), new MultiCallback(new ResponseMapper(3), 8)));
                    compositeDisposable.add(tripSource.map(new ProxyCallback(27, new ResponseMapper(19))).subscribe(new ProxyCallback(28, new TripResultHandler(viewModel, 6)), new MultiCallback(new ResponseMapper(3), 9)));
                }
                return unit;
        }
    }
}
