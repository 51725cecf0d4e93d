package app.news;

import app.home.ListMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import records.HistoryViewModel;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;

/**
 * Takes one page of the news list (DispatchAdapter kind 25). The page is appended to the view
 * model's items and also handed out alone in result, which tells the list that the next page may
 * be asked for. A reply without code "200" adds nothing.
 */
public final class NewsListObserver implements Function1 {
    public final HistoryViewModel owner;

    public NewsListObserver(HistoryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p) {
        BaseResponse<List<News>> response = (BaseResponse<List<News>>) p;
        List<NewsViewModel> page = new ArrayList<>();
        if ("200".equals(response.getCode()) && response.getData() != null) {
            // ListMapper 28 keeps the preview image and a null teaser.
            ListMapper toRow = new ListMapper(28);
            for (News news : response.getData()) {
                page.add((NewsViewModel) toRow.invoke(news));
            }
        }
        synchronized (owner.loaded) {
            owner.loaded.addAll(page);
            owner.setItems(new ArrayList<>(owner.loaded));
            // Nothing at all to show: status 2 (nothing found).
            if (owner.loaded.isEmpty()) {
                owner.emptyState.postValue(2);
            }
        }
        owner.hideLoading();
        owner.result.postValue(page);
        return Unit.INSTANCE;
    }
}
