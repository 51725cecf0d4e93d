package app.nearby;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import m5.Intrinsics;

import P4.E_2;

import app.base.BaseViewModel;
import app.callbacks.MultiCallback;
import app.callbacks.ProxyCallback;
import app.functional.ResponseMapper;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.TripData;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

/**
 * Holds trip-detail state for observers. The stop list comes from the inherited items, and
 * selection is kept both as selectedStop and as its position in that list.
 */
public final class TripDetailViewModel2 extends BaseViewModel {
    public final MainRepository repository;
    public final MutableLiveData stopList;
    public final MutableLiveData stopIds;
    public final MutableLiveData timeSource;
    public final MutableLiveData float_dwellDuration;
    public final MutableLiveData isVisible;
    public final MutableLiveData selectedStopIndex;
    public final MutableLiveData searchProgress;
    public G4.b_2 disposable;
    public StopViewModel selectedStop;

    public TripDetailViewModel2(MainRepository mainRepository) {
        super();
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository = mainRepository;
        this.stopList = new MutableLiveData();
        this.stopIds = new MutableLiveData();
        this.timeSource = new MutableLiveData();
        this.float_dwellDuration = new MutableLiveData();
        this.isVisible = new MutableLiveData();
        this.selectedStopIndex = new MutableLiveData();
        this.searchProgress = new MutableLiveData();
    }

    // Returns the first non-null code of a stop detail listed after the given stop.
    public final Integer next(StopViewModel stopViewModel) {
        // With no list or no stop there is nothing to search, so null is returned before the list
        // is read.
        LiveData liveData = this.items;
        if (liveData.getValue() == null) {
            return null;
        }
        if (stopViewModel == null) {
            return null;
        }
        Object value = liveData.getValue();
        Intrinsics.checkNotNull(value);

        // found is never cleared once set, so the search runs past later stops until a detail with
        // a non-null code turns up.
        boolean found = false;
        for (BaseListViewModel baseListViewModel : (List<BaseListViewModel>) value) {
            if (baseListViewModel instanceof StopViewModel) {
                if (Intrinsics.areEqual((((StopViewModel) baseListViewModel)).id, stopViewModel.id)) {
                    found = true;
                }
                // Stop rows never supply a code. They only mark where the search may begin.
                continue;
            }
            if (baseListViewModel instanceof StopDetailViewModel captor && found) {
                Integer code = captor.code;
                if (code != null) {
                    return code;
                }

            }
        }
        return null;

    }

    /**
     * Only id is checked for null. The subscription goes into disposables so it ends with the view
     * model.
     */
    public final void loadTripDetail(String id, String language) {
        Intrinsics.checkNotNullParameter(id, "id");
        E4.d_2<BaseResponse<TripData>> single = this.repository.getTripDetail(id, language);
        E_2 observable = single
                .f(new ProxyCallback(12, new ResponseMapper(10)))
                .o(W4.e.c)
                .l();
        E4.d_2 mapped = new P4.h_2(observable, new ProxyCallback(13, new ResponseMapper(11)), 4);
        this.disposables.a(mapped.m(new ProxyCallback(14, new GuideUpdateHandler(this, 1)), new MultiCallback(new ResponseMapper(3), 5)));
    }

    /**
     * Stops before the match get sequence 2, the match gets 1, and stops after it get 0.
     */
    public final void selectStop(StopViewModel stopViewModel) {
        Location location = stopViewModel.location;
        this.selectedStop = stopViewModel;
        List list = (List) this.items.getValue();
        if (list != null) {
            int i = 0;
            boolean timeDifference = false;
            // i counts every row, stops or not, so the posted index is the position in the whole
            // list. With [header, stopA, stopB], selecting stopB posts 2.
            for (Object obj : list) {
                i++;
                if (!(obj instanceof StopViewModel)) {
                    continue;
                }
                StopViewModel captor = (StopViewModel) obj;
                if (!Intrinsics.areEqual(stopViewModel.id, captor.id)) {
                    int num2 = timeDifference ? 0 : 2;
                    captor.setSequence(num2);
                } else if (!Intrinsics.areEqual(location != null ? Double.valueOf(location.getLat()) : null, captor.location != null ? Double.valueOf(captor.location.getLat()) : null) || !Intrinsics.areEqual(location != null ? Double.valueOf(location.getLon()) : null, captor.location != null ? Double.valueOf(captor.location.getLon()) : null)) {
                    int num3 = timeDifference ? 0 : 2;
                    captor.setSequence(num3);
                } else {
                    // If several rows match, each posts its own index again.
                    timeDifference = true;
                    captor.setSequence(1);
                    this.selectedStopIndex.l(Integer.valueOf(i - 1));
                }
            }
        }
        // Loading is switched off even when there is no list.
        this.isLoading.l(Boolean.FALSE);
    }
}
