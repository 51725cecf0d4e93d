package app.search.viewmodel;

import app.place.ActionDispatcher;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import th.go.pridarix.namtang.data.local.entity.PlaceHistory;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;
import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel;

import app.base.BaseViewModel;

/**
 * Lists saved place history. The first load starts from the constructor.
 */
public final class HistoryViewModel extends BaseViewModel {

    public final PlaceHistoryRepository placeHistoryRepository;

    /**
     * Whether the current-location row is offered above the history entries.
     */
    public final MutableLiveData<Boolean> showCurrent = new MutableLiveData<>();

    public HistoryViewModel(PlaceHistoryRepository placeHistoryRepository) {
        this.placeHistoryRepository = placeHistoryRepository;

        // showCurrent gets false before the first load, so the current-item row is left out until
        // something sets it TRUE.
        showCurrent.setValue(false);
        loadHistory();
    }

    public final void loadHistory() {
        isLoading.setValue(Boolean.TRUE);
        emptyState.setValue(null);

        // History is read on the calling thread. Only delivery of the already built list runs
        // under the io scheduler.
        Iterable<PlaceHistory> placeHistories = placeHistoryRepository.getAll();
        ArrayList<HistoryItemViewModel> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(placeHistories, 10));
        for (PlaceHistory item : placeHistories) {
            items.add(new HistoryItemViewModel(item.getName(), item.getDetail(), item.getMapLocation(), false));
        }

        Observable single = Observable.just(CollectionsKt.toMutableList((java.util.Collection) items)).subscribeOn(Schedulers.io());

        // Success goes to list handler 0 and errors to handler 1. Completion (kind 19) ends this view
        // model's loading.
        Disposable observer = single.subscribe(
                new ActionDispatcher(17, new HistoryListHandler(this, 0)),
                new ActionDispatcher(18, new HistoryListHandler(this, 1)),
                new ActionDispatcher(19, this)
        );
        disposables.add(observer);
    }
}
