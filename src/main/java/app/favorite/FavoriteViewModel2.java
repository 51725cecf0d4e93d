package app.favorite;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel2;
import app.home.DispatchAdapter;
import app.news.NewsDetailObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.data.repository.MainRepository;

/**
 * The news detail's view model: loads one news item. title and subtitle (the update date) are
 * bound in the layout; newsDetail carries the item whose content the web view shows.
 */
public final class FavoriteViewModel2 extends BaseViewModel2 {
    public final MainRepository mainRepository;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<News> newsDetail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public FavoriteViewModel2(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    public final void fetchNewsDetail(String newsId) {
        isLoading.setValue(Boolean.TRUE);
        disposables.add(mainRepository.getNewsDetail(newsId)
                .subscribeOn(Schedulers.io())
                .subscribe(new DispatchAdapter(21, new NewsDetailObserver(this, 0)), new DispatchAdapter(22, new NewsDetailObserver(this, 1))));
    }
}
