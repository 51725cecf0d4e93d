package app.home;

import a5.s_2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callbacks.MultiCallback;
import app.functional.ResponseMapper;
import app.nearby.ObserverWrapper;
import app.nearby.ResultCallback;
import app.wiring.SingleCallback;

import java.util.ArrayList;
import java.util.List;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.NearbyPlaceData;
import th.go.pridarix.namtang.data.repository.MainRepository;

/**
 * Loads places near a point. The same response feeds both the list items and the map pins.
 */
public final class NearbyViewModel extends BaseViewModel {
    public final MainRepository repository;
    public final MutableLiveData nearby;
    public final MutableLiveData nearbyError;

    public NearbyViewModel(MainRepository mainRepository) {
        m5.j_2.g(mainRepository, "mainRepository");
        this.repository = mainRepository;
        this.nearby = new MutableLiveData();
        this.nearbyError = new MutableLiveData();
        // Starts in the loading state with no error, before any request has finished.
        this.isLoading.l(Boolean.TRUE);
        this.errorState.l(null);

        E4.d_2 mutableListOf = E4.d_2.j(new ArrayList()).o(W4.e.c);

        HomeLoader loader = new HomeLoader(this, 14);

        SingleCallback publish = new SingleCallback(9, loader);

        HomeLoader listDetail = new HomeLoader(this, 15);

        SingleCallback publish2 = new SingleCallback(10, listDetail);

        SingleCallback publish3 = new SingleCallback(11, this);

        M4.d_2 onSuccess = new M4.d_2(publish, publish2, publish3);
        mutableListOf.c(onSuccess);

        // The subscription is registered in this.disposables, the same collection loadNearby
        // clears.
        G4.a_2 disposables = this.disposables;
        disposables.a(onSuccess);

        MediatorLiveData items = this.items;
        HomeLoader itemsLoader = new HomeLoader(this, 0);
        // items is recomputed each time nearby changes.
        items.addSource(this.nearby, new ObserverWrapper(itemsLoader, 1));
    }

    /**
     * Clears earlier subscriptions and resets items, loading and error before the new request.
     * Results from a previous call therefore cannot land after the reset.
     */
    public final void loadNearby(double lat, double lon, String id) {
        G4.a_2 disposables = this.disposables;
        disposables.e();
        this.items.l(s_2.a);
        this.isLoading.l(Boolean.TRUE);
        this.errorState.l(null);

        E4.d_2<BaseResponse<List<NearbyPlaceData>>> apiSingle = this.repository.nearbyPlace(lat, lon, id);

        // Kind 1 keeps data only from responses whose code is "200".
        ListMapper mapper = new ListMapper(1);

        CallbackAdapter otherResult = new CallbackAdapter(mapper, 26);

        E4.d_2 nearbyPlace = apiSingle.f(otherResult);
        E4.d_2 apiNearby = nearbyPlace.o(W4.e.c);

        // Both chains below start from listDetail. One maps each place to a NearViewModel with
        // kind 14; the other filters places and maps them to NearbyPin with kind 4.
        P4.E_2 listDetail = apiNearby.l();

        ListMapper listDetail2 = new ListMapper(14);
        CallbackAdapter mapped = new CallbackAdapter(listDetail2, 27);
        E4.l_2 list2 = new P4.h_2(listDetail, mapped, 4).p();

        HomeLoader win = new HomeLoader(this, 1);
        ResultCallback successCallback = new ResultCallback(28, win);
        HomeLoader photo = new HomeLoader(this, 2);
        ResultCallback play = new ResultCallback(29, photo);
        M4.c listObserver = new M4.c(1, successCallback, play);

        list2.b(listObserver);
        G4.a_2 compositeDisposable2 = this.disposables;
        compositeDisposable2.a(listObserver);

        ResponseMapper filterMapper = new ResponseMapper(28);
        CallbackAdapter filterCallback = new CallbackAdapter(filterMapper, 0);
        P4.h_2 selectedPlace = new P4.h_2(listDetail, filterCallback, 1);

        ListMapper pinMapper = new ListMapper(4);
        CallbackAdapter update = new CallbackAdapter(pinMapper, 12);
        P4.h_2 listener = new P4.h_2(selectedPlace, update, 4);

        E4.l_2 publish = listener.p();
        HomeLoader listDetail3 = new HomeLoader(this, 9);
        CallbackAdapter bind = new CallbackAdapter(listDetail3, 23);
        ResponseMapper map = new ResponseMapper(3);
        MultiCallback itemView = new MultiCallback(map, 20);
        M4.c pinObserver = new M4.c(1, bind, itemView);

        publish.b(pinObserver);
        // disposables and compositeDisposable2 are both this.disposables.
        disposables.a(pinObserver);
    }
}
