package app.search.viewmodel;

import app.place.ActionDispatcher;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlincollections.CollectionUtils;
import kotlincollections.ListUtils;

import observers.SubscribeObserver;

import reactive.ApiSingle;

import scheduling.SchedulerProvider;

import th.go.pridarix.namtang.data.local.entity.PlaceHistory;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;
import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel;

import viewmodelbase.BaseViewModel;

/**
 * Lists saved place history. The first load starts from the constructor.
 */
public final class HistoryViewModel extends BaseViewModel {

    public final PlaceHistoryRepository placeHistoryRepository;

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public HistoryViewModel(PlaceHistoryRepository placeHistoryRepository) {
        this.placeHistoryRepository = placeHistoryRepository;

        // isLoading gets false before the first load, so the current-item row is left out until
        // something sets it TRUE.
        isLoading.l(false);
        loadHistory();
    }

    public final void loadHistory() {
        loading.l(Boolean.TRUE);
        state.l(null);

        // History is read on the calling thread. Only delivery of the already built list runs
        // under the io scheduler.
        Iterable<PlaceHistory> placeHistories = placeHistoryRepository.getAll();
        ArrayList<HistoryItemViewModel> items = new ArrayList<>(CollectionUtils.sizeOrDefault(placeHistories, 10));
        for (PlaceHistory item : placeHistories) {
            items.add(new HistoryItemViewModel(item.getName(), item.getDetail(), item.getMapLocation(), false));
        }

        ApiSingle single = ApiSingle.just(ListUtils.toList(items)).subscribeOn(SchedulerProvider.io);

        // Success goes to list handler 0 and errors to handler 1. The third callback is this view
        // model.
        SubscribeObserver observer = new SubscribeObserver(
                new ActionDispatcher(17, new HistoryListHandler(this, 0)),
                new ActionDispatcher(18, new HistoryListHandler(this, 1)),
                new ActionDispatcher(19, this)
        );
        single.subscribeWith(observer);
        disposables.add(observer);
    }
}
