/*
 * Writes a favourites load result into a FavoritesViewModel: kind 0 receives the loaded list and
 * any other kind receives an error, and both end the loading state.
 */
package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteLoadHandler implements Function1 {
    public final int kind;
    public final FavoritesViewModel owner;

    public FavoriteLoadHandler(FavoritesViewModel favoritesViewModel, int i) {
        this.kind = i;
        this.owner = favoritesViewModel;
    }

    @Override
    public final Object invoke(Object p) {
        // postValue lets this run off the main thread. Kind 0 sets favoriteList before clearing
        // isLoading; other kinds leave favoriteList as it was.
        switch (kind) {
            case 0:
                List responseObject = (List) p;
                this.owner.favoriteList.postValue(responseObject);
                this.owner.isLoading.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) p;
                this.owner.isLoading.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
