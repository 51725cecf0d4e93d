/*
 * Keeps the LiveData a trip-detail screen observes and the current stop selection. loadTripDetail
 * starts an asynchronous repository request, selectStop marks the chosen stop and records its
 * index, and clearSelection undoes the marking. next reads the same inherited items list to find
 * the code of the first detail row after a stop. items, isLoading and disposables come from
 * BaseViewModel. selectStop and clearSelection change StopViewModel objects inside items in place,
 * so they affect only rows already present.
 */
package app.nearby;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;
import app.callbacks.MultiCallback;
import app.callbacks.ProxyCallback;
import app.functional.ResponseMapper;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.TripData;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

/**
 * Holds trip-detail state for observers. The stop list comes from the inherited items, and
 * selection is kept both as selectedStop and as its position in that list (selectedIndex).
 */
public final class TripDetailViewModel2 extends BaseViewModel {
    public final MainRepository repository;
    public final MutableLiveData<Location> trips;
    public final MutableLiveData<Location> stops;
    public final MutableLiveData<GuideItemViewModel> guideItem;
    public final MutableLiveData<Boolean> routeLoading;
    public final MutableLiveData<List<Object>> pinImage;
    /**
     * Index into items, counting non-stop rows too; written only when selectStop finds a match, so
     * it otherwise keeps its previous value.
     */
    public final MutableLiveData<Integer> selectedIndex;
    public final MutableLiveData loading;
    public final MutableLiveData routeTitle = new MutableLiveData();
    /** Whether the guide follows the user along these stops (GuideObserver 10 clears it). */
    public final MutableLiveData<Boolean> following = new MutableLiveData<>();
    public Disposable disposable;
    /**
     * Last stop passed to selectStop, even when no row matched it; set back to null by
     * clearSelection.
     */
    public StopViewModel selectedStop;

    public TripDetailViewModel2(MainRepository mainRepository) {
        super();
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository = mainRepository;
        this.trips = new MutableLiveData<>();
        this.stops = new MutableLiveData<>();
        this.guideItem = new MutableLiveData<>();
        this.routeLoading = new MutableLiveData<>();
        this.pinImage = new MutableLiveData<>();
        this.selectedIndex = new MutableLiveData<>();
        this.loading = new MutableLiveData();
    }

    // Returns the first non-null code of a stop detail listed after the given stop.
    public final Integer next(StopViewModel stopViewModel) {
        // Returns null when items is unset, the stop is null, no row has its id, or no detail row
        // after the match has a non-null code.
        LiveData liveData = this.items;
        if (liveData.getValue() == null) {
            return null;
        }
        if (stopViewModel == null) {
            return null;
        }
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value);

        // Once found is set it stays set, so later stop rows don't end the search: for [A, D1(null
        // code), B, D2(7)] with A given, D1 is passed over, B is skipped and 7 comes from D2.
        boolean found = false;
        for (BaseListViewModel baseListViewModel : (List<BaseListViewModel>) value) {
            if (baseListViewModel instanceof StopViewModel) {
                if (Intrinsics.areEqual((((StopViewModel) baseListViewModel)).getId(), stopViewModel.getId())) {
                    found = true;
                }
                continue;
            }
            if (baseListViewModel instanceof StopDetailViewModel captor && found) {
                Integer code = captor.getCode();
                if (code != null) {
                    return code;
                }

            }
        }
        return null;

    }

    public final void loadTripDetail(String id, String language) {
        Intrinsics.checkNotNullParameter(id, "id");
        Single<BaseResponse<TripData>> single = this.repository.getTripDetail(id, language);
        // The trip's live vehicles, as a list of TripPin, go to loading.
        this.disposables.add(single
                .flatMapObservable(new ProxyCallback(12, new ResponseMapper(10)))
                .subscribeOn(Schedulers.io())
                .map(new ProxyCallback(13, new ResponseMapper(11)))
                .subscribe(new ProxyCallback(14, new GuideUpdateHandler(this, 1)), new MultiCallback(new ResponseMapper(3), 5)));
    }

    public final void selectStop(StopViewModel stopViewModel) {
        // stopViewModel must be non-null, because getLocation is called before any check.
        Location location = stopViewModel.getLocation();
        this.selectedStop = stopViewModel;
        List list = (List) this.items.getValue();
        if (list != null) {
            // i is incremented before the type check, so i - 1 is the current element's position
            // in the whole list. A row counts as selected only if its id and both coordinates
            // match the given stop; two null locations also match. Rows before it get sequence 2
            // and rows after it get 0. Example: with [header, A, B, C] and B selected, A gets 2, B
            // gets 1 with selectedIndex 2, and C gets 0.
            int i = 0;
            boolean timeDifference = false;
            for (Object obj : list) {
                i++;
                if (!(obj instanceof StopViewModel)) {
                    continue;
                }
                StopViewModel captor = (StopViewModel) obj;
                if (!Intrinsics.areEqual(stopViewModel.getId(), captor.getId())) {
                    int num2 = timeDifference ? 0 : 2;
                    captor.setSequence(num2);
                } else if (!Intrinsics.areEqual(location != null ? Double.valueOf(location.getLat()) : null, captor.getLocation() != null ? Double.valueOf(captor.getLocation().getLat()) : null) || !Intrinsics.areEqual(location != null ? Double.valueOf(location.getLon()) : null, captor.getLocation() != null ? Double.valueOf(captor.getLocation().getLon()) : null)) {
                    int num3 = timeDifference ? 0 : 2;
                    captor.setSequence(num3);
                } else {
                    timeDifference = true;
                    captor.setSequence(1);
                    this.selectedIndex.setValue(Integer.valueOf(i - 1));
                }
            }
        }
        // isLoading is cleared even when items is null; LiveData.setValue must run on the main
        // thread.
        this.isLoading.setValue(Boolean.FALSE);
    }

    /** Drops the selection made by selectStop: every stop goes back to sequence 0. */
    public final void clearSelection() {
        this.selectedStop = null;
        // Only stop rows change here; selectedIndex and isLoading keep their values.
        List list = (List) this.items.getValue();
        if (list != null) {
            for (Object obj : list) {
                if (obj instanceof StopViewModel) {
                    ((StopViewModel) obj).setSequence(0);
                }
            }
        }
    }
}
