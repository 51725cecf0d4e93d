package app.home;

import Z4.n_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 publishes the list and ends loading. Any other kind treats the input as an error and only
 * ends loading, without storing the error.
 */
public final class FavoriteLoadHandler implements Function1 {
    public final int kind;
    public final FavoritesViewModel owner;

    public FavoriteLoadHandler(FavoritesViewModel favoritesViewModel, int i) {
        this.kind = i;
        this.owner = favoritesViewModel;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                List responseObject = (List) p;
                this.owner.favoriteList.i(responseObject);
                this.owner.isLoading.i(Boolean.FALSE);
                return n_2.a;
            default:
                Throwable error = (Throwable) p;
                this.owner.isLoading.i(Boolean.FALSE);
                return n_2.a;
        }
    }
}
