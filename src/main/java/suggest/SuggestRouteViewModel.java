package suggest;

import app.base.BaseViewModel;
import app.mapper.Mapper;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import search.SearchPlaceHandler;

import th.go.pridarix.namtang.data.repository.RouteHistoryRepository;
import th.go.pridarix.namtang.data.repository.SearchRepository;
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;

/**
 * The line suggestions of SuggestRouteFragment: lines found for a typed word, and the lines picked
 * before (route history).
 */
public final class SuggestRouteViewModel extends BaseViewModel {
    public final SearchRepository repository;
    public final RouteHistoryRepository historyRepository;

    public SuggestRouteViewModel(SearchRepository repository, RouteHistoryRepository historyRepository) {
        this.repository = repository;
        this.historyRepository = historyRepository;
    }

    /**
     * The stored lines as list rows. The history is read when the returned source is subscribed.
     */
    public final Observable<List<RouteResultViewModel>> loadRoutes() {
        return Observable.defer(() -> Observable.fromIterable(historyRepository.getAll()))
                .map(history -> (RouteResultViewModel) new Mapper(5).invoke(history))
                .toList()
                .toObservable();
    }

    /**
     * Shows the stored lines; addHeader puts the history header above them.
     */
    public final void showRoutes(List routes, boolean addHeader) {
        new SearchPlaceHandler(addHeader, this, 1).invoke(routes);
    }

    public final void setResult(List<Object> result) {
        items.setValue(result);
    }
}
