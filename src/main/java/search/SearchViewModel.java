/*
 * Runs place searches and suggestions, maps repository responses into row lists on an io thread,
 * and publishes them through the inherited items, isLoading and emptyState LiveData. search and
 * suggest both clear the shared disposables first, so starting one cancels any request still
 * running. Results and errors go to SearchPlaceHandler and SearchListHandler, whose kind picks how
 * the list and loading state change. searchStop instead returns the raw response for the caller to
 * subscribe.
 */
package search;

import app.base.BaseViewModel;

import app.mapper.Mapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.text.StringsKt;

import app.nearby.UiCallback;
import app.viewmodel.ViewModelAdapter;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.SearchPlaceData;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;
import th.go.pridarix.namtang.data.repository.SearchRepository;

public final class SearchViewModel extends BaseViewModel {
    public final PlaceHistoryRepository placeHistoryRepository;
    public int page;
    public final SearchRepository searchRepository;
    public final MutableLiveData searchResults;

    /**
     * setValue requires the main thread, so construction, search and suggest must all run there.
     */
    public SearchViewModel(SearchRepository searchRepository, PlaceHistoryRepository place) {
        this.searchRepository = searchRepository;
        this.placeHistoryRepository = place;
        this.searchResults = new MutableLiveData();
        this.page = 1;
        this.isLoading.setValue(Boolean.FALSE);
        this.emptyState.setValue(null);
    }

    public final void search(String keyword, String category, boolean addHeader, int type, Double lat, Double lon) {
        this.isLoading.setValue(Boolean.TRUE);
        this.items.setValue(CollectionsKt.emptyList());
        this.emptyState.setValue(null);
        Single.just(new ArrayList<>());
        CompositeDisposable disposables = this.disposables;
        // clear disposes every earlier subscription, so a slower earlier search cannot overwrite
        // these results.
        disposables.clear();
        String trimmedKeyword = StringsKt.trim((CharSequence) keyword).toString();
        // The fourth and fifth arguments are always 0 and 20. Trimming makes "  bus " and "bus"
        // send the same query.
        Single<BaseResponse<List<SearchPlaceData>>> searchPlace = this.searchRepository.searchPlace(trimmedKeyword, lat, lon, 0, 20, category, type);
        Mapper mapper = new Mapper(9);
        // subscribeOn with no observeOn means the mapping and both callbacks run on an io thread.
        Observable subscribeOn = searchPlace.flatMapObservable(new ViewModelAdapter(7, mapper)).subscribeOn(Schedulers.io());
        Mapper mapper2 = new Mapper(10);
        ViewModelAdapter viewModelAdapter = new ViewModelAdapter(8, mapper2);
        Observable doOnError = subscribeOn.map(viewModelAdapter).toList().toObservable();
        ViewModelAdapter viewModelAdapter2 = new ViewModelAdapter(10, new SearchPlaceHandler(addHeader, this, 0));
        ViewModelAdapter viewModelAdapter3 = new ViewModelAdapter(11, new SearchListHandler(this, 2));
        Disposable callbackObserver = doOnError.subscribe(viewModelAdapter2, viewModelAdapter3);
        disposables.add(callbackObserver);
    }

    /**
     * One search for the keyword in the app language, for SearchStopFragment; onlyStop 1 finds
     * stops only.
     */
    public final Observable<BaseResponse<List<SearchPlaceData>>> searchStop(String keyword, int onlyStop) {
        // No coordinates are sent; the app language goes in the slot search uses for category.
        return this.searchRepository.searchPlace(keyword, null, null, 0, 20, AppConfig.getSettings().getLanguage(), onlyStop).toObservable();
    }

    /**
     * Suggestions for the typed text, shown as suggestion rows.
     */
    public final void suggest(String query) {
        this.isLoading.setValue(Boolean.TRUE);
        // Unlike search, items are not cleared, so old rows stay until new suggestions arrive or
        // after an error.
        this.emptyState.setValue(null);
        CompositeDisposable disposables = this.disposables;
        disposables.clear();
        Disposable observer = Observable.just(query)
                .flatMap(new ViewModelAdapter(9, new UiCallback(6, this, query)))
                .flatMapIterable(list -> (List) list)
                .map(new ViewModelAdapter(13, new Mapper(11)))
                .toList()
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewModelAdapter(14, new SearchListHandler(this, 0)), new ViewModelAdapter(15, new SearchListHandler(this, 1)));
        disposables.add(observer);
    }
}
