package app.place;

import app.home.FavoritesViewModel;

import androidx.lifecycle.MutableLiveData;

import internal.Intrinsics;

import th.go.pridarix.namtang.data.repository.MainRepository;

/**
 * Holds place fields for display. Nothing in this class sets them, and the repository is only
 * handed on to FavoritesViewModel.
 */
public final class PlaceSearchViewModel extends FavoritesViewModel {
    public final MutableLiveData placeName = new MutableLiveData();
    public final MutableLiveData placeAddress = new MutableLiveData();
    public final MutableLiveData placeTel = new MutableLiveData();
    public final MutableLiveData placeImages = new MutableLiveData();
    public final MutableLiveData placeHours = new MutableLiveData();

    public PlaceSearchViewModel(MainRepository mainRepository) {
        super(mainRepository);
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
    }
}
