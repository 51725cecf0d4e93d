/*
 * Adds nothing to FavoritesViewModel beyond passing the repository to its constructor.
 */
package app.place;

import app.home.FavoritesViewModel;

import th.go.pridarix.namtang.data.repository.MainRepository;

public final class PlaceViewModel extends FavoritesViewModel {
    public PlaceViewModel(MainRepository mainRepository) {
        super(mainRepository);
    }
}
