package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel2;
import app.lifecycle.MapTransform;
import app.nearby.ObserverWrapper;

import th.go.pridarix.namtang.data.repository.MainRepository;

/**
 * Holds favorites state. favoriteViewModels follows repository.favorite() automatically;
 * favoriteList is filled only when FavoriteLoadHandler writes to it.
 */
public class FavoritesViewModel extends BaseViewModel2 {
    public final MutableLiveData selectedPlace;
    public final MediatorLiveData favoriteViewModels;
    public final MutableLiveData eventItems;
    public final MutableLiveData isEmpty;
    public final MediatorLiveData favoriteList;


    public final MainRepository repository;
    public final MutableLiveData selectedTag;
    public final MutableLiveData hasLocation;
    public final MutableLiveData searchResults;
    public final MutableLiveData isRefreshing;
    public final MutableLiveData errorMessage;
    public final MutableLiveData tagItems;
    public final MutableLiveData showDetail;
    public final MutableLiveData isLoading;


    public FavoritesViewModel(MainRepository mainRepository) {
        super();
        m5.j_2.g(mainRepository, "mainRepository");

        this.repository = mainRepository;
        this.selectedTag = new MutableLiveData();
        this.selectedPlace = new MutableLiveData();
        this.hasLocation = new MutableLiveData();
        this.searchResults = new MutableLiveData();
        this.isRefreshing = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.tagItems = new MutableLiveData();

        LiveData favoriteData = mainRepository.favorite();

        // Kind 21 drops favorites that have no location and turns the rest into FavoritePin items.
        ListMapper listFavorite = new ListMapper(21);

        m5.j_2.g(favoriteData, "<this>");
        MediatorLiveData mediator = new MediatorLiveData();

        // The mapping runs each time the repository favorites change, not once at construction.
        MapTransform busListDetail = new MapTransform(5, mediator, listFavorite);
        mediator.addSource(favoriteData, new ObserverWrapper(busListDetail));

        this.favoriteViewModels = mediator;
        this.isEmpty = new MutableLiveData();
        this.eventItems = new MutableLiveData();
        this.showDetail = new MutableLiveData();
        this.isLoading = new MutableLiveData();
        this.favoriteList = new MediatorLiveData();

        // Initial state: selectedPlace, isRefreshing and isEmpty are false; hasLocation,
        // showDetail and isLoading are true. These values are set only after every field has been
        // created.
        Boolean bool = Boolean.FALSE;

        this.selectedPlace.l(bool);
        Boolean bool2 = Boolean.TRUE;

        this.hasLocation.l(bool2);
        this.isRefreshing.l(bool);
        this.isEmpty.l(bool);
        this.showDetail.l(bool2);
        this.isLoading.l(bool2);
    }

}
