package app.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.z_2;

import com.synera.api.type.MapLocation;

import kotlinjvm.Intrinsics;

import th.go.pridarix.namtang.data.local.entity.PlaceHistory;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;

import viewmodelbase.BaseViewModel2;

/**
 * Holds the place-search settings and saves chosen places to history.
 */
public final class PlaceViewModel extends BaseViewModel2 {

    public final PlaceHistoryRepository placeHistoryRepository;

    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showContent = new MutableLiveData<>();

    public final z_2 nearbyPlaces = new z_2();

    public final z_2 historyPlaces = new z_2();

    public final MutableLiveData<String> sortOption = new MutableLiveData<>();

    public final MutableLiveData<Integer> zoomLevel = new MutableLiveData<>();

    public final MutableLiveData<Integer> radius = new MutableLiveData<>();

    public final MutableLiveData<Integer> limit = new MutableLiveData<>();

    public final MutableLiveData<Integer> offset = new MutableLiveData<>();

    public final MutableLiveData<Integer> maxResults = new MutableLiveData<>();

    public final MutableLiveData selectedPlace = new MutableLiveData<>();

    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    public final MutableLiveData lastQuery = new MutableLiveData<>();

    public final MutableLiveData lastLocation = new MutableLiveData<>();

    public final MutableLiveData<Integer> resultCount = new MutableLiveData<>();

    /**
     * Nothing is saved without a location. A null name or detail is stored as an empty string.
     */
    public final void saveToHistory(String name, String detail, Location location) {
        if (location == null) return;
        name = name == null ? "" : name;
        // Longitude is passed before latitude.
        PlaceHistory entity = new PlaceHistory(null, name, detail == null ? "" : detail, new MapLocation(location.getLon(), location.getLat()));
        placeHistoryRepository.insertIntoHistory(entity);
    }

    public PlaceViewModel(PlaceHistoryRepository placeHistoryRepository) {
        // A null repository throws here, before any field is set.
        Intrinsics.checkNotNullParameter(placeHistoryRepository, "placeHistoryRepository");
        this.placeHistoryRepository = placeHistoryRepository;
        // Defaults: sort "best", every numeric setting 1, selected index 0, and both showEmpty and
        // showContent true.
        this.sortOption.l("best");
        this.zoomLevel.l(1);
        this.radius.l(1);
        this.limit.l(1);
        this.offset.l(1);
        this.maxResults.l(1);
        this.showEmpty.l(true);
        this.showContent.l(true);
        this.selectedIndex.l(0);
    }
}
