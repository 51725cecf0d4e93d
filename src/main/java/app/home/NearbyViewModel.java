package app.home;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callbacks.MultiCallback;
import app.functional.ResponseMapper;
import app.nearby.ObserverWrapper;
import app.nearby.ResultCallback;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.NearbyPlaceData;
import th.go.pridarix.namtang.data.repository.MainRepository;

/**
 * Loads places near a point. The same response feeds both the list items and the map pins.
 * It is the sheet list's view model: the list of a category (optionID: favourites, important
 * places, events, news) loads here too, and the pins go to nearby.
 */
public final class NearbyViewModel extends BaseViewModel {
    public final MainRepository repository;
    public final MutableLiveData nearby;
    public final MutableLiveData optionID;

    public NearbyViewModel(MainRepository mainRepository) {
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository = mainRepository;
        this.nearby = new MutableLiveData();
        this.optionID = new MutableLiveData();
        // Starts in the loading state with no error, before any request has finished.
        this.isLoading.setValue(Boolean.TRUE);
        this.emptyState.setValue(null);

        Single mutableListOf = Single.just(new ArrayList()).subscribeOn(Schedulers.io());

        HomeLoader loader = new HomeLoader(this, 14);

        ResultCallback publish = new ResultCallback(9, loader);

        HomeLoader listDetail = new HomeLoader(this, 15);

        ResultCallback publish2 = new ResultCallback(10, listDetail);

        Disposable onSuccess = mutableListOf.subscribe(publish, publish2);

        // The subscription is registered in this.disposables, the same collection loadNearby
        // clears.
        CompositeDisposable disposables = this.disposables;
        disposables.add(onSuccess);

        MediatorLiveData items = this.items;
        HomeLoader itemsLoader = new HomeLoader(this, 0);
        // items is reloaded each time the category (optionID) changes.
        items.addSource(this.optionID, new ObserverWrapper(itemsLoader, 1));
    }

    /**
     * Clears earlier subscriptions and resets items, loading and error before the new request.
     * Results from a previous call therefore cannot land after the reset.
     */
    public final void loadNearby(double lat, double lon, String id) {
        CompositeDisposable disposables = this.disposables;
        disposables.clear();
        this.items.setValue(CollectionsKt.emptyList());
        this.isLoading.setValue(Boolean.TRUE);
        this.emptyState.setValue(null);

        Single<BaseResponse<List<NearbyPlaceData>>> apiSingle = this.repository.nearbyPlace(lat, lon, id);

        // Kind 1 keeps data only from responses whose code is "200".
        ListMapper mapper = new ListMapper(1);

        CallbackAdapter otherResult = new CallbackAdapter(mapper, 26);

        Observable nearbyPlace = apiSingle.flatMapObservable(otherResult);
        Observable apiNearby = nearbyPlace.subscribeOn(Schedulers.io());

        // Both chains below start from listDetail, which makes one request for both. One maps
        // each place to a NearViewModel with kind 14; the other filters places and maps them to
        // NearbyPin with kind 4.
        Observable listDetail = apiNearby.cache();

        ListMapper listDetail2 = new ListMapper(14);
        CallbackAdapter mapped = new CallbackAdapter(listDetail2, 27);
        Single list2 = listDetail.map(mapped).toList();

        HomeLoader win = new HomeLoader(this, 1);
        ResultCallback successCallback = new ResultCallback(28, win);
        HomeLoader photo = new HomeLoader(this, 2);
        ResultCallback play = new ResultCallback(29, photo);
        Disposable listObserver = list2.subscribe(successCallback, play);

        CompositeDisposable compositeDisposable2 = this.disposables;
        compositeDisposable2.add(listObserver);

        ResponseMapper filterMapper = new ResponseMapper(28);
        CallbackAdapter filterCallback = new CallbackAdapter(filterMapper, 0);
        Observable selectedPlace = listDetail.filter(filterCallback);

        ListMapper pinMapper = new ListMapper(4);
        CallbackAdapter update = new CallbackAdapter(pinMapper, 12);
        Observable listener = selectedPlace.map(update);

        Single publish = listener.toList();
        HomeLoader listDetail3 = new HomeLoader(this, 9);
        CallbackAdapter bind = new CallbackAdapter(listDetail3, 23);
        ResponseMapper map = new ResponseMapper(3);
        MultiCallback itemView = new MultiCallback(map, 20);
        Disposable pinObserver = publish.subscribe(bind, itemView);

        // disposables and compositeDisposable2 are both this.disposables.
        disposables.add(pinObserver);
    }

    /**
     * Loads the signed-in user's favourites (category 1) into the list. The repository also
     * caches them, which refreshes the favourite pins of the main screen; the cache is cleaned
     * first, as its add takes no id that it holds.
     */
    public final void observeFavoriteEvents(String authHeader) {
        CompositeDisposable disposables = this.disposables;
        disposables.clear();
        this.isLoading.setValue(Boolean.TRUE);
        this.emptyState.setValue(null);
        Observable favorites = Completable.fromAction(this.repository::cleanFavorite)
                .andThen(this.repository.getFavorites(authHeader, null, null))
                .flatMapObservable(new CallbackAdapter(new ListMapper(1), 21))
                .subscribeOn(Schedulers.io());
        Single list = favorites.filter(new CallbackAdapter(new ListMapper(3), 7))
                .map(new CallbackAdapter(new ListMapper(2), 4))
                .toList();
        disposables.add(list.subscribe(new ResultCallback(4, new HomeLoader(this, 4)), new ResultCallback(5, new HomeLoader(this, 5))));
    }
}
