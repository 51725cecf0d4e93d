/*
 * Holds place fields for a search screen as empty LiveData on top of FavoritesViewModel; nothing
 * in this class writes to them, so their values come from callers.
 */
package app.place;

import app.home.FavoritesViewModel;

import androidx.lifecycle.MutableLiveData;

import com.synera.api.type.MapLocation;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.repository.MainRepository;

public final class PlaceSearchViewModel extends FavoritesViewModel {
    public final MutableLiveData<String> placeName = new MutableLiveData();
    public final MutableLiveData<String> placeAddress = new MutableLiveData();
    public final MutableLiveData<String> placeTel = new MutableLiveData();
    public final MutableLiveData<MapLocation> placeImages = new MutableLiveData();
    public final MutableLiveData<Integer> placeHours = new MutableLiveData();

    public PlaceSearchViewModel(MainRepository mainRepository) {
        super(mainRepository);
        // The repository is checked for null only after the superclass has received it.
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
    }
}
