/*
 * Requests one page of news from MainRepository on the IO scheduler and keeps the subscription in
 * disposables, so it is tied to the view model. A page goes through NewsListObserver, wrapped in a
 * DispatchAdapter; errors go to a TripLambda bound to this view model.
 */
package records;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.functional.TripLambda;
import app.home.DispatchAdapter;
import app.news.NewsListObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;

/**
 * The news list's view model: loads the list page by page (offset and size); NewsListObserver takes
 * each page.
 */
public final class HistoryViewModel extends BaseViewModel {
    public final MainRepository mainRepository;
    public final MutableLiveData<List<NewsViewModel>> result = new MutableLiveData<>();
    public final List<Object> loaded = new ArrayList<>();

    public HistoryViewModel(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    /**
     * Offset 0 starts the list again.
     */
    public final void fetchDatas(int offset, int limit) {
        // The loading flag is raised and the old empty state cleared before the request starts, so
        // no stale empty message remains while loading.
        isLoading.setValue(Boolean.TRUE);
        emptyState.setValue(null);
        // Only a reload from offset 0 empties loaded; any other offset keeps the items already
        // there.
        if (offset == 0) {
            loaded.clear();
        }
        disposables.add(mainRepository.getNewsList(offset, limit)
                .subscribeOn(Schedulers.io())
                .subscribe(new DispatchAdapter(25, new NewsListObserver(this)), error -> new TripLambda(4, this).invoke(error)));
    }

    public final void handleError(Throwable throwable) {
        onError(throwable);
    }
}
