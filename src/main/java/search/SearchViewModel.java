package search;

import app.base.BaseViewModel;

import app.mapper.Mapper;

import app.rx.ApiObservable;
import app.rx.ApiSingle;
import app.rx.disposables.CompositeDisposable;
import app.rx.observers.CallbackObserver;
import app.rx.operators.ObservableMap;
import app.rx.schedulers.IoScheduler;

import app.search.StringSearch;

import app.viewmodel.ViewModelAdapter;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.SearchPlaceData;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;
import th.go.pridarix.namtang.data.repository.SearchRepository;

/**
 * Holds search results, loading and empty state. Starts with page 1, loading off and no empty
 * state.
 */
public final class SearchViewModel extends BaseViewModel {
    public final PlaceHistoryRepository placeHistoryRepository;
    public int page;
    public final SearchRepository searchRepository;
    public final MutableLiveData liveData;

    public SearchViewModel(SearchRepository searchRepository, PlaceHistoryRepository place) {
        this.searchRepository = searchRepository;
        this.placeHistoryRepository = place;
        this.liveData = new MutableLiveData();
        this.page = 1;
        this.isLoading.l(Boolean.FALSE);
        this.emptyState.l(null);
    }

    /**
     * Starts a new search. Loading is turned on and items and empty state are cleared before the
     * request is sent. Earlier subscriptions are cleared first, then this one is added.
     */
    public final void search(String keyword, String category, boolean addHeader, int type, Double lat, Double lon) {
        this.isLoading.l(Boolean.TRUE);
        this.items.l(EmptyList.INSTANCE);
        this.emptyState.l(null);
        ApiSingle.just(new ArrayList<>());
        CompositeDisposable disposables = this.disposables;
        disposables.clear();
        // The keyword is trimmed before it is sent.
        String trimmedKeyword = StringSearch.trim(keyword).toString();
        // 0 and 20 are passed as fixed arguments. The page field is not read here.
        ApiSingle<BaseResponse<List<SearchPlaceData>>> searchPlace = this.searchRepository.searchPlace(trimmedKeyword, lat, lon, 0, 20, category, type);
        Mapper mapper = new Mapper(9);
        ObservableMap subscribeOn = searchPlace.map(new ViewModelAdapter(7, mapper)).subscribeOn(IoScheduler.INSTANCE);
        Mapper mapper2 = new Mapper(10);
        ViewModelAdapter viewModelAdapter = new ViewModelAdapter(8, mapper2);
        ApiObservable doOnError = new ObservableMap(subscribeOn, viewModelAdapter, 4).toObservable();
        // Success goes to SearchPlaceHandler kind 0. Failure goes to SearchListHandler kind 2,
        // which shows the error.
        ViewModelAdapter viewModelAdapter2 = new ViewModelAdapter(10, new SearchPlaceHandler(addHeader, this, 0));
        ViewModelAdapter viewModelAdapter3 = new ViewModelAdapter(11, new SearchListHandler(this, 2));
        CallbackObserver callbackObserver = new CallbackObserver(1, viewModelAdapter2, viewModelAdapter3);
        doOnError.subscribe(callbackObserver);
        // Kept in disposables so the next search's clear reaches it.
        disposables.add(callbackObserver);
    }
}
