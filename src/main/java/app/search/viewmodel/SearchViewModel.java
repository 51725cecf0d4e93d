package app.search.viewmodel;

import app.place.ActionDispatcher;

import androidx.lifecycle.MutableLiveData;

import callbacks.ConsumerAdapter;

import com.synera.api.type.MapLocation;

import config.AppConfig;

import disposables.CompositeDisposable;

import app.functional.ResponseMapper;

import kotlincollections.EmptyList;

import kotlinjvm.Intrinsics;

import mappers.Mapper;

import observers.CallbackObserver;

import operators.ChainedSingle;

import reactive.ApiObservable;
import reactive.ApiSingle;

import scheduling.SchedulerProvider;

import th.go.pridarix.namtang.data.remote.model.CarData;
import th.go.pridarix.namtang.data.repository.SearchRepository;

import viewmodelbase.BaseViewModel;

/**
 * Builds one guide search from its LiveData fields. The responses go to the handlers in
 * SearchResultHandler.
 */
public final class SearchViewModel extends BaseViewModel {

    public final SearchRepository searchRepository;

    public final MutableLiveData<CarData> carData = new MutableLiveData<>();

    public final MutableLiveData<MapLocation> originLocation = new MutableLiveData<>();
    public final MutableLiveData<MapLocation> destinationLocation = new MutableLiveData<>();
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final MutableLiveData<Integer> filterMode = new MutableLiveData<>();
    public final MutableLiveData<Integer> sortMode = new MutableLiveData<>();
    public final MutableLiveData<Integer> radiusMeters = new MutableLiveData<>();
    public final MutableLiveData<Integer> priceLevel = new MutableLiveData<>();
    public final MutableLiveData<Integer> ratingLevel = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageNumber = new MutableLiveData<>();
    public final MutableLiveData<Integer> categoryId = new MutableLiveData<>();
    public final MutableLiveData<Long> timestamp = new MutableLiveData<>();
    public final MutableLiveData<Integer> firstIndex = new MutableLiveData<>();
    public final MutableLiveData<Integer> secondIndex = new MutableLiveData<>();

    public final MutableLiveData<Integer> resultsState = new MutableLiveData<>();

    public SearchViewModel(SearchRepository searchRepository) {
        this.searchRepository = searchRepository;
    }

    /**
     * Items and loading are reset first. Nothing is requested unless origin, destination and
     * keyword are all set.
     */
    public final void loadGuideResults() {
        items.l(EmptyList.INSTANCE);
        loading.l(Boolean.TRUE);
        MapLocation origin = originLocation.getValue();
        if (origin == null) return;
        MapLocation destination = destinationLocation.getValue();
        if (destination == null) return;
        String keywordValue = this.keyword.getValue();
        if (keywordValue == null) return;
        Integer categoryIdValue = categoryId.getValue();
        Integer pageNumberValue = pageNumber.getValue();
        // pageNumber, filterMode, sortMode, radiusMeters, priceLevel and ratingLevel must all be
        // set. Otherwise checkNotNull throws here.
        Intrinsics.checkNotNull(pageNumberValue);
        int pageNumberValueInt = pageNumberValue.intValue();
        // a pending override (anything but -1) replaces the value once and is then reset
        if (firstIndex.getValue() != null) {
            Integer firstIndexValueInt = firstIndex.getValue();
            if (firstIndexValueInt == null || firstIndexValueInt != -1) {
                categoryIdValue = firstIndex.getValue();
                firstIndex.l(-1);
            }
        }
        // secondIndex overrides the page number in the same one-shot way that firstIndex overrides
        // the category id.
        if (secondIndex.getValue() != null) {
            Integer secondIndexValueInt = secondIndex.getValue();
            if (secondIndexValueInt == null || secondIndexValueInt != -1) {
                pageNumberValueInt = secondIndex.getValue();
                secondIndex.l(-1);
            }
        }
        double originLatitude = origin.lat;
        double originLongitude = origin.lon;
        double destinationLatitude = destination.lat;
        double destinationLongitude = destination.lon;
        Long timestampValue = timestamp.getValue();
        String timestamp = timestampValue != null ? timestampValue.toString() : null;
        String keyword = keywordValue;
        Integer filterValue = this.filterMode.getValue();
        Intrinsics.checkNotNull(filterValue);
        int filterValueInt = filterValue.intValue();
        Integer sortValue = this.sortMode.getValue();
        Intrinsics.checkNotNull(sortValue);
        int sortValueInt = sortValue.intValue();
        Integer radiusValue = this.radiusMeters.getValue();
        Intrinsics.checkNotNull(radiusValue);
        int radiusValueInt = radiusValue.intValue();
        Integer priceValue = priceLevel.getValue();
        Intrinsics.checkNotNull(priceValue);
        int priceValueInt = priceValue.intValue();
        Integer ratingValue = ratingLevel.getValue();
        Intrinsics.checkNotNull(ratingValue);
        int ratingValueInt = ratingValue.intValue();
        String language = AppConfig.getInstance().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        loading.l(Boolean.TRUE);
        state.l(null);
        // With no timestamp set, the current time is sent in whole seconds: 1700000000123 ms
        // becomes "1700000000".
        if (timestamp == null) {
            timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        }

        // cache() lets the two subscriptions below share a single repository call rather than each
        // making its own.
        ApiSingle loadSingle = searchRepository.getGuide(originLatitude, originLongitude, destinationLatitude, destinationLongitude, timestamp, keyword, filterValueInt, sortValueInt, radiusValueInt, priceValueInt, ratingValueInt, pageNumberValueInt, categoryIdValue, language, 0).subscribeOn(SchedulerProvider.io).cache();

        CompositeDisposable disposables = this.disposables;
        // Drops the subscriptions of any earlier load, so their late results cannot overwrite this
        // one.
        disposables.clear();

        {
            // Result-list path. Success goes to handler action 1, which appends the guide item;
            // errors go to action 2, which calls onError.
            ApiSingle mapped = loadSingle.map(new ActionDispatcher(14, new Mapper(1)));
            ApiObservable observable = new ChainedSingle(mapped, new ActionDispatcher(15, new Mapper(3)), 4).toObservable();
            ActionDispatcher successAction = new ActionDispatcher(16, new SearchResultHandler(this, 1));
            ActionDispatcher errorAction = new ActionDispatcher(11, new SearchResultHandler(this, 2));
            CallbackObserver observer = new CallbackObserver(1, successAction, errorAction);
            observable.subscribe(observer);
            disposables.add(observer);
        }
        {
            // Car-data path. Success goes to handler action 0, and errors go to their own handler
            // instead of onError.
            ApiSingle mapped = loadSingle.map(new ActionDispatcher(12, new Mapper(2)));
            ActionDispatcher successAction = new ActionDispatcher(13, new SearchResultHandler(this, 0));
            ResponseMapper errorHandler = new ResponseMapper(3);
            disposables.add(mapped.subscribe(successAction, new ConsumerAdapter(errorHandler, 1)));
        }
    }
}
