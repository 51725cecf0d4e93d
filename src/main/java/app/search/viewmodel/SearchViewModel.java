/*
 * Runs a route-guide search from the form state held in its LiveData fields. loadGuideResults
 * checks and reads the fields, applies one-shot overrides, then calls searchRepository.getGuide
 * once on the io scheduler and caches the result. Two chains subscribe to that one result: one
 * maps the response into list items for SearchResultHandler action 1, the other extracts CarData
 * for action 0. The previous subscriptions are disposed first, so only the latest search posts
 * results.
 */
package app.search.viewmodel;

import app.functional.ResponseMapper;
import app.mapper.Mapper;
import app.place.ActionDispatcher;

import androidx.lifecycle.MutableLiveData;

import com.synera.api.type.MapLocation;

import app.config.AppConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.CarData;
import th.go.pridarix.namtang.data.repository.SearchRepository;

import app.base.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {

    public final SearchRepository searchRepository;

    /**
     * Filled by the second chain in loadGuideResults.
     */
    public final MutableLiveData<CarData> carData = new MutableLiveData<>();

    /**
     * The text of each field: a typed query, or the name of the chosen place.
     */
    public final MutableLiveData<String> originName = new MutableLiveData<>();
    public final MutableLiveData<String> destinationName = new MutableLiveData<>();
    public final MutableLiveData<MapLocation> originLocation = new MutableLiveData<>();
    public final MutableLiveData<MapLocation> destinationLocation = new MutableLiveData<>();
    /**
     * false while a field shows a chosen place (current location, history, map point) instead of
     * taking typed text.
     */
    public final MutableLiveData<Boolean> originEditable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> destinationEditable = new MutableLiveData<>();
    /**
     * The field a point picked on the map fills: 1 the origin, 2 the destination.
     */
    public final MutableLiveData<Integer> pickMode = new MutableLiveData<>();
    public final MutableLiveData<String> sortType = new MutableLiveData<>();
    /**
     * The five transport-mode switches, 1 on and 0 off, in getGuide's order.
     */
    public final MutableLiveData<Integer> walk = new MutableLiveData<>();
    public final MutableLiveData<Integer> bus = new MutableLiveData<>();
    public final MutableLiveData<Integer> train = new MutableLiveData<>();
    public final MutableLiveData<Integer> metro = new MutableLiveData<>();
    public final MutableLiveData<Integer> ferry = new MutableLiveData<>();
    public final MutableLiveData<Integer> wheelchair = new MutableLiveData<>();
    /**
     * Walking limit passed to getGuide. Unlike the mode switches, it is not null-checked and is
     * sent as is.
     */
    public final MutableLiveData<Integer> maxWalk = new MutableLiveData<>();
    /**
     * Departure time in seconds; null means now.
     */
    public final MutableLiveData<Long> searchTime = new MutableLiveData<>();
    public final MutableLiveData<Integer> firstIndex = new MutableLiveData<>();
    public final MutableLiveData<Integer> secondIndex = new MutableLiveData<>();

    public final MutableLiveData<Integer> resultsState = new MutableLiveData<>();

    public SearchViewModel(SearchRepository searchRepository) {
        this.searchRepository = searchRepository;
    }

    /**
     * Must run on the main thread because it uses setValue. Items are cleared and isLoading is set
     * before the checks, so a missing origin, destination or sort type returns with an empty list
     * and loading still on.
     */
    public final void loadGuideResults() {
        items.setValue(CollectionsKt.emptyList());
        isLoading.setValue(Boolean.TRUE);
        MapLocation origin = originLocation.getValue();
        if (origin == null) return;
        MapLocation destination = destinationLocation.getValue();
        if (destination == null) return;
        String sortTypeValue = this.sortType.getValue();
        if (sortTypeValue == null) return;
        Integer maxWalkValue = maxWalk.getValue();
        Integer wheelchairValue = wheelchair.getValue();
        // wheelchair, walk, bus, train, metro and ferry must all be set. Otherwise checkNotNull
        // throws here.
        Intrinsics.checkNotNull(wheelchairValue);
        int wheelchairValueInt = wheelchairValue.intValue();
        // a pending override (anything but -1) replaces the value once and is then reset
        if (firstIndex.getValue() != null) {
            Integer firstIndexValueInt = firstIndex.getValue();
            if (firstIndexValueInt == null || firstIndexValueInt != -1) {
                // For example, maxWalk 1000 with firstIndex 400 sends 400 and stores -1, so the
                // next search sends 1000 again. A null firstIndex leaves maxWalk in place.
                maxWalkValue = firstIndex.getValue();
                firstIndex.setValue(-1);
            }
        }
        // secondIndex overrides the wheelchair flag in the same one-shot way that firstIndex
        // overrides the walking limit.
        if (secondIndex.getValue() != null) {
            Integer secondIndexValueInt = secondIndex.getValue();
            if (secondIndexValueInt == null || secondIndexValueInt != -1) {
                wheelchairValueInt = secondIndex.getValue();
                secondIndex.setValue(-1);
            }
        }
        // getGuide takes latitude before longitude for each point.
        double originLatitude = origin.lat;
        double originLongitude = origin.lon;
        double destinationLatitude = destination.lat;
        double destinationLongitude = destination.lon;
        Long timestampValue = searchTime.getValue();
        String timestamp = timestampValue != null ? timestampValue.toString() : null;
        String sort = sortTypeValue;
        Integer walkValue = this.walk.getValue();
        Intrinsics.checkNotNull(walkValue);
        int walkValueInt = walkValue.intValue();
        Integer busValue = this.bus.getValue();
        Intrinsics.checkNotNull(busValue);
        int busValueInt = busValue.intValue();
        Integer trainValue = this.train.getValue();
        Intrinsics.checkNotNull(trainValue);
        int trainValueInt = trainValue.intValue();
        Integer metroValue = metro.getValue();
        Intrinsics.checkNotNull(metroValue);
        int metroValueInt = metroValue.intValue();
        Integer ferryValue = ferry.getValue();
        Intrinsics.checkNotNull(ferryValue);
        int ferryValueInt = ferryValue.intValue();
        // The language comes from the app settings and must be non-null, or the check throws.
        String language = AppConfig.getSettings().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        isLoading.setValue(Boolean.TRUE);
        emptyState.setValue(null);
        // With no searchTime, the current time in whole seconds is sent; for example, 1234567 ms
        // becomes "1234".
        if (timestamp == null) {
            timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        }

        // cache() makes the two subscriptions below share one getGuide call and its result instead
        // of each starting its own. subscribeOn puts that work on an io thread, and with no
        // observeOn the callbacks run there too, which is why the handlers use postValue.
        Single loadSingle = searchRepository.getGuide(originLatitude, originLongitude, destinationLatitude, destinationLongitude, timestamp, sort, walkValueInt, busValueInt, trainValueInt, metroValueInt, ferryValueInt, wheelchairValueInt, maxWalkValue, language, 0).subscribeOn(Schedulers.io()).cache();

        CompositeDisposable disposables = this.disposables;
        // clear() disposes the previous search's subscriptions but keeps the container usable, so
        // an earlier, slower response cannot post over this one.
        disposables.clear();

        {
            Single mapped = loadSingle.flatMap(new ActionDispatcher(14, new Mapper(1)));
            // The list is split into single elements, each one is mapped, and they are collected
            // back. toList emits even when there are no elements, so an empty result still reaches
            // the handler as an empty list.
            Observable observable = mapped.flattenAsObservable(list -> (List) list).map(new ActionDispatcher(15, new Mapper(3))).toList().toObservable();
            ActionDispatcher successAction = new ActionDispatcher(16, new SearchResultHandler(this, 1));
            // Action 2 is neither 0 nor 1, so the handler treats the value as an error and calls
            // onError.
            ActionDispatcher errorAction = new ActionDispatcher(11, new SearchResultHandler(this, 2));
            Disposable observer = observable.subscribe(successAction, errorAction);
            disposables.add(observer);
        }
        {
            Single mapped = loadSingle.flatMap(new ActionDispatcher(12, new Mapper(2)));
            // CarData goes to handler action 0. Failures on this chain go to a ResponseMapper
            // rather than to onError.
            ActionDispatcher successAction = new ActionDispatcher(13, new SearchResultHandler(this, 0));
            ResponseMapper errorHandler = new ResponseMapper(3);
            disposables.add(mapped.subscribe(successAction, new ActionDispatcher(20, errorHandler)));
        }
    }
}
