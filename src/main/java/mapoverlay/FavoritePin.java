/*
 * IconPin named "favorite" with minimum zoom 1 that carries a FavoriteViewModel.
 */
package mapoverlay;

import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel;

public final class FavoritePin extends IconPin {
    public final FavoriteViewModel favoriteViewModel;

    public FavoritePin(double d2, double d3, FavoriteViewModel favoriteViewModel) {
        super(d2, d3, "favorite", 1);
        // Type 7 makes IconPin.createPin use the anchored branch with drawable 2131231044.
        this.type = 7;
        this.favoriteViewModel = favoriteViewModel;
    }
}
