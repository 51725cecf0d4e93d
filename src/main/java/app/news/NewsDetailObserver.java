package app.news;

import app.favorite.FavoriteViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.News;

/**
 * Takes the news detail's reply (kind 0, through DispatchAdapter kind 21) or its failure (any other
 * kind, through DispatchAdapter kind 22). A reply without code "200", or a failure, only ends
 * loading.
 */
public final class NewsDetailObserver implements Function1 {
    public final FavoriteViewModel2 owner;
    public final int kind;

    public NewsDetailObserver(FavoriteViewModel2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        if (kind == 0) {
            News news = ((BaseResponse<News>) p).getData();
            if ("200".equals(((BaseResponse<News>) p).getCode()) && news != null) {
                owner.title.postValue(news.getTitle());
                owner.subtitle.postValue(news.getUpdated());
                owner.newsDetail.postValue(news);
            }
        }
        owner.isLoading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
