package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel2;
import app.lifecycle.MapTransform;
import app.nearby.ObserverWrapper;
import app.nearby.UiCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.repository.MainRepository;

/**
 * Holds favorites state. favoriteViewModels follows repository.favorite() automatically;
 * favoriteList is filled only when FavoriteLoadHandler writes to it.
 * It is the main screen's view model: the map type (selectedPlace, true for traffic), the tag
 * buttons, the sheet's expanded flag, the drawer's menu events (searchResults), the highlighted pin
 * (selectedTag), the favourite pins, the toggled header and the news banner (eventItems).
 */
public class FavoritesViewModel extends BaseViewModel2 {
    public final MutableLiveData selectedPlace;
    public final MediatorLiveData favoriteViewModels;
    public final MutableLiveData eventItems;
    public final MutableLiveData isEmpty;
    public final MediatorLiveData favoriteList;


    public final MainRepository repository;
    public final MutableLiveData selectedTag;
    public final MutableLiveData expanded;
    public final MutableLiveData searchResults;
    public final MutableLiveData isRefreshing;
    public final MutableLiveData errorMessage;
    public final MutableLiveData tagItems;
    public final MutableLiveData toggleState;
    public final MutableLiveData isLoading;


    public FavoritesViewModel(MainRepository mainRepository) {
        super();
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");

        this.repository = mainRepository;
        this.selectedTag = new MutableLiveData();
        this.selectedPlace = new MutableLiveData();
        this.expanded = new MutableLiveData();
        this.searchResults = new MutableLiveData();
        this.isRefreshing = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.tagItems = new MutableLiveData();

        LiveData favoriteData = mainRepository.favorite();

        // Kind 21 drops favorites that have no location and turns the rest into FavoritePin items.
        ListMapper listFavorite = new ListMapper(21);

        Intrinsics.checkNotNullParameter(favoriteData, "<this>");
        MediatorLiveData mediator = new MediatorLiveData();

        // The mapping runs each time the repository favorites change, not once at construction.
        MapTransform busListDetail = new MapTransform(5, mediator, listFavorite);
        mediator.addSource(favoriteData, new ObserverWrapper(busListDetail));

        this.favoriteViewModels = mediator;
        this.isEmpty = new MutableLiveData();
        this.eventItems = new MutableLiveData();
        this.toggleState = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        this.favoriteList = new MediatorLiveData();

        // Initial state: selectedPlace, isRefreshing and isEmpty are false; expanded,
        // toggleState and isLoading are true. These values are set only after every field has been
        // created.
        Boolean bool = Boolean.FALSE;

        this.selectedPlace.setValue(bool);
        Boolean bool2 = Boolean.TRUE;

        this.expanded.setValue(bool2);
        this.isRefreshing.setValue(bool);
        this.isEmpty.setValue(bool);
        this.toggleState.setValue(bool2);
        this.isLoading.setValue(bool2);
    }

    /** Loads the POI-layer buttons of the tag bar into tagItems. */
    public final void loadTagButtons() {
        this.disposables.add(this.repository.getAllTagButtons().subscribeOn(Schedulers.io()).subscribe(response -> {
            if ("200".equals(response.getCode())) {
                this.tagItems.postValue(response.getData());
            }
        }, Throwable::printStackTrace));
    }

    /** Shows the newest news in the banner when it is newer than lastNewsId. */
    public final void loadLatestNews(String lastNewsId) {
        UiCallback onNews = new UiCallback(lastNewsId, this);
        this.disposables.add(this.repository.getNewsList(null, null).subscribeOn(Schedulers.io()).subscribe(response -> {
            if ("200".equals(response.getCode()) && response.getData() != null) {
                onNews.invoke(response.getData());
            }
        }, Throwable::printStackTrace));
    }

}
