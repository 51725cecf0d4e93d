package records;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.functional.TripLambda;
import app.home.ListMapper;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;

/**
 * The news list's view model: loads the list page by page (offset and size). Each page is appended
 * to items and also handed out alone in result, which tells the list that the next page may be
 * asked for.
 */
public final class HistoryViewModel extends BaseViewModel {
    public final MainRepository mainRepository;
    public final MutableLiveData<List<NewsViewModel>> result = new MutableLiveData<>();
    private final List<Object> loaded = new ArrayList<>();

    public HistoryViewModel(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    /**
     * Offset 0 starts the list again. A reply without code "200" ends loading with nothing added.
     */
    public final void fetchDatas(int offset, int limit) {
        isLoading.setValue(Boolean.TRUE);
        emptyState.setValue(null);
        if (offset == 0) {
            loaded.clear();
        }
        disposables.add(mainRepository.getNewsList(offset, limit)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    List<NewsViewModel> page = new ArrayList<>();
                    if ("200".equals(response.getCode()) && response.getData() != null) {
                        for (News news : response.getData()) {
                            // ListMapper 28 keeps the preview image and a null teaser.
                            page.add((NewsViewModel) new ListMapper(28).invoke(news));
                        }
                    }
                    synchronized (loaded) {
                        loaded.addAll(page);
                        setItems(new ArrayList<>(loaded));
                        // Nothing at all to show: status 2 (nothing found).
                        if (loaded.isEmpty()) {
                            emptyState.postValue(2);
                        }
                    }
                    hideLoading();
                    result.postValue(page);
                }, error -> new TripLambda(4, this).invoke(error)));
    }

    public final void handleError(Throwable throwable) {
        onError(throwable);
    }
}
